/*
 * Receives refresh requests, ActionMarker actions and the exposure of a list item wrapper.
 */
package app.home.callback;

import com.chad.library.adapter.base.ListCallback;

public interface RefreshCallback {
    void onRefresh();

    void onAction(ActionMarker actionMarker);

    void onExpose(ListCallback<?> itemWrapper);
}
