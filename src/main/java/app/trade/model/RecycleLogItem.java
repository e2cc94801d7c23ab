/*
 * Row of view type 3001 pairing a RecycleLog with an OnRecycleClickListener from
 * HolderRecycleRecordItem; it is a trackable data item.
 */
package app.trade.model;

import app.data.model.RecycleLog;

import com.ll.llgame.module.exchange.view.widget.holder.HolderRecycleRecordItem;

import com.chad.library.adapter.base.entity.ListItemBase;

import kotlin.jvm.internal.Intrinsics;

public final class RecycleLogItem extends ListItemBase {
    /**
     * Must be set before reading: the getter throws UninitializedPropertyAccessException while it
     * is null.
     */
    public RecycleLog recycleLogItem;
    /**
     * Optional: it starts null, the setter accepts null, and the getter returns it unchecked, so
     * readers may get null.
     */
    public HolderRecycleRecordItem.OnRecycleClickListener clickListener;

    public final RecycleLog getRecycleLogItem() {
        RecycleLog recycleLog = recycleLogItem;
        if (recycleLog != null) {
            return recycleLog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recycleLogItem");
        return null;
    }

    public final HolderRecycleRecordItem.OnRecycleClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public int getItemType() {
        return 3001;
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

    public final void setRecycleLogItem(RecycleLog recycleLogItem) {
        // Null is rejected, so after this call getRecycleLogItem returns the given log.
        Intrinsics.checkNotNullParameter(recycleLogItem, "<set-?>");
        this.recycleLogItem = recycleLogItem;
    }

    public final void setClickListener(HolderRecycleRecordItem.OnRecycleClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
