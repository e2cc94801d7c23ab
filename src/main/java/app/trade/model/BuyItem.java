package app.trade.model;

import app.data.model.BuyItemInfo;

import com.chad.library.adapter.base.entity.ListItemBase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row whose buyItem must be set before it is read.
 */
public final class BuyItem extends ListItemBase {
    public BuyItemInfo buyItem;

    /**
     * Throws UninitializedPropertyAccessException before setBuyItem; the null return is never
     * reached.
     */
    public final BuyItemInfo getBuyItem() {
        BuyItemInfo buyItem = this.buyItem;
        if (buyItem != null) {
            return buyItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("buyItem");
        return null;
    }

    @Override
    public int getItemType() {
        return 301;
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

    public final void setBuyItem(BuyItemInfo buyItem) {
        Intrinsics.checkNotNullParameter(buyItem, "<set-?>");
        this.buyItem = buyItem;
    }
}
