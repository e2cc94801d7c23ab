package app.trade.callback;

import app.data.model.SaleItemInfo;
import com.chad.library.adapter.base.ListCallback;

/**
 * Time-range paging by offset and count, plus sale item select and cancel. Paired with a
 * TimeInfoSource.
 */
public interface TimeCallback {
    void onTimeCancel(SaleItemInfo saleItem);
    void onTimeEnd(long time, int offset, int count, ListCallback<?> callback);
    void onTimeSelect(SaleItemInfo saleItem);
    void onTimeStart(long time, int offset, int count, ListCallback<?> callback);
    void setTimeCallback(TimeInfoSource source);
}
