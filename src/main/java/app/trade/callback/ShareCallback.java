package app.trade.callback;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * The first selling step's requests; the loads report through the given ListCallback.
 */
public interface ShareCallback {
    void loadSellableGames(int offset, int count, ListCallback<ListItemBase> callback);
    void detachView();
    void loadOneSellableGame(long time, ListCallback<ListItemBase> callback);
    void setShareCallback(ShareInfoSource source);
}
