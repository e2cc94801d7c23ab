/*
 * Holds a mode and a selected flag for one list entry of item type 101, always clickable and
 * enabled and never sticky.
 */
package app.home.model;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class ToggleItem extends ListItemBase {

    /**
     * mode starts at 1 and selected starts at false; the setters store any value without checks.
     */
    public int mode = 1;

    public boolean selected;

    public ToggleItem() {
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public int getItemType() {
        return 101;
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
