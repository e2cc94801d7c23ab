/*
 * Submits a comment as text, int and extra string, detaches the view, and attaches a
 * ConfirmInfoSource.
 */
package app.trade.callback;

public interface ConfirmCallback {
    void detachView();
    void submitComment(String text, int value, String extra);
    void setConfirmCallback(ConfirmInfoSource source);
}
