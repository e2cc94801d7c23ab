/*
 * Pairs a LotteryInfo with a SoftData for one list row, and reports type code 7 as a trackable,
 * non-special data item.
 */
package app.item.model;

import app.model.LotteryInfo;
import app.model.SoftData;

public final class ConfigItem extends com.chad.library.adapter.base.entity.ListItemBase {
    public LotteryInfo config;
    public SoftData extra;

    public final LotteryInfo getConfig() {
        return this.config;
    }

    public final SoftData getExtra() {
        return this.extra;
    }

    public final void setConfig(LotteryInfo config) {
        this.config = config;
    }

    /**
     * Returns this so the extra can be set in a chained call right after construction, unlike
     * setConfig, which returns nothing.
     */
    public final ConfigItem setExtra(SoftData softData) {
        this.extra = softData;
        return this;
    }

    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public int getItemType() {
        return 7;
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
