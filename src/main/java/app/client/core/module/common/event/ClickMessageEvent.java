package app.client.core.module.common.event;

/** The message entrance was opened, or messages were read: the red dots of the message entrances go. */
public class ClickMessageEvent {
    private boolean fromMessageEntrance;
    private boolean messageRead;

    public boolean isFromMessageEntrance() {
        return fromMessageEntrance;
    }

    public ClickMessageEvent setFromMessageEntrance(boolean fromMessageEntrance) {
        this.fromMessageEntrance = fromMessageEntrance;
        return this;
    }

    public boolean isMessageRead() {
        return messageRead;
    }

    public ClickMessageEvent setMessageRead(boolean messageRead) {
        this.messageRead = messageRead;
        return this;
    }
}
