package com.ll.llgame.module.heavy_recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.home.model.DownloadSoftItem;
import app.model.AppInfo;
import app.model.SoftData;
import backend.BackendServer;
import backend.BackendRule;

/** The heavy recommend screen: one game above the games recommended with it, and its download bar. */
@RunWith(RobolectricTestRunner.class)
public class HeavyRecommendActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private static Intent intentFor(SoftData game) {
        return new Intent(RuntimeEnvironment.getApplication(), HeavyRecommendActivity.class)
                .putExtra("INTENT_KEY_SOFT_DATA", game.toByteArray());
    }

    private static final SoftData GAME = SoftData.newBuilder().setAppId(1003)
            .setBase(AppInfo.newBuilder().setAppName("消消乐园").setPkgName("com.example.matchpark")).build();

    @Test
    public void listsTheRecommendedGamesShowsTheBarAndOpensTheDetail() throws Exception {
        HeavyRecommendActivity activity = Robolectric.buildActivity(HeavyRecommendActivity.class, intentFor(GAME))
                .setup().get();
        BaseQuickAdapter<?, ?> adapter = activity.mRecyclerPage.getAdapter();
        BackendRule.await(() -> !adapter.getData().isEmpty());

        // the games recommended for game 1003: first the other one of its category
        assertEquals("海岛物语", ((DownloadSoftItem) adapter.getData().get(0)).getSoftData().getBase().getAppName());
        assertEquals(rule.backend.store().games.size() - 1, adapter.getData().size());
        assertEquals(View.GONE, activity.mTitleBar.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_download_and_game_detail).getVisibility());

        activity.findViewById(R.id.tv_game_detail).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aFailedLoadKeepsTheDownloadBarHidden() throws Exception {
        rule.backend.register(1531, (request, store) -> BackendServer.Reply.error(1, "busy"));
        HeavyRecommendActivity activity = Robolectric.buildActivity(HeavyRecommendActivity.class, intentFor(GAME))
                .setup().get();
        BaseQuickAdapter<?, ?> adapter = activity.mRecyclerPage.getAdapter();
        BackendRule.await(() -> !adapter.isLoading());

        assertTrue(adapter.getData().isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_download_and_game_detail).getVisibility());
    }
}
