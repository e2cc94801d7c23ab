/*
 * Derives display strings for one soft entry from its SoftData: the name, icon URL, first tag
 * name, and a status text and detail taken from the first video record. bind does the work and
 * returns this; hint and tags come separately through setHint and setTags, and bind leaves them
 * untouched.
 */
package app.home.model;

import android.text.TextUtils;

import account.validate.DiscountHelper;
import app.util.TimeFormatter;
import app.model.SoftData;
import app.model.TagInfo;

import java.util.List;

public final class SoftItemDataHolder {

    public SoftData data;

    public List<TagInfo> tags;

    public String firstTagName;

    public String iconUrl;

    public String appName;

    public String hint;

    public String statusText;

    public String statusDetail;

    public final SoftData getData() {
        return this.data;
    }

    public final String getFirstTagName() {
        return this.firstTagName;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getHint() {
        return this.hint;
    }

    public final String getStatusText() {
        return this.statusText;
    }

    public final String getStatusDetail() {
        return this.statusDetail;
    }

    public final List<TagInfo> getTags() {
        return this.tags;
    }

    /**
     * Calls getBase() and getIcon() without checks, so softData must carry both.
     */
    public final SoftItemDataHolder bind(SoftData softData) {
        String text;
        this.data = softData;
        this.appName = softData.getBase().getAppName();
        this.iconUrl = softData.getBase().getIcon().getUrl();
        // Empty string, not null, when there are no tags.
        this.firstTagName = softData.getTagCount() > 0 ? softData.getTag(0).getName() : "";
        // Only video record 0 is read; with no records, both status fields become empty strings.
        if (softData.getVideoCount() > 0) {
            if (TextUtils.isEmpty(softData.getVideo(0).getText())) {
                text = "";
            } else {
                text = softData.getVideo(0).getText();
            }
            this.statusText = text;
            // State 1 with mode 1 keeps the record's text and shows a formatted time; state 1 with
            // any other mode swaps in a fixed label and clears the detail.
            if (softData.getVideo(0).getState() == 1) {
                if (softData.getVideo(0).getMode() == 1) {
                    // The time is multiplied by 1000L, which turns seconds into milliseconds in
                    // long arithmetic: 90 becomes 90000.
                    this.statusDetail = TimeFormatter.formatTime(softData.getVideo(0).getTime() * 1000L);
                } else {
                    this.statusText = "动态开服";
                    this.statusDetail = "";
                }
            } else {
                // For any other state, mode 1 formats the time and other modes format a date.
                this.statusDetail = softData.getVideo(0).getMode() == 1 ? TimeFormatter.formatTime(softData.getVideo(0).getTime() * 1000L) : TimeFormatter.formatDate(softData.getVideo(0).getTime() * 1000L);
            }
        } else {
            this.statusText = "";
            this.statusDetail = "";
        }
        DiscountHelper.instance.getDiscount(softData);
        if (softData.hasVoucher() && softData.getVoucher().getCount() > 0) {
            softData.getVoucher().getCount();
        }
        CharSequence voucherTips = softData.getDiscount().getVoucherDiscountTips();
        if (voucherTips.length() > 0) {
            softData.getDiscount().getVoucherDiscountTips();
        }
        return this;
    }

    public final void setHint(String hint) {
        this.hint = hint;
    }

    public final SoftItemDataHolder withIndex(int index) {
        return this;
    }

    /**
     * Keeps the given list reference and returns this for chaining.
     */
    public final SoftItemDataHolder setTags(List<TagInfo> tags) {
        this.tags = tags;
        return this;
    }
}
