/*
 * Supplies a page lifecycle and is told when an item action is done.
 */
package app.trade.callback;

import app.data.model.page.PageLifecycleCallback;

public interface ItemInfoSource {
    PageLifecycleCallback getItemInfo();
    void onItemDone();
}
