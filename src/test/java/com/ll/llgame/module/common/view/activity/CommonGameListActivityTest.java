package com.ll.llgame.module.common.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

import app.home.model.DownloadSoftItem;
import backend.BackendRule;

/** A game list by id: its title, and the games of that list page after page to the end without repeats. */
@RunWith(RobolectricTestRunner.class)
public class CommonGameListActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void listsTheGamesPageAfterPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonGameListActivity.class)
                .putExtra("INTENT_KEY_OF_GAME_LIST_ID", 8L)
                .putExtra("INTENT_KEY_OF_GAME_LIST_TITLE", "热门推荐");
        CommonGameListActivity activity = Robolectric.buildActivity(CommonGameListActivity.class, intent).setup().get();
        assertEquals("热门推荐", activity.getGameListTitle());
        assertEquals("热门推荐", ((GPGameTitleBar) activity.findViewById(R.id.common_game_list_title_bar))
                .getMidTitle().getText().toString());

        RecyclerView list = activity.findViewById(R.id.common_game_list_recycle_view);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<Object, ?> adapter = (BaseQuickAdapter<Object, ?>) list.getAdapter();
        adapter.setPageSize(4);
        adapter.refresh();
        BackendRule.await(() -> adapter.getData().size() == 4);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);  // every row bound: the last one asks for the next page
        BackendRule.await(() -> adapter.getData().size() == 6);
        list.layout(0, 0, 1080, 20000);  // the empty page after the last one ends the list
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<Object> games = adapter.getData();
        assertEquals(6, games.size());
        // list 8 of the store, in its own order
        assertEquals("星河传说", ((DownloadSoftItem) games.get(0)).getSoftData().getBase().getAppName());
        assertEquals("剑影江湖", ((DownloadSoftItem) games.get(1)).getSoftData().getBase().getAppName());
        assertEquals("海岛物语", ((DownloadSoftItem) games.get(5)).getSoftData().getBase().getAppName());
    }
}
