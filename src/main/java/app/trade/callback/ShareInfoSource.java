/*
 * Supplies the page lifecycle that ShareCallback is given through setShareCallback.
 */
package app.trade.callback;

import app.data.model.page.PageLifecycleCallback;

public interface ShareInfoSource {
    PageLifecycleCallback getShareInfo();
}
