/*
 * A list entry for the discount banner, holding the game plus an icon resource and a text. Both
 * are set through setters that return the same item for chaining, and the entry reports item type
 * 2.
 */
package app.recharge.model;

import app.model.SoftData;
import com.chad.library.adapter.base.entity.ListItemBase;

public class DiscountItem extends ListItemBase {
    /**
     * -1 means no icon has been set; the presenter replaces it with a drawable id.
     */
    private int iconRes = -1;
    private String text;
    private SoftData game;

    public DiscountItem(SoftData game) {
        this.game = game;
    }

    public int getIconRes() {
        return iconRes;
    }

    public SoftData getGame() {
        return game;
    }

    public String getText() {
        return text;
    }

    public DiscountItem setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public DiscountItem setText(String text) {
        this.text = text;
        return this;
    }

    @Override
    public int getItemType() {
        return 2;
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
