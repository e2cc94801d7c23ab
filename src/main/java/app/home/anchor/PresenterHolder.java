/*
 * Single-method contract for any object that exposes its page lifecycle callback.
 */
package app.home.anchor;

import app.data.model.page.PageLifecycleCallback;

public interface PresenterHolder {
    PageLifecycleCallback getPresenter();

}
