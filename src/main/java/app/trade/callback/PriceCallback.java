package app.trade.callback;

/**
 * Price events; amounts are long, and text accompanies each value.
 */
public interface PriceCallback {
    void loadSaleDetail(long value, long extra, String text);
    void queryServerName(long value, String text);
}
