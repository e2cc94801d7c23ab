/*
 * Immutable value holder for a debug-mode state code, defaulting to 20; equality, hash and text
 * form all use that code alone.
 */
package app.settings.state;

public final class DebugModeUIState {
    public final int state;

    public DebugModeUIState() {
        this(20);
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
        // Returns the code directly, matching equals, which compares nothing else.
        return this.state;
    }

    @Override
    public String toString() {
        return "DebugModeUIState(state=" + this.state + ")";
    }

    /**
     * Any int is accepted unchanged.
     */
    public DebugModeUIState(int state) {
        super();
        this.state = state;
    }
}
