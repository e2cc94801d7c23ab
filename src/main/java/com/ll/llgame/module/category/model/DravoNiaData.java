package com.ll.llgame.module.category.model;

import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;
import java.util.List;

import app.model.DravoNiaItem;

/**
 * The quick entrances at the head of the category screen (view type 30001): a row of banners.
 */
public final class DravoNiaData extends ListItemBase {
    private final List<DravoNiaItem> banners = new ArrayList<>();

    public List<DravoNiaItem> getBanners() {
        return banners;
    }

    @Override
    public int getItemType() {
        return 30001;
    }
}
