package app.trade.callback;

import app.data.model.AccountInfo;
import app.data.model.page.PageLifecycleCallback;

/**
 * Detail-page events plus the page lifecycle they run under.
 */
public interface DetailCallback {
    PageLifecycleCallback getDetailInfo();
    void onDetailLoaded(AccountInfo accountInfo);
    void onDetailTitle(String title);
}
