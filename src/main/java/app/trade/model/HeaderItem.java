/*
 * Top-level (level 0) expandable list header of view type 0 holding a SoftData item, a start and
 * an end time and an int type; it is a trackable data item. The class has no setters, so its
 * public fields are filled by direct assignment.
 */
package app.trade.model;

import app.model.SoftData;

import com.chad.library.adapter.base.entity.ExpandableListItem;

/**
 * HolderAccountForSaleChildData here is a type parameter of this class, passed on to
 * ExpandableListItem, not a concrete class.
 */
public final class HeaderItem<HolderAccountForSaleChildData> extends ExpandableListItem<HolderAccountForSaleChildData> {
    public long endTime;
    public SoftData item;
    public long startTime;
    public int type;

    public final long getEndTime() {
        return endTime;
    }

    public final int getType() {
        return type;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final SoftData getItem() {
        return item;
    }

    @Override
    public int getLevel() {
        return 0;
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
}
