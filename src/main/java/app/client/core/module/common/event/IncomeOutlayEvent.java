package app.client.core.module.common.event;

/** Posted when a first page of bill records loaded; type 1 is income, 2 is outlay. */
public class IncomeOutlayEvent {
    private int type;

    public int type() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
