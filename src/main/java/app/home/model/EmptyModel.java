/*
 * Placeholder list item of view type 2001 with no fields; it is a data item but is neither special
 * nor tracked.
 */
package app.home.model;

public final class EmptyModel extends com.chad.library.adapter.base.entity.ListItemBase {
    @Override
    public int getItemType() {
        return 2001;
    }

    @Override
    public boolean isDataItem() {
        return true;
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
