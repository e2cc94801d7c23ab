/*
 * Single-method source of a page lifecycle, attached through RefreshCallback.setRefreshCallback.
 */
package app.trade.callback;

import app.data.model.page.PageLifecycleCallback;

public interface InfoSource {
    PageLifecycleCallback getInfo();
}
