/*
 * Receives one visibility flag through its only method, setVisible.
 */
package app.home.callback;

public interface VisibilityListener {
    void setVisible(boolean visible);
}
