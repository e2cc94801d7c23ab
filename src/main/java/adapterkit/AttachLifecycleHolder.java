package adapterkit;

/**
 * A view holder that wants to know when its view is attached to / detached from the window.
 */
public interface AttachLifecycleHolder {

    void onAttached();

    void onDetached();
}
