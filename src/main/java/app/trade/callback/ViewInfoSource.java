package app.trade.callback;

import app.model.BuyItem;
import app.data.model.page.PageLifecycleCallback;

/**
 * Counterpart of ViewCallback, receiving the finished BuyItem and status.
 */
public interface ViewInfoSource {
    PageLifecycleCallback getViewInfo();
    void onViewDone(BuyItem buyItem);
    void onViewStatus(int status);
    void onViewTitleSet(String title);
}
