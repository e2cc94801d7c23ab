package app.home.model;

import com.chad.library.adapter.base.entity.ListItemBase;

import app.model.DravoNiaItem;

/**
 * An ad banner row (item type 1001, HolderTopBanner): the ad item shown, null for none.
 */
public class AdCardData extends ListItemBase {
    private DravoNiaItem item;

    public DravoNiaItem getItem() {
        return item;
    }

    public void setItem(DravoNiaItem item) {
        this.item = item;
    }

    @Override
    public int getItemType() {
        return 1001;
    }
}
