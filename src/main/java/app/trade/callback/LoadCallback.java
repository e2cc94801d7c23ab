/*
 * Loads records by offset and count into a ListCallback, queries and performs buy-back, detaches
 * the view, and attaches a RecycleCallback.
 */
package app.trade.callback;

import com.chad.library.adapter.base.ListCallback;

public interface LoadCallback {
    void buyBack(long value);
    void loadRecords(int offset, int count, ListCallback<?> callback);
    void detachView();
    void queryBuyBackPrice(long time);
    void setRecycleCallback(RecycleCallback callback);
}
