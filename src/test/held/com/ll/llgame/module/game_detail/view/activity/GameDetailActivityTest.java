package com.ll.llgame.module.game_detail.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.channel.ApiUrls;
import app.download.hook.core.DownloadManager;
import app.download.hook.core.DownloadTask;
import app.game.detail.download.DownloadConfirmTopDesc;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The game detail page as ViewJumpManager opens it (INTENT_KEY_ID / _PKG_NAME / _APP_NAME): it
 * loads the game from the backend, builds the download part and the modules, and its download
 * button starts the download of the game's package.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer().start(0);
        backend.useAsProxy();
        ApiUrls.gameCenterExtUrl = "http://page.api.portal.example/ll_game_center_ext";
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static GameDetailActivity open(long id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class);
        intent.putExtra("INTENT_KEY_ID", id);
        intent.putExtra("INTENT_KEY_PKG_NAME", "");
        intent.putExtra("INTENT_KEY_APP_NAME", "");
        ActivityController<GameDetailActivity> controller = Robolectric.buildActivity(GameDetailActivity.class, intent);
        GameDetailActivity activity = controller.setup().get();
        for (int i = 0; i < 500 && activity.getSoftData() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void downloadButtonStartsTheDownloadOfTheGamesPackage() throws Exception {
        GameDetailActivity activity = open(1003);
        DownloadConfirmTopDesc header = (DownloadConfirmTopDesc) activity.getBinding().headerContainer.getChildAt(0);
        header.clickDownloadButton();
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
        assertFalse("no task for the game's package", task == null);
    }
}
