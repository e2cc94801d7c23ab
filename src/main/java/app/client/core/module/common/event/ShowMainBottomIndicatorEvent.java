package app.client.core.module.common.event;

/** Shows or hides the main screen's bottom tab bar. */
public class ShowMainBottomIndicatorEvent {
    private final boolean show;

    public ShowMainBottomIndicatorEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
