package app.settings.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Immutable UI state for debug mode. Equality and hash depend on state alone.
 */
public final class DebugModeUIState {
    public final int state;

    public DebugModeUIState() {
        // Mask 1 selects the default, so the 0 passed is ignored and state becomes 20.
        this(0, 1, null);
    }

    public final int getState() {
        return this.state;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof DebugModeUIState) {
            if (this.state == ((DebugModeUIState) object).state) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.state;
    }

    @Override
    public String toString() {
        return "DebugModeUIState(state=" + this.state + ")";
    }

    public DebugModeUIState(int state) {
        super();
        this.state = state;
    }

    // Kotlin default-argument constructor: bit 0 of mask selects the default state 20
    public DebugModeUIState(int state, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 20 : state);
    }
}
