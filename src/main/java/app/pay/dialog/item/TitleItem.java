package app.pay.dialog.item;

import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * The heading row of the pay dialog's channel grid (type 2: full row, 10dp below).
 */
public class TitleItem extends ListItemBase {
    public String title;

    public String getTitle() {
        return title;
    }

    public TitleItem setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
