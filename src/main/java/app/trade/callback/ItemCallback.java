/*
 * Loads purchases by offset and count into a ListCallback, confirms use by title, and attaches an
 * ItemInfoSource.
 */
package app.trade.callback;

import com.chad.library.adapter.base.ListCallback;

public interface ItemCallback {
    void loadPurchases(int offset, int count, ListCallback<?> callback);
    void confirmUse(String title);
    void setItemCallback(ItemInfoSource source);
}
