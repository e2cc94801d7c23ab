package app.client.core.module.common.event;

/** The pay method chosen on the pay page changed: state 1 the pay button can be used, 2 it cannot. */
public class AccountPaymentCheckMethodEvent {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
