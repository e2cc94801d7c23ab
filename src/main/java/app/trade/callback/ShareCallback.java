package app.trade.callback;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * Share events; the paging ones report through the given LoadDataCallback.
 */
public interface ShareCallback {
    void onShareChannel(int offset, int count, LoadDataCallback<ListItemBase> callback);
    void onShareStart();
    void onShareTime(long time, LoadDataCallback<ListItemBase> callback);
    void setShareCallback(ShareInfoSource source);
}
