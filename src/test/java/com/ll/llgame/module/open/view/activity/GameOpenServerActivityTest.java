package com.ll.llgame.module.open.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import app.ad.config.ViewJumpManager;
import app.channel.ApiUrls;
import app.pay.data.PayOrderData;
import com.ll.llgame.R;
import org.robolectric.shadows.ShadowToast;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import backend.BackendRule;

/** The open servers of a game, as "my games" opens them (ViewJumpManager.jumpToGameServer). */
@RunWith(RobolectricTestRunner.class)
public class GameOpenServerActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void startBackend() throws Exception {
        ApiUrls.gameCenterExtUrl = "http://page.api.portal.example/ll_game_center_ext";
    }

    @Test
    public void listsTheServersOfTheGame() throws Exception {
        ViewJumpManager.jumpToGameServer(1005);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GameOpenServerActivity.class.getName(), intent.getComponent().getClassName());

        GameOpenServerActivity activity = Robolectric.buildActivity(GameOpenServerActivity.class, intent).setup().get();
        BackendRule.await(() -> !activity.mRecyclerPage.getAdapter().getData().isEmpty());
        assertEquals(8, activity.mRecyclerPage.getAdapter().getData().size());
        PayOrderData first = (PayOrderData) activity.mRecyclerPage.getAdapter().getData().get(0);
        assertEquals("S1", first.getContent());
    }

    @Test
    public void remindingSignedOutAsksToSignInFirst() throws Exception {
        ViewJumpManager.jumpToGameServer(1005);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GameOpenServerActivity activity = Robolectric.buildActivity(GameOpenServerActivity.class, intent).setup().get();
        BackendRule.await(() -> activity.findViewById(R.id.tv_game_open_server_button) != null);

        activity.findViewById(R.id.tv_game_open_server_button).performClick();
        BackendRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
