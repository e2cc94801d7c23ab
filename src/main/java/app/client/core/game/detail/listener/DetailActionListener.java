/*
 * Callback for the detail screen's play and close buttons being clicked.
 */
package app.client.core.game.detail.listener;

public interface DetailActionListener {
    void onPlayClicked();
    void onCloseClicked();
}
