/*
 * Gets a no-argument start signal and a result with position, count, timestamp and target.
 */
package app.player.listener;

public interface TaskListener {
    void onResult(int position, int count, long timestamp, com.chad.library.adapter.base.ListCallback<?> target);

    void onStart();
}
