package app.home.anchor;

import app.model.net.PageLifecycleCallback;

/**
 * Supplies the page lifecycle callback; GameListView.bind receives one of these.
 */
public interface PresenterProvider {
    PageLifecycleCallback getPresenter();
}
