package com.ll.llgame.module.category.model;

import com.chad.library.adapter.base.entity.ListItemBase;
import com.core.shared.CategoryModels;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the category screen (view type 30002): up to four categories.
 */
public final class CategoryItemData extends ListItemBase {
    private final List<CategoryModels.CategoryInfo> categories = new ArrayList<>();

    public List<CategoryModels.CategoryInfo> getCategories() {
        return categories;
    }

    @Override
    public int getItemType() {
        return 30002;
    }
}
