/*
 * A title-and-description entry, item type 6, that the presenter uses for the purchase notice,
 * whose description comes from the recharge info. It has the same shape as TipItem but reports its
 * own item type.
 */
package app.recharge.model;

import com.chad.library.adapter.base.entity.ListItemBase;

public class TitleItem extends ListItemBase {
    private String title;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public TitleItem setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public TitleItem setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public int getItemType() {
        return 6;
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
