/*
 * Trackable data row of view type 3 grouping a SoftData item with a list of SaleItemState entries,
 * an int count and a start and an end time.
 */
package app.trade.model;

import app.model.SoftData;

import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;

public final class SaleListItem extends ListItemBase {
    /**
     * Stored apart from logs, so nothing here keeps it equal to logs.size().
     */
    public int count;
    public long endTime;
    public SoftData item;
    /**
     * Null until setLogs; the getter hands out the stored list itself, so changing it changes this
     * row.
     */
    public ArrayList<SaleItemState> logs;
    public long startTime;

    public final long getEndTime() {
        return endTime;
    }

    public final int getCount() {
        return count;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final SoftData getItem() {
        return item;
    }

    public final ArrayList<SaleItemState> getLogs() {
        return logs;
    }

    @Override
    public int getItemType() {
        return 3;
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

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setItem(SoftData item) {
        this.item = item;
    }

    public final void setLogs(ArrayList<SaleItemState> logs) {
        this.logs = logs;
    }
}
