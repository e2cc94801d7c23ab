package app.data.model.page;

/**
 * A page (activity or fragment) that answers whether it is still alive, so that a late network
 * answer is not delivered to a page that has gone.
 */
public interface PageLifecycleCallback {
    boolean isActivityAlive();
}
