/*
 * Reports one boolean visibility change through a single callback method.
 */
package app.player.listener;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
