/*
 * Told whether something became visible (true) or hidden (false).
 */
package app.trade.callback;

public interface VisibilityCallback {
    void onVisibilityChanged(boolean visible);
}
