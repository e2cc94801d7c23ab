package com.ll.llgame.helper.navigation;

import android.content.Context;
import android.content.Intent;

import com.ll.llgame.module.category.view.activity.CategoryActivity;
import com.ll.llgame.module.common.view.activity.CommonCategoryGameListActivity;

import app.ad.config.ViewJumpManager;
import app.common.AppUtils;

/**
 * Opens the game list of one category under its name (CommonCategoryGameListActivity reads the id; the list kind
 * it shows does not depend on the category type).
 */
public final class CategoryNavigator {
    private CategoryNavigator() {
    }

    public static void openCategory(long categoryId, int categoryType, String title) {
        Context context = AppUtils.getContext();
        Intent intent = new Intent(context, CommonCategoryGameListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_KEY_OF_CATEGORY_ID", categoryId);
        intent.putExtra("INTENT_KEY_OF_TITLE", title);
        context.startActivity(intent);
    }

    /** Opens the page of the game with this id (the mine tab's game tasks, task type 2). */
    public static void openGameDetail(long gameId, boolean autoSelectDownload) {
        ViewJumpManager.openGameDetail(AppUtils.getContext(), "", "", gameId, -1, autoSelectDownload);
    }

    /**
     * Opens the task list of a task type, as the web pages' jumpToTaskList does (WebJsManager):
     * type 3 is the try-play task list; other types have no page.
     */
    public static void openTask(Context context, String title, int type) {
        if (type == 3) {
            ViewJumpManager.openTryPlayTask(0L, false);
        }
    }

    /** Opens the category page (every category) from the given page. */
    public static void navigateTo(Context context) {
        context.startActivity(new Intent(context, CategoryActivity.class));
    }
}
