/*
 * Supplies a page lifecycle callback; GameListView.bind receives one of these.
 */
package app.home.anchor;

import app.data.model.page.PageLifecycleCallback;

public interface PresenterProvider {
    PageLifecycleCallback getPresenter();
}
