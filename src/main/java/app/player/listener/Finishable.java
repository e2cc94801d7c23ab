/*
 * Declares a single no-argument callback, onFinished, for implementers to handle.
 */
package app.player.listener;

public interface Finishable {
    void onFinished();
}
