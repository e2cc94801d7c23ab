package com.ll.llgame.module.main.view.widget.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import appdata.AppData;
import backend.BackendRule;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.holder.HolderGameListAdItem;

/**
 * The game-list ad pop-up (nothing in the program opens it, so the test shows it over a plain
 * activity): a row per game of AppData.adGameList, each row's receive button starts that game's
 * download, and "receive all" starts the first game's download and closes the pop-up.
 */
@RunWith(RobolectricTestRunner.class)
public class GameListAdPopUpTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private ActivityController<Activity> controller;
    private GameListAdPopUp popUp;

    @Before
    public void showPopUp() {
        AdPopUpGames.removeDownloads(1004, 1005);
        AppData.INSTANCE.setAdGameList(Arrays.asList(AdPopUpGames.game(1004, "剑影江湖"), AdPopUpGames.game(1005, "海岛物语")));
        controller = Robolectric.buildActivity(Activity.class).setup();
        popUp = new GameListAdPopUp(controller.get());
        popUp.show();
        DiscoverPageViews.layout(popUp);
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        AppData.INSTANCE.setAdGameList(null);
        AdPopUpGames.removeDownloads(1004, 1005);
    }

    @Test
    public void aRowsReceiveButtonStartsItsGamesDownloadAndMarksTheRow() throws Exception {
        RecyclerView list = popUp.getBinding().recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        HolderGameListAdItem second = (HolderGameListAdItem) list.findViewHolderForAdapterPosition(1);
        assertEquals("海岛物语果币福利", second.getBinding().tvChildTitle.getText().toString());

        second.getBinding().ivCheck.performClick();
        BackendRule.await(() -> AdPopUpGames.downloading(1005));
        assertTrue(AdPopUpGames.downloading(1005));
        assertFalse(AdPopUpGames.downloading(1004));
        assertEquals("福利已到账, 游戏后台下载中", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.choose_gray, shadowOf(second.getBinding().ivCheck.getDrawable()).getCreatedFromResId());
        assertTrue(popUp.isShow());
    }

    @Test
    public void receiveAllStartsTheFirstGamesDownloadAndCloses() throws Exception {
        popUp.getBinding().imageView2.performClick();
        BackendRule.await(() -> AdPopUpGames.downloading(1004));
        assertTrue(AdPopUpGames.downloading(1004));
        assertFalse(AdPopUpGames.downloading(1005));
        assertEquals("福利一键领取成功", ShadowToast.getTextOfLatestToast());
        assertFalse(popUp.isShow());
    }

    @Test
    public void offlineReceiveAllOnlyTellsTheNetworkIsDownAndStaysOpen() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        popUp.getBinding().imageView2.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_network_unavailable),
                ShadowToast.getTextOfLatestToast());
        assertFalse(AdPopUpGames.downloading(1004));
        assertTrue(popUp.isShow());
    }
}
