/*
 * Wraps an app.model.SaleItem as a trackable data row of view type 302; the sale must be set
 * before it is read.
 */
package app.trade.model;



import com.chad.library.adapter.base.entity.ListItemBase;

import kotlin.jvm.internal.Intrinsics;

public final class SaleItem extends ListItemBase {
    public app.model.SaleItem saleItem;

    /**
     * Throws UninitializedPropertyAccessException while unset; the return null after it is never
     * reached.
     */
    public final app.model.SaleItem getSaleItem() {
        app.model.SaleItem info = saleItem;
        if (info != null) {
            return info;
        }
        Intrinsics.throwUninitializedPropertyAccessException("saleItem");
        return null;
    }

    @Override
    public int getItemType() {
        return 302;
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

    public final void setSaleItem(app.model.SaleItem saleItem) {
        // Null is rejected, so the getter returns this sale from then on.
        Intrinsics.checkNotNullParameter(saleItem, "<set-?>");
        this.saleItem = saleItem;
    }
}
