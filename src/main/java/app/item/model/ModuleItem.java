/*
 * Holds a SearchPostItem module and a VoteInfo with a name, offset, count, nullable rank and
 * SoftData for one list row. The fields are public and set directly, since only getters exist. It
 * reports type code 4 and counts as a trackable, non-special data item.
 */
package app.item.model;

import app.model.SearchPostItem;
import app.model.SoftData;
import app.model.VoteInfo;

public final class ModuleItem extends com.chad.library.adapter.base.entity.ListItemBase {
    public int count;
    public SoftData extra;
    public SearchPostItem module;
    public String name;
    public int offset;
    /**
     * Boxed, so rank may be null, while offset and count default to 0.
     */
    public Integer rank;
    public VoteInfo detail;

    public final SearchPostItem getModule() {
        return this.module;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final int getCount() {
        return this.count;
    }

    public final Integer getRank() {
        return this.rank;
    }

    public final SoftData getExtra() {
        return this.extra;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public int getItemType() {
        return 4;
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
