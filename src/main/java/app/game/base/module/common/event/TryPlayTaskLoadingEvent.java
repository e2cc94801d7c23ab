package app.game.base.module.common.event;

/**
 * Posted while a try-play task request runs: visible true shows the loading view of the task list,
 * false hides it again.
 */
public class TryPlayTaskLoadingEvent {
    public boolean visible;

    public boolean isLoading() {
        return visible;
    }
}
