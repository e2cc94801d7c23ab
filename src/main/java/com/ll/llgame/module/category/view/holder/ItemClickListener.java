/*
 * Handles a click on one category name. It opens the category by id, type and name, then posts
 * CloseCategoryActivityEvent so CategoryActivity finishes, then sends an analytics event carrying
 * the category name and id.
 */
package com.ll.llgame.module.category.view.holder;

import android.view.View;

import com.core.shared.CategoryModels;
import app.analytics.Analytics;
import com.ll.llgame.helper.navigation.CategoryNavigator;
import com.ll.llgame.module.common.event.CommonEvents;

import org.greenrobot.eventbus.EventBus;

final class ItemClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so each text view's listener always acts on its own category.
     */
    final CategoryModels.CategoryInfo categoryItem;

    @Override
    public final void onClick(View view) {
        CategoryNavigator.openCategory(this.categoryItem.getCategoryId(), this.categoryItem.getCategoryType(), this.categoryItem.getCategoryName());
        EventBus.getDefault().post(new CommonEvents.CloseCategoryActivityEvent());
        Analytics.getInstance().newEvent().put("categoryName", this.categoryItem.getCategoryName()).put("categoryID", String.valueOf(this.categoryItem.getCategoryId())).send(1545);
    }

    ItemClickListener(CategoryModels.CategoryInfo categoryItem) {
        this.categoryItem = categoryItem;
    }
}
