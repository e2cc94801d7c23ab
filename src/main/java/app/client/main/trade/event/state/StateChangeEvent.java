package app.client.main.trade.event.state;

/** Posted by SyncState when syncing starts or finishes (state 1) or is reset (state 2). */
public class StateChangeEvent {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
