/*
 * List row of view type 109 that carries a click listener and an int type; it is neither a data
 * item, a special item nor trackable.
 */
package app.trade.model;

import android.view.View;

import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * Click item for list
 */
public final class ClickItem extends ListItemBase {
    /**
     * Null until setClickListener is called, and the setter also accepts null.
     */
    public View.OnClickListener clickListener;
    /**
     * Starts at 0 until setType is called.
     */
    public int type;

    public ClickItem() {
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final int getType() {
        return type;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return 109;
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
