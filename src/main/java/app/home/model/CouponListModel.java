/*
 * List item of view type 1021 holding a titled group of TaskItem entries with an id and a
 * subtitle; it is not a data, special or tracked item.
 */
package app.home.model;

import app.model.TaskItem;

import java.util.List;

public final class CouponListModel extends com.chad.library.adapter.base.entity.ListItemBase {
    @Override
    public int getItemType() {
        return 1021;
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

    /**
     * Boxed, so setId can store null and getId then returns null.
     */
    public Long id = 0L;

    public String title = "";

    public String subtitle = "";

    /**
     * Null until setItems; getItems returns that same list reference.
     */
    public List<TaskItem> items;

    public final Long getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final List<TaskItem> getItems() {
        return this.items;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setItems(List<TaskItem> items) {
        this.items = items;
    }
}
