package app.trade.callback;

import com.ll.llgame.module.exchange.view.widget.holder.HolderRecycleRecordItem;

import app.data.model.page.PageLifecycleCallback;

/**
 * Recycle events. getRecordClickListener supplies the click listener that record rows carry.
 */
public interface RecycleCallback {
    PageLifecycleCallback getRecycleInfo();
    HolderRecycleRecordItem.OnRecycleClickListener getRecordClickListener();
    void onBuyBackDone();
    void onBuyBackPrice(long id, int value, String text);
    void onRequestFinished();
    void onBuyBackFailed(String title);
}
