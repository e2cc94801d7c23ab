package app.trade.callback;

/**
 * Sale events; onSaleItem hands over the list host to fill.
 */
public interface SaleCallback {
    void onSaleEnd();
    void onSaleItem(ListAdapterCallback view);
    void onSalePrice(int offset, int count, String text);
    void onSaleStart();
    void onSaleTitle(String title);
}
