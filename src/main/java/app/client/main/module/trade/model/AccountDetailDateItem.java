package app.client.main.module.trade.model;

import com.chad.library.adapter.base.entity.ListItemBase;

/** The release-date row of the account detail list (view type 104); timestamp in seconds. */
public final class AccountDetailDateItem extends ListItemBase {
    private long timestamp;
    private int marginBottom;
    private int paddingBottom;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    @Override
    public int getItemType() {
        return 104;
    }
}
