package app.trade.callback;

/**
 * The account search: attachView hands over the list host to fill.
 */
public interface SaleCallback {
    void detachView();
    void attachView(ListAdapterCallback view);
    void loadSearchResult(int offset, int count, String text);
    void loadHotWords();
    void submitSearchWord(String title);
}
