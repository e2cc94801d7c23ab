/*
 * Declares the view step's calls: two deliver their rows through a ListCallback of ListItemBase,
 * one keyed by an app.model.BuyItem and one by a title, and setViewCallback attaches the
 * ViewInfoSource.
 */
package app.trade.callback;

import app.model.BuyItem;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * View-step events, reported through ListCallback; paired with a ViewInfoSource.
 */
public interface ViewCallback {
    void onViewItem(BuyItem buyItem, ListCallback<ListItemBase> callback);
    /**
     * The only call here that takes no arguments and returns nothing to a ListCallback.
     */
    void onViewStart();
    void onViewTitle(String title, ListCallback<ListItemBase> callback);
    void setViewCallback(ViewInfoSource source);
}
