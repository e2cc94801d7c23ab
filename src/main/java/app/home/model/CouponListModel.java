package app.home.model;

import app.data.model.CouponItem;

import java.util.List;

/**
 * id is a boxed Long starting at 0. items stays null until setItems.
 */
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

    public Long id = 0L;

    public String title = "";

    public String subtitle = "";

    public List<CouponItem> items;

    public final Long getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final List<CouponItem> getItems() {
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

    public final void setItems(List<CouponItem> items) {
        this.items = items;
    }
}
