package com.ll.llgame.module.small_game.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ll.llgame.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import backend.BackendTestKit;
import backend.BackendRule;

/** Small games (V2): the running season shows its time and ends the loading; a signed-in start opens the game. */
@RunWith(RobolectricTestRunner.class)
public class SmallGameV2ActivityTest {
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
    public void showsTheSeasonAndStartsTheGame() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewJumpManager.openSmallGame(host, "test");
        Intent intent = shadowOf(host).getNextStartedActivity();
        SmallGameV2Activity activity = Robolectric.buildActivity(SmallGameV2Activity.class, intent).setup().get();

        TextView time = activity.findViewById(R.id.iv_small_game_time);
        BackendTestKit.waitFor(() -> time.getVisibility() == View.VISIBLE);
        assertTrue(time.getText().toString().contains("本赛季进行中"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());  // the loading ends with the season's answer

        activity.findViewById(R.id.image_view4).performClick();
        BackendTestKit.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(SmallGameContainer.class.getName(), game.getComponent().getClassName());
        assertTrue(game.getStringExtra("GAME_URL").endsWith("ll_small_game_play"));
    }
}
