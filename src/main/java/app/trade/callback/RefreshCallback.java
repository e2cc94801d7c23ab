/*
 * Refresh contract: a refresh count, a refresh trigger, paged results by offset and count into a
 * ListCallback, and an attached InfoSource.
 */
package app.trade.callback;

import com.chad.library.adapter.base.ListCallback;

public interface RefreshCallback {
    int getRefreshCount();
    void onRefresh();
    void onRefreshResult(int offset, int count, ListCallback<?> callback);
    void setRefreshCallback(InfoSource source);
}
