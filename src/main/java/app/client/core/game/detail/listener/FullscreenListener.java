/*
 * Callback told the new fullscreen state whenever fullscreen turns on or off.
 */
package app.client.core.game.detail.listener;

public interface FullscreenListener {
    void onFullscreenChanged(boolean fullscreen);
}
