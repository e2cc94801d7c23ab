package app.client.core.module.common.event;

/**
 * Posted on the default EventBus after a reply to a post succeeds: the post id and its new reply count.
 */
public class ReplySuccessEvent {
    private long replyId;
    private int replyNum;

    public long getReplyId() {
        return replyId;
    }

    public void setReplyId(long replyId) {
        this.replyId = replyId;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }
}
