package app.trade.callback;

import app.data.model.SaleItemInfo;
import app.data.model.page.PageLifecycleCallback;

/**
 * Counterpart of TimeCallback, receiving items, status and values.
 */
public interface TimeInfoSource {
    PageLifecycleCallback getTimeInfo();
    void onTimeDone();
    void onTimeItem(SaleItemInfo saleItem);
    void onTimeRefresh();
    void onTimeStatus(int status);
    void onTimeValue(long value);
}
