/*
 * Immutable value holder for a channel screen state code, defaulting to 10; equality and hash are
 * based only on that code.
 */
package app.settings.state;

public final class ChannelUIState {
    public final int state;

    public ChannelUIState() {
        this(10);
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
        // Uses the state itself as hash, consistent with equals comparing only state.
        return this.state;
    }

    @Override
    public String toString() {
        return "ChannelUIState(state=" + this.state + ")";
    }

    /**
     * Any int is accepted with no range check.
     */
    public ChannelUIState(int state) {
        super();
        this.state = state;
    }
}
