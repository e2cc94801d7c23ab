/*
 * Wraps an app.model.BuyItem as a list row of view type 301 that counts as a data item and as
 * trackable; the wrapped object must be set before it is read.
 */
package app.trade.model;



import com.chad.library.adapter.base.entity.ListItemBase;

import kotlin.jvm.internal.Intrinsics;

public final class BuyItem extends ListItemBase {
    public app.model.BuyItem buyItem;

    /**
     * Reading before setBuyItem throws UninitializedPropertyAccessException, so the return null
     * after the throw is never reached.
     */
    public final app.model.BuyItem getBuyItem() {
        app.model.BuyItem buyItem = this.buyItem;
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

    public final void setBuyItem(app.model.BuyItem buyItem) {
        // Null is rejected, so the getter can only throw while the field is unset or has been
        // nulled by direct assignment.
        Intrinsics.checkNotNullParameter(buyItem, "<set-?>");
        this.buyItem = buyItem;
    }
}
