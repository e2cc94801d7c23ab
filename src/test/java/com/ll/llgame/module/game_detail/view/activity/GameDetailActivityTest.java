package com.ll.llgame.module.game_detail.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.ll.llgame.R;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.download.hook.core.DownloadManager;
import app.download.hook.core.DownloadTask;
import app.gamedetail.ui.GameInfoView;
import app.game.detail.download.DownloadConfirmTopDesc;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import browse.BackendRule;

/**
 * The game detail page as ViewJumpManager opens it (INTENT_KEY_ID / _PKG_NAME / _APP_NAME): it
 * loads the game from the backend, builds the download part and the modules (with the game's
 * community posts), and its download button starts the download of the game's package.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();
    private ActivityController<GameDetailActivity> controller;

    @Before
    public void startBackend() throws Exception {
        ApiUrls.gameCenterExtUrl = "http://page.api.portal.example/ll_game_center_ext";
    }

    @After
    public void stopBackend() {
        // the page leaves the account listeners, so no later sign-in state change reaches it
        controller.pause().stop().destroy();
    }

    private GameDetailActivity open(long id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class);
        intent.putExtra("INTENT_KEY_ID", id);
        intent.putExtra("INTENT_KEY_PKG_NAME", "");
        intent.putExtra("INTENT_KEY_APP_NAME", "");
        controller = Robolectric.buildActivity(GameDetailActivity.class, intent);
        GameDetailActivity activity = controller.setup().get();
        BackendRule.await(() -> activity.getSoftData() != null);
        return activity;
    }

    @Test
    public void showsTheGameWithItsDownloadPartAndModules() throws Exception {
        GameDetailActivity activity = open(1001);
        assertEquals("星河传说", activity.getSoftData().getBase().getAppName());
        assertEquals(View.VISIBLE, activity.getBinding().headerContainer.getVisibility());
        assertTrue(activity.getBinding().headerContainer.getChildAt(0) instanceof DownloadConfirmTopDesc);
        assertEquals(8, activity.getBinding().contentContainer.getChildCount());
    }

    @Test
    public void aSignInChangeReloadsTheGameIntoTheSameInfoRows() throws Exception {
        GameDetailActivity activity = open(1001);
        GameInfoView info = null;
        for (int i = 0; i < activity.getBinding().contentContainer.getChildCount(); i++) {
            if (activity.getBinding().contentContainer.getChildAt(i) instanceof GameInfoView) {
                info = (GameInfoView) activity.getBinding().contentContainer.getChildAt(i);
            }
        }
        final GameInfoView shown = info;
        final Object before = shown.softDataEx;
        assertEquals(1, shown.getChildCount());

        UserInfoManager.logout();  // the page refreshes for the new sign-in state
        BackendRule.await(() -> shown.softDataEx != before);
        assertTrue(shown.softDataEx != before);
        assertEquals(1, shown.getChildCount());
    }

    @Test
    public void downloadButtonStartsTheDownloadOfTheGamesPackage() throws Exception {
        // on wifi, with storage granted: no mobile-data or permission prompt comes first
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        GameDetailActivity activity = open(1003);
        DownloadConfirmTopDesc header = (DownloadConfirmTopDesc) activity.getBinding().headerContainer.getChildAt(0);
        header.clickDownloadButton();
        // the button asks which package to fetch: the game has only its original one
        Dialog select = ShadowDialog.getLatestDialog();
        select.findViewById(R.id.tv_select_cancel).performClick();
        DownloadTask task = null;
        for (int i = 0; i < 500 && task == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (DownloadTask t : DownloadManager.getInstance().getTaskList()) {
                if (t.getRequest().getUrl().endsWith("/packages/1003.apk")) {
                    task = t;
                }
            }
        }
        assertTrue("no task for the game's package", task != null);
    }
}
