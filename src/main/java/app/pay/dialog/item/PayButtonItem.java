package app.pay.dialog.item;

import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * The pay button row under the channel grid (type 3): pays the whole amount with the coin balance.
 */
public class PayButtonItem extends ListItemBase {
    public String text;

    public String getText() {
        return text;
    }

    public PayButtonItem setText(String text) {
        this.text = text;
        return this;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
