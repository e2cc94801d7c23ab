package app.client.core.module.common.event;

/** A post was liked (on a web page or in the app): like buttons showing that post update. */
public class LikeSuccessEvent {
    private long postId;

    public LikeSuccessEvent(long postId) {
        this.postId = postId;
    }

    public long getPostId() {
        return postId;
    }
}
