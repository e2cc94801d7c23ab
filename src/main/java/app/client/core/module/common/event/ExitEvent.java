package app.client.core.module.common.event;

/**
 * Posted when an account-market flow finishes (a sale committed, a verify step done) so the screens
 * of that flow close or refresh; type tells the flows apart (101 from the commit-success page).
 */
public class ExitEvent {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
