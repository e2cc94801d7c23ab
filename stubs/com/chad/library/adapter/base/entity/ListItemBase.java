// Stand-in for the list adapter library (com.chad.library, not served): the base of every list item.
// Written from the callers. getItemType() picks the holder; the flags are hooks items override.
package com.chad.library.adapter.base.entity;

public abstract class ListItemBase {

    /** The view type of this item; BaseQuickAdapter hands it to onCreateDefViewHolder. */
    public int getItemType() {
        return 0;
    }

    /** True when the item spans the whole row of a grid. */
    public boolean isFullSpan() {
        return false;
    }

    public boolean isDataItem() {
        return true;
    }

    public boolean isSpecialItem() {
        return false;
    }

    public boolean isTrackable() {
        return false;
    }

    public boolean isClickable() {
        return true;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isSticky() {
        return false;
    }

    public boolean isSelectable() {
        return false;
    }

    public boolean isExpandable() {
        return false;
    }

    public boolean isDraggable() {
        return false;
    }

    public boolean hasDivider() {
        return false;
    }

    public boolean isVisible() {
        return true;
    }

    public boolean isSelected() {
        return false;
    }
}
