/*
 * Receives long position updates and, separately, a StateHolder through onStateReady.
 */
package app.player.listener;

public interface ProgressListener {
    void onPositionChanged(long position);

    void onStateReady(StateHolder stateHolder);
}
