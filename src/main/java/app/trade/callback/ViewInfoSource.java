package app.trade.callback;

import app.data.model.BuyItemInfo;
import app.data.model.page.PageLifecycleCallback;

/**
 * Counterpart of ViewCallback, receiving the finished BuyItemInfo and status.
 */
public interface ViewInfoSource {
    PageLifecycleCallback getViewInfo();
    void onViewDone(BuyItemInfo buyItem);
    void onViewStatus(int status);
    void onViewTitleSet(String title);
}
