package com.ll.llgame.module.game_detail.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.channel.ApiUrls;
import app.model.DravoNiaItem;
import app.model.SoftData;
import app.model.SoftDataEx;
import com.ll.llgame.module.game_detail.contract.GameDetailRefreshView;
import com.ll.llgame.module.game_detail.contract.GameDetailView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import backend.BackendRule;

/** The detail page's presenter loads the game from the backend: first load, unknown game, refresh. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailPresenterImplTest {
    @Rule
    public BackendRule rule = new BackendRule();

    /** Records what the presenter tells the page. */
    private static final class Page implements GameDetailView, GameDetailRefreshView {
        SoftData shown;
        SoftData refreshed;
        int failed;
        int loaded;

        @Override public Activity getActivity() { return null; }
        @Override public void onLoadFailed() { failed++; }
        @Override public void onLoadSuccess() { loaded++; }
        @Override public void onShowLoading() { }
        @Override public void onHideLoading() { }
        @Override public void setSoftData(SoftData data) { shown = data; }
        @Override public void updateSoftDataEx(SoftDataEx softDataEx) { }
        @Override public void onDravoNiaLoaded(DravoNiaItem floatPoint, DravoNiaItem floatAd, int type) { }
        @Override public void refreshSoftData(SoftData data, SoftDataEx softDataEx) { refreshed = data; }
    }

    @Before
    public void startBackend() throws Exception {
        ApiUrls.gameCenterExtUrl = "http://page.api.portal.example/ll_game_center_ext";
    }

    @Test
    public void firstLoadShowsTheGameByIdOrByPackage() throws Exception {
        Page page = new Page();
        GameDetailPresenterImpl presenter = new GameDetailPresenterImpl(page);
        presenter.setAppId(1002);
        presenter.setPkgName("");
        presenter.requestData();
        BackendRule.await(() -> page.shown != null || page.failed > 0);
        assertNotNull(page.shown);
        assertEquals("三国战略", page.shown.getBase().getAppName());
        assertEquals(1, page.loaded);

        Page byPackage = new Page();
        GameDetailPresenterImpl second = new GameDetailPresenterImpl(byPackage);
        second.setPkgName("com.example.matchpark");
        second.requestData();
        BackendRule.await(() -> byPackage.shown != null || byPackage.failed > 0);
        assertEquals(1003, byPackage.shown.getId());
    }

    @Test
    public void unknownGameShowsTheFailedStatusAndARefreshKeepsThePage() throws Exception {
        Page page = new Page();
        GameDetailPresenterImpl presenter = new GameDetailPresenterImpl(page);
        presenter.setAppId(999999);
        presenter.requestData();
        BackendRule.await(() -> page.failed > 0 || page.shown != null);
        assertEquals(1, page.failed);
        assertNull(page.shown);

        presenter.refresh();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("a failed refresh is silent", 1, page.failed);
    }

    @Test
    public void refreshGivesTheModulesTheNewDataInsteadOfRebuildingThePage() throws Exception {
        Page page = new Page();
        GameDetailPresenterImpl presenter = new GameDetailPresenterImpl(page);
        presenter.setAppId(1001);
        presenter.refresh();
        BackendRule.await(() -> page.refreshed != null);
        assertEquals(1001, page.refreshed.getId());
        assertNull(page.shown);
    }
}
