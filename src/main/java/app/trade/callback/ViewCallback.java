package app.trade.callback;

import app.data.model.BuyItemInfo;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * View-step events, reported through LoadDataCallback; paired with a ViewInfoSource.
 */
public interface ViewCallback {
    void onViewItem(BuyItemInfo buyItem, LoadDataCallback<ListItemBase> callback);
    void onViewStart();
    void onViewTitle(String title, LoadDataCallback<ListItemBase> callback);
    void setViewCallback(ViewInfoSource source);
}
