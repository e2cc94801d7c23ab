/*
 * Holds one SoftData with a list position as a list entry of item type 2000, the same type AdItem
 * reports, always clickable and enabled and never sticky.
 */
package app.home.model;

import com.chad.library.adapter.base.entity.ListItemBase;
import app.model.SoftData;

public final class SoftHeaderItem extends ListItemBase {

    /**
     * -1 marks a position that has not been set; setPosition overwrites it with any value and does
     * not check it.
     */
    public int position = -1;

    public SoftData softData;
    /** The time of the leaderboard this entry belongs to (0: the current one). */
    public long timestamp;

    public SoftHeaderItem() {
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public int getItemType() {
        return 2000;
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }


    public final void setPosition(int position) {
        this.position = position;
    }

    public final SoftData getSoftData() {
        return this.softData;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setSoftData(SoftData softData) {
        this.softData = softData;
    }

    public final void setTimestamp(long timestamp) {
    }
}
