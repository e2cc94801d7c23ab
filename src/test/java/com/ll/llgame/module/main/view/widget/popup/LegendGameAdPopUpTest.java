package com.ll.llgame.module.main.view.widget.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import appdata.AppData;
import backend.BackendRule;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;
import com.ll.llgame.module.main.view.widget.holder.HolderLegendGameItem;

/**
 * The legend ad pop-up (nothing in the program opens it, so the test shows it over a plain
 * activity): the first game of AppData.appList on its own, the others in a list ranked from 2, a
 * row's download button starts that game's download, and "download all" starts every game's
 * download (five games or fewer; of more, the first six of the list) and closes the pop-up.
 */
@RunWith(RobolectricTestRunner.class)
public class LegendGameAdPopUpTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private ActivityController<Activity> controller;
    private LegendGameAdPopUp popUp;

    private static final long[] IDS = {1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008};

    @Before
    public void clearDownloads() {
        AdPopUpGames.removeDownloads(IDS);
        controller = Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        AppData.INSTANCE.setAppList(null);
        AdPopUpGames.removeDownloads(IDS);
    }

    /** Shows the pop-up for the games of the ids given (named after their ids but the first). */
    private void show(long... ids) {
        java.util.List<app.model.AppInfo> games = new java.util.ArrayList<>();
        games.add(AdPopUpGames.game(ids[0], "剑影江湖"));
        for (int i = 1; i < ids.length; i++) {
            games.add(AdPopUpGames.game(ids[i], "游戏" + ids[i]));
        }
        AppData.INSTANCE.setAppList(games);
        popUp = new LegendGameAdPopUp(controller.get());
        popUp.show();
        DiscoverPageViews.layout(popUp);
    }

    @Test
    public void showsTheFirstGameAndRanksTheOthersWhoseRowsDownload() throws Exception {
        show(1004, 1005, 1006);
        assertEquals("剑影江湖", popUp.getBinding().tvGameName.getText().toString());
        RecyclerView list = popUp.getBinding().recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        HolderLegendGameItem row = (HolderLegendGameItem) list.findViewHolderForAdapterPosition(1);
        assertEquals("3", row.getBinding().tvItemRankNum.getText().toString());
        assertEquals("游戏1006", row.getBinding().tvGameItemName.getText().toString());

        row.getBinding().ivDownload.performClick();
        BackendRule.await(() -> AdPopUpGames.downloading(1006));
        assertTrue(AdPopUpGames.downloading(1006));
        assertFalse(AdPopUpGames.downloading(1004));
        assertEquals("游戏后台下载中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadAllStartsEveryGameAndCloses() throws Exception {
        show(1004, 1005, 1006);
        popUp.getBinding().imageView2.performClick();
        BackendRule.await(() -> AdPopUpGames.downloading(1004) && AdPopUpGames.downloading(1005)
                && AdPopUpGames.downloading(1006));
        assertTrue(AdPopUpGames.downloading(1004));
        assertTrue(AdPopUpGames.downloading(1005));
        assertTrue(AdPopUpGames.downloading(1006));
        assertFalse(popUp.isShow());
    }

    @Test
    public void downloadAllOfMoreThanFiveGamesStartsTheFirstSixOfTheList() throws Exception {
        show(IDS);
        popUp.getBinding().imageView2.performClick();
        BackendRule.await(() -> AdPopUpGames.downloading(1007));
        // the game shown on its own and the eighth are left out
        assertFalse(AdPopUpGames.downloading(1001));
        for (long id = 1002; id <= 1007; id++) {
            assertTrue("game " + id, AdPopUpGames.downloading(id));
        }
        assertFalse(AdPopUpGames.downloading(1008));
    }
}
