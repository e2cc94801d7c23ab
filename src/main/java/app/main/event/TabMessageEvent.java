package app.main.event;

/** A message for the tab the main screen was opened on (ViewJumpManager.openMainTabAndPost). */
public class TabMessageEvent {
    private int message;
    private boolean enabled;

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
