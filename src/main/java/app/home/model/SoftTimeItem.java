/*
 * Holds one SoftData with a list position and a timestamp as a list entry of item type 2001,
 * always clickable and enabled and never sticky.
 */
package app.home.model;

import com.chad.library.adapter.base.entity.ListItemBase;
import app.model.SoftData;

public final class SoftTimeItem extends ListItemBase {

    /**
     * Stays -1 until setPosition is called; no range is checked.
     */
    public int position = -1;

    /**
     * Stored exactly as setTimestamp receives it and is 0 until then; this class fixes no unit for
     * it.
     */
    public long timestamp;

    public SoftData softData;

    public SoftTimeItem() {
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public int getItemType() {
        return 2001;
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final SoftData getSoftData() {
        return this.softData;
    }

    public final void setSoftData(SoftData softData) {
        this.softData = softData;
    }

    public final int getPosition() {
        return this.position;
    }
}
