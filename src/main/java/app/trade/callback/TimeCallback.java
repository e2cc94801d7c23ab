package app.trade.callback;

import app.model.SaleItem;
import com.chad.library.adapter.base.ListCallback;

/**
 * Time-range paging by offset and count, plus a sale's price and status changes. Paired with a
 * TimeInfoSource.
 */
public interface TimeCallback {
    void changeSaleStatus(SaleItem saleItem);
    void onTimeEnd(long time, int offset, int count, ListCallback<?> callback);
    void changeSalePrice(SaleItem saleItem);
    void onTimeStart(long time, int offset, int count, ListCallback<?> callback);
    void setTimeCallback(TimeInfoSource source);
}
