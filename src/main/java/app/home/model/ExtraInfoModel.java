/*
 * List item holding CardItem entries with a title, subtitle and count; it is not a data, special
 * or tracked item. Title and subtitle start empty, count starts at 0, and items stays null until
 * setItems.
 */
package app.home.model;

import app.data.model.CardItem;

import java.util.List;

public final class ExtraInfoModel extends com.chad.library.adapter.base.entity.ListItemBase {
    @Override
    public int getItemType() {
        return 1023;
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

    public List<CardItem> items;

    public String title = "";

    public String subtitle = "";

    /**
     * Boxed Integer, so setCount can store null and getCount then returns null.
     */
    public Integer count = 0;

    public final List<CardItem> getItems() {
        return this.items;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final Integer getCount() {
        return this.count;
    }

    public final void setItems(List<CardItem> items) {
        this.items = items;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setCount(Integer count) {
        this.count = count;
    }
}
