package app.home.model;

import app.data.model.CardItem;

/**
 * Shares the value 1023 with ExtraInfoModel. item stays null until set.
 */
public final class SingleItemModel extends com.chad.library.adapter.base.entity.ListItemBase {
    @Override
    public int d() {
        return 1023;
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public boolean g() {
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
