/*
 * Same shape as HeaderDataProvider, with the accessor named getHeader instead.
 */
package app.home.callback;

import app.data.model.page.PageLifecycleCallback;

public interface HeaderProvider {
    PageLifecycleCallback getHeader();
}
