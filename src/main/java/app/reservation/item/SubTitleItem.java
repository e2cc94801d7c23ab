package app.reservation.item;

import com.chad.library.adapter.base.entity.ListItemBase;

/** A sub-title row of a reservation list (item type 2, HolderSubTitle). */
public class SubTitleItem extends ListItemBase {
    private final String title;

    public SubTitleItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
