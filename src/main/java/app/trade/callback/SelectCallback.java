/*
 * Selection step: loads ListItemBase rows for an app.model.BuyItem, takes selected integer ids
 * with a text, reports a created order and attaches a PayCallback.
 */
package app.trade.callback;

import app.model.BuyItem;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.List;

public interface SelectCallback {
    void onItemsLoaded(ListCallback<ListItemBase> callback, BuyItem buyItem);
    void onItemsSelected(List<Integer> items, String text);
    void onOrderCreated(String text);
    void setPayCallback(PayCallback payCallback);
}
