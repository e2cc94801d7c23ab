package app.client.core.module.common.event;

/**
 * A post was liked (on a web page) or the like service answered (state 1 liked, 0 not, and the
 * post's like count; -1 when unknown): like buttons showing that post update.
 */
public class LikeSuccessEvent {
    private long postId;
    private int state = 1;
    private long count = -1;

    public LikeSuccessEvent(long postId) {
        this.postId = postId;
    }

    public LikeSuccessEvent(long postId, int state, long count) {
        this.postId = postId;
        this.state = state;
        this.count = count;
    }

    public long getPostId() {
        return postId;
    }

    public int getState() {
        return state;
    }

    public long getCount() {
        return count;
    }
}
