/*
 * A title-and-description header entry, item type 3, that the presenter places above the voucher
 * block and the activity block. The activity header sets only a title, so desc may stay null.
 */
package app.recharge.model;

import com.chad.library.adapter.base.entity.ListItemBase;

public class TipItem extends ListItemBase {
    private String title;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public TipItem setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public TipItem setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public int getItemType() {
        return 3;
    }

    @Override
    public boolean isDataItem() {
        return false;
    }

    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public boolean isTrackable() {
        return false;
    }
}
