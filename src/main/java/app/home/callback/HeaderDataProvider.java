/*
 * Supplies a PageLifecycleCallback through its single method, getHeaderInfo.
 */
package app.home.callback;

import app.data.model.page.PageLifecycleCallback;

public interface HeaderDataProvider {
    PageLifecycleCallback getHeaderInfo();
}
