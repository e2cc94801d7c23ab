package app.feed.list;

/**
 * Events a feed list screen reports; onResult pairs a numeric code with a message.
 */
public interface FeedCallback {
    void onRefresh();

    void onAttach(FeedListView view);

    void onLoadMore();

    void onError(String message);

    void onResult(int code, String message);
}
