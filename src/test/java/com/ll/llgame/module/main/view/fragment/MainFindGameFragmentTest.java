package com.ll.llgame.module.main.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.DownloadEntryView;
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;
import com.ll.llgame.view.activity.DownloadMainActivity;
import com.ll.llgame.view.activity.SimpleWebViewActivity;

import app.home.tab.MainTabFactory;

import backend.BackendRule;

/**
 * Tab 1 of the main screen (MainTabFactory) is the find-game page: the category row, the ranked
 * games of the picked category, and a tapped game's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFindGameFragmentTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private ActivityController<FragmentActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.close();
        }
    }

    @Test
    public void showsTheCategoriesThePickedCategorysGamesAndAGamesDetail() throws Exception {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        MainFindGameFragment fragment = (MainFindGameFragment) MainTabFactory.instance.createFragment(1);
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        View page = fragment.getView();
        BackendRule.await(() -> {
            DiscoverPageViews.layout(page);
            return DiscoverPageViews.find(page, "星河传说") != null;
        });

        // the backend's four categories, the first picked: its games (category 1) only
        assertNotNull(DiscoverPageViews.find(page, "角色扮演"));
        assertNotNull(DiscoverPageViews.find(page, "动作"));
        assertNotNull(DiscoverPageViews.find(page, "星河传说2"));
        assertNull(DiscoverPageViews.find(page, "三国战略"));

        TextView strategy = (TextView) DiscoverPageViews.find(page, "策略");
        ((View) strategy.getParent()).performClick();
        BackendRule.await(() -> {
            DiscoverPageViews.layout(page);
            return DiscoverPageViews.find(page, "三国战略") != null;
        });

        assertEquals(1, MainFindGameFragment.selectedTab.value().get());
        assertNull(DiscoverPageViews.find(page, "星河传说"));
        // the picked row shows its mark, the others not
        assertEquals(View.VISIBLE, markOf(DiscoverPageViews.find(page, "策略")).getVisibility());
        assertEquals(View.GONE, markOf(DiscoverPageViews.find(page, "角色扮演")).getVisibility());

        DiscoverPageViews.click(DiscoverPageViews.find(page, "三国战略"));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void theDownloadEntryOpensTheDownloadManager() throws Exception {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        MainFindGameFragment fragment = (MainFindGameFragment) MainTabFactory.instance.createFragment(1);
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        DownloadEntryView entry = fragment.getView().findViewById(R.id.recycler_view_22);
        BackendRule.await(() -> entry.clickListener != null);

        entry.performClick();
        Intent manager = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DownloadMainActivity.class.getName(), manager.getComponent().getClassName());
    }

    @Test
    public void aWebGamesRowOpensItsPageInTheWebView() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        View row = android.view.LayoutInflater.from(controller.get()).inflate(R.layout.holder_find_game_list_item, null, false);
        com.ll.llgame.module.main.view.widget.holder.HolderFindGameListItem holder =
                new com.ll.llgame.module.main.view.widget.holder.HolderFindGameListItem(row);
        app.home.model.SoftTimeItem item = new app.home.model.SoftTimeItem();
        item.softData = app.model.SoftData.newBuilder().setAppInfo(app.model.AppInfo.newBuilder().setGameType(103)
                .setDetail(app.model.Detail.newBuilder().setTitle("星河网页版").setUrl("http://h5.example/play.html"))).build();
        holder.setData(item);

        row.performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SimpleWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h5.example/play.html", web.getStringExtra("webview_url"));
    }

    private static View markOf(View name) {
        return ((View) name.getParent()).findViewById(R.id.icon_2);
    }
}
