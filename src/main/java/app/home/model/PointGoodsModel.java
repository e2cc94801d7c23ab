/*
 * List item of view type 1022 holding a titled list of GoodsItem with an id and a subtitle; it is
 * not a data, special or tracked item. It has getters only, so its public fields are written
 * directly; until then items is null and id is 0.
 */
package app.home.model;

import app.data.model.GoodsItem;

import java.util.List;

public final class PointGoodsModel extends com.chad.library.adapter.base.entity.ListItemBase {
    @Override
    public int getItemType() {
        return 1022;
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

    public List<GoodsItem> items;

    public Long id = 0L;

    public String title = "";

    public String subtitle = "";

    public final List<GoodsItem> getItems() {
        return this.items;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final Long getId() {
        return this.id;
    }
}
