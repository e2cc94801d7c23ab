/*
 * Bundles a DetailInfo and a VoteInfo with a title, position, length, a nullable level and a
 * SoftData for one list row. Every field is public and assigned directly, since the class has
 * getters but no setters. It reports type code 5 and is a trackable, non-special data item.
 */
package app.item.model;

import app.model.DetailInfo;
import app.model.SoftData;
import app.model.VoteInfo;

public final class DetailItem extends com.chad.library.adapter.base.entity.ListItemBase {

    public SoftData extra;
    public DetailInfo info;
    /**
     * Boxed Integer, so level can be null, whereas position and length default to 0.
     */
    public Integer level;
    public int length;
    public int position;
    public String title;
    public VoteInfo detail;

    public final DetailInfo getInfo() {
        return this.info;
    }

    public final int getPosition() {
        return this.position;
    }

    public final int getLength() {
        return this.length;
    }

    public final Integer getLevel() {
        return this.level;
    }

    public final SoftData getExtra() {
        return this.extra;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public int getItemType() {
        return 5;
    }

    @Override
    public boolean isDataItem() {
        return true;
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    public final VoteInfo getDetail() {
        return this.detail;
    }
}
