/*
 * Carries one ThemeInfo with its name, offset, count, a nullable Integer rank and a SoftData for
 * one list row. The fields are public and assigned directly, since only getters exist. The
 * overrides report type code 3 and mark it a trackable, non-special data item.
 */
package app.item.model;

import app.model.SoftData;
import app.model.ThemeInfo;

public final class ThemeItem extends com.chad.library.adapter.base.entity.ListItemBase {
    public int count;
    public SoftData extra;
    public String name;
    public int offset;
    public Integer rank;
    public ThemeInfo theme;

    public final ThemeInfo getTheme() {
        return this.theme;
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
        return 3;
    }

    @Override
    public boolean isDataItem() {
        return true;
    }

    @Override
    public boolean isTrackable() {
        return true;
    }
}
