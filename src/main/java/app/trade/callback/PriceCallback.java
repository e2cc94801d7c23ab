package app.trade.callback;

/**
 * The selling form's requests: the stored sale to modify and the game account's server name.
 */
public interface PriceCallback {
    void loadSaleDetail(long value, long extra, String text);
    void queryServerName(long value, String text);
}
