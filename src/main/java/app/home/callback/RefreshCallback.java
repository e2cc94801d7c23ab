package app.home.callback;

import i.f.a.a.a.a_2;

/**
 * onAction takes an ActionMarker, which declares no methods.
 */
public interface RefreshCallback {
    void onRefresh();

    void onAction(ActionMarker actionMarker);

    void onExpose(a_2<?> itemWrapper);
}
