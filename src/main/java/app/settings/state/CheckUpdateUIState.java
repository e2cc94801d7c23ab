/*
 * Immutable value holder for a check-update state code, defaulting to 0; two instances are equal
 * exactly when their codes match.
 */
package app.settings.state;

public final class CheckUpdateUIState {
    public final int checkUpdateState;

    public CheckUpdateUIState() {
        this(0);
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
        // The code doubles as the hash, so equal instances always hash alike.
        return this.checkUpdateState;
    }

    @Override
    public String toString() {
        return "CheckUpdateUIState(checkUpdateState=" + this.checkUpdateState + ")";
    }

    /**
     * Stores the code as given, with no validation, so any int is allowed.
     */
    public CheckUpdateUIState(int checkUpdateState) {
        super();
        this.checkUpdateState = checkUpdateState;
    }
}
