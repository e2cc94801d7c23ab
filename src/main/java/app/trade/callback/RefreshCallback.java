package app.trade.callback;

import app.widget.recycler.adapter.base.LoadDataCallback;

/**
 * Refresh paging by offset and count; paired with an InfoSource.
 */
public interface RefreshCallback {
    int getRefreshCount();
    void onRefresh();
    void onRefreshResult(int offset, int count, LoadDataCallback<?> callback);
    void setRefreshCallback(InfoSource source);
}
