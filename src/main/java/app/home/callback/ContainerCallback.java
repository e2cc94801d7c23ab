/*
 * Receives show and hide events and is given a ListDataCallback to bind.
 */
package app.home.callback;

public interface ContainerCallback {
    void onShow();

    void onHide();

    void bindList(ListDataCallback listCallback);
}
