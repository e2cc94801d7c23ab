/*
 * Pairs two no-argument callbacks, onResume and onStop, in one listener.
 */
package app.player.listener;

public interface LifecycleListener {
    void onResume();

    void onStop();
}
