/*
 * Wraps one CardItem as a list item reporting view type 1023, the same value ExtraInfoModel
 * returns; it is not a data, special or tracked item, and item is null until setItem.
 */
package app.home.model;

import app.data.model.CardItem;

public final class SingleItemModel extends com.chad.library.adapter.base.entity.ListItemBase {
    @Override
    public int getItemType() {
        return 1023;
    }

    @Override
    public boolean isDataItem() {
        return false;
    }

    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public boolean isTrackable() {
        return false;
    }

    public CardItem item;

    public final CardItem getItem() {
        return this.item;
    }

    public final void setItem(CardItem cardItem) {
        this.item = cardItem;
    }
}
