package app.settings.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Immutable UI state for the channel setting. Equality and hash depend on state alone.
 */
public final class ChannelUIState {
    public final int state;

    public ChannelUIState() {
        // Mask 1 selects the default, so the 0 passed is ignored and state becomes 10.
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
        if (object instanceof ChannelUIState) {
            if (this.state == ((ChannelUIState) object).state) {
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
        return "ChannelUIState(state=" + this.state + ")";
    }

    public ChannelUIState(int state) {
        super();
        this.state = state;
    }

    // Kotlin default-argument constructor: bit 0 of mask selects the default state 10
    public ChannelUIState(int state, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 10 : state);
    }
}
