package com.ll.llgame.module.category.presenter;

import static org.junit.Assert.assertEquals;

import com.chad.library.adapter.base.entity.ListItemBase;
import com.core.shared.CategoryModels;
import com.ll.llgame.module.category.model.CategoryItemData;

import org.junit.Test;

import java.util.List;

/** The category page rule: no entrance row without entrances, categories four to a row. */
public class CategoryPresenterImplTest {
    @Test
    public void categoriesFillRowsOfFour() {
        CategoryModels.CategoryPage.Builder page = CategoryModels.CategoryPage.newBuilder();
        for (int i = 1; i <= 9; i++) {
            page.addCategories(CategoryModels.CategoryInfo.newBuilder().setCategoryId(i).setCategoryName("c" + i));
        }
        List<ListItemBase> items = CategoryPresenterImpl.toItems(page.build());
        assertEquals(3, items.size());
        assertEquals(4, ((CategoryItemData) items.get(0)).getCategories().size());
        assertEquals(1, ((CategoryItemData) items.get(2)).getCategories().size());
        assertEquals(9L, ((CategoryItemData) items.get(2)).getCategories().get(0).getCategoryId());
    }
}
