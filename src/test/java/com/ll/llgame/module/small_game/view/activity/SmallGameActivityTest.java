package com.ll.llgame.module.small_game.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;

import com.ll.llgame.R;
import com.ll.llgame.module.small_game.service.SmallGamePreLoadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.config.UserInfoManager;
import backend.BackendRule;

/** Small games: the page starts the preloading and its rank button opens the rank page. */
@RunWith(RobolectricTestRunner.class)
public class SmallGameActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void setUp() throws Exception {
        rule.signIn("player1", "secret1");
    }

    @After
    public void tearDown() {
        UserInfoManager.getUserInfo().setLoggedIn(false);
    }

    @Test
    public void startsThePreloadAndOpensTheRankPage() throws Exception {
        SmallGameActivity activity = Robolectric.buildActivity(SmallGameActivity.class).setup().get();
        Intent preload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SmallGamePreLoadService.class.getName(), preload.getComponent().getClassName());

        activity.findViewById(R.id.image_view2).performClick();
        Intent rank = shadowOf(activity).getNextStartedActivity();
        assertEquals("排行榜", rank.getStringExtra("webview_title"));
    }

    @Test
    public void drawsUnderATransparentStatusBar() {
        SmallGameActivity activity = Robolectric.buildActivity(SmallGameActivity.class).setup().get();
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
    }
}
