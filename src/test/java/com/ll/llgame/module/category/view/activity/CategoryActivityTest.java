package com.ll.llgame.module.category.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.R;
import com.ll.llgame.module.category.model.CategoryItemData;
import com.ll.llgame.module.category.model.DravoNiaData;
import com.ll.llgame.module.common.view.activity.CommonCategoryGameListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.home.model.DownloadSoftItem;
import backend.BackendRule;

/** The category screen: quick entrances and categories; a category opens its game list under its name. */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @SuppressWarnings("unchecked")
    private static List<ListItemBase> items(RecyclerView list) {
        return ((BaseQuickAdapter<ListItemBase, ?>) list.getAdapter()).getData();
    }

    @Test
    public void showsTheCategoriesAndOpensTheGamesOfOne() throws Exception {
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.category_recycle_view);
        BackendRule.await(() -> items(list).size() > 0);
        assertTrue(items(list).get(0) instanceof DravoNiaData);
        CategoryItemData row = (CategoryItemData) items(list).get(1);
        assertEquals("角色扮演", row.getCategories().get(0).getCategoryName());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(1);
        ((ViewGroup) holder.itemView.findViewById(R.id.category_item_container)).getChildAt(0).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonCategoryGameListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1L, next.getLongExtra("INTENT_KEY_OF_CATEGORY_ID", 0));
        assertEquals("角色扮演", next.getStringExtra("INTENT_KEY_OF_TITLE"));
        assertTrue(activity.isFinishing());

        CommonCategoryGameListActivity games = Robolectric.buildActivity(CommonCategoryGameListActivity.class, next).setup().get();
        RecyclerView gameList = games.findViewById(R.id.common_game_list_recycle_view);
        BackendRule.await(() -> items(gameList).size() > 0);
        assertEquals(2, items(gameList).size());
        assertEquals("星河传说", ((DownloadSoftItem) items(gameList).get(0)).getSoftData().getBase().getAppName());
    }
}
