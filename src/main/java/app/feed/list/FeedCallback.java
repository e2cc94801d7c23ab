package app.feed.list;

/**
 * What the search screen (SearchMainActivity) asks of its presenter.
 */
public interface FeedCallback {
    void onDetach();

    void onAttach(FeedListView view);

    void loadFirstPage();

    void onSearch(String keyword);

    void loadResultPage(int offset, String keyword);
}
