/*
 * Carries no data of its own and only reports type code 9, marking itself a trackable, non-special
 * data item.
 */
package app.item.model;

public final class SpacerItem extends com.chad.library.adapter.base.entity.ListItemBase {
    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public int getItemType() {
        return 9;
    }

    @Override
    public boolean isDataItem() {
        return true;
    }

    @Override
    public boolean isTrackable() {
        return true;
    }
}
