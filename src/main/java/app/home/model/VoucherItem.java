/*
 * Builds the open-time text for one game entry from its SoftData. setSoftData stores non-null data
 * and calls updateOpenText, which writes openText from the online info. Title, discount type,
 * status and count are plain fields with getters and setters, and the item has item type 100,
 * always clickable and enabled and never sticky.
 */
package app.home.model;

import com.chad.library.adapter.base.entity.ListItemBase;
import app.model.SoftData;
import app.util.TimeFormatter;

public final class VoucherItem extends ListItemBase {
    public String title = "";
    /**
     * Defaults are discountType -1, status 1, count 0 and empty texts.
     */
    public int discountType = -1;
    public int status = 1;
    public String openText = "";
    public int count;
    /** The release time of a reserved game, in milliseconds (0: none). */
    public long timestamp;
    // Original softData
    public SoftData softData;

    public VoucherItem() {
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public int getItemType() {
        return 100;
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public final void updateOpenText() {
        // Without a SoftData, openText keeps its current value, which is empty by default.
        if (this.softData == null) {
            return;
        }

        String text;
        // Time type 1 gives the short date-time of the online time scaled by 1000, followed by a
        // fixed suffix; otherwise open type 1 gives a fixed text and any other open type gives an
        // empty string.
        if (this.softData.getOnline().getTimeType() == 1) {
            String time = TimeFormatter.formatShortDateTime(this.softData.getOnline().getTime() * 1000);
            text = time + "开服";
        } else {
            text = this.softData.getOnline().getOpenType() == 1 ? "动态开服" : "";
        }

        this.openText = text;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final int getDiscountType() {
        return this.discountType;
    }

    public final void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public final String getOpenText() {
        return this.openText;
    }

    public final SoftData getSoftData() {
        return this.softData;
    }

    public final VoucherItem setSoftData(SoftData softData) {
        // A null argument is ignored and this is returned, so the earlier SoftData and openText
        // stay in place.
        if (softData == null) {
            return this;
        } else {
            this.softData = softData;
            this.updateOpenText();
            if (softData.getDiscount().getVoucherDiscountTips().length() > 0) {
                softData.getDiscount().getVoucherDiscountTips();
            }

            return this;
        }
    }

    public final int getCount() {
        return this.count;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTimestamp(long timestamp) {
    }
}
