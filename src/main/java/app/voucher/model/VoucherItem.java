/*
 * A list row of item type 0 that wraps one ItemInfo. Unlike ActionItem, it reports itself as
 * clickable and with a divider, and it is not draggable.
 */
package app.voucher.model;

import com.chad.library.adapter.base.entity.ListItemBase;
import app.model.ItemInfo;

public final class VoucherItem extends ListItemBase {

    public ItemInfo info;

    public final ItemInfo getInfo() {
        return info;
    }

    public final void setInfo(ItemInfo info) {
        this.info = info;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    public boolean hasDivider() {
        return true;
    }
}
