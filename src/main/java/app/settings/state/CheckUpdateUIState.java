package app.settings.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Immutable UI state for the update check. Equality and hash depend on checkUpdateState alone.
 */
public final class CheckUpdateUIState {
    public final int checkUpdateState;

    public CheckUpdateUIState() {
        // Mask 1 selects the default of 0, so this equals new CheckUpdateUIState(0).
        this(0, 1, null);
    }

    public final int getCheckUpdateState() {
        return this.checkUpdateState;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof CheckUpdateUIState) {
            if (this.checkUpdateState == ((CheckUpdateUIState) object).checkUpdateState) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.checkUpdateState;
    }

    @Override
    public String toString() {
        return "CheckUpdateUIState(checkUpdateState=" + this.checkUpdateState + ")";
    }

    public CheckUpdateUIState(int checkUpdateState) {
        super();
        this.checkUpdateState = checkUpdateState;
    }

    // Kotlin default-argument constructor: bit 0 of mask selects the default state 0
    public CheckUpdateUIState(int checkUpdateState, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : checkUpdateState);
    }
}
