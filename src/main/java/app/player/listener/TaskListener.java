package app.player.listener;

/**
 * Has two abstract methods, so a lambda cannot implement it.
 */
public interface TaskListener {
    void onResult(int position, int count, long timestamp, i.f.a.a.a.a_2<?> target);

    void onStart();
}
