/*
 * Contract for receiving integer status changes and a finished notification.
 */
package app.event.listener;

public interface StateListener {
    void onStatusChanged(int webViewState);

    void onFinished();
}
