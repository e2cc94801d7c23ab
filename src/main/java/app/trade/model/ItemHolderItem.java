/*
 * Wraps an ExchangeItem as a trackable data row of view type 0; the item must be set before it is
 * read.
 */
package app.trade.model;

import app.data.model.ExchangeItem;

import com.chad.library.adapter.base.entity.ListItemBase;

import kotlin.jvm.internal.Intrinsics;

public final class ItemHolderItem extends ListItemBase {
    public ExchangeItem item;

    /**
     * Throws UninitializedPropertyAccessException while unset; the return null after it is never
     * reached.
     */
    public final ExchangeItem getItem() {
        ExchangeItem exchangeItem = item;
        if (exchangeItem != null) {
            return exchangeItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        return null;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public boolean isDataItem() {
        return true;
    }

    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    public final void setItem(ExchangeItem item) {
        // Null is rejected, so the getter returns this item from then on.
        Intrinsics.checkNotNullParameter(item, "<set-?>");
        this.item = item;
    }
}
