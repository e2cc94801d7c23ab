package app.event;

/** Hides the red dot of the main tab of this type (MainTabIconView). */
public class RedDotHideEvent {
    private int type;

    public RedDotHideEvent() {
    }

    public RedDotHideEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
