/*
 * Tracked data item of view type 1003 holding a list of RecommendItem; items is null until
 * setItems, and getItems returns that same list.
 */
package app.home.model;

import java.util.ArrayList;

public final class SectionModel extends com.chad.library.adapter.base.entity.ListItemBase {
    @Override
    public final int getItemType() {
        return 1003;
    }

    @Override
    public final boolean isDataItem() {
        return true;
    }

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final boolean isTrackable() {
        return true;
    }

    public ArrayList<RecommendItem> items;

    public final ArrayList<RecommendItem> getItems() {
        return this.items;
    }

    public final void setItems(ArrayList<RecommendItem> items) {
        this.items = items;
    }
}
