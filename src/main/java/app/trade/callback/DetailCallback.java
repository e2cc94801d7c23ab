/*
 * Supplies a page lifecycle and receives a SaleDetail and a server name string.
 */
package app.trade.callback;

import app.proto.model.SaleDetail;
import app.data.model.page.PageLifecycleCallback;

public interface DetailCallback {
    PageLifecycleCallback getDetailInfo();
    void showSaleInfo(SaleDetail info);
    void onServerNameLoaded(String title);
}
