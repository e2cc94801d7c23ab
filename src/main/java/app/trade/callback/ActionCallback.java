/*
 * Start and end notifications, plus attaching the DialogCallback to use.
 */
package app.trade.callback;

public interface ActionCallback {
    void onActionEnd();
    void onActionStart();
    void setActionCallback(DialogCallback callback);
}
