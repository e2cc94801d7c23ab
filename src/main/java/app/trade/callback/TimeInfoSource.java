/*
 * Receiver paired with TimeCallback: supplies a page lifecycle and takes a SaleItem, a status, a
 * long value, a refresh and a completion call.
 */
package app.trade.callback;

import app.model.SaleItem;
import app.data.model.page.PageLifecycleCallback;

public interface TimeInfoSource {
    PageLifecycleCallback getTimeInfo();
    void onTimeDone();
    void onTimeItem(SaleItem saleItem);
    void onTimeRefresh();
    void onTimeStatus(int status);
    void onTimeValue(long value);
}
