package app.client.core.module.common.event;

/** The number of the user's unread messages changed. */
public class UnReadCountEvent {
    private final int unreadCount;

    public UnReadCountEvent(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
