package com.ll.llgame.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import com.ll.llgame.R;
import com.ll.llgame.module.main.view.activity.LLMainActivity;

import app.channel.ApiUrls;
import app.channel.AppConfig;
import app.util.common.prefs.PrefsUtil;
import backend.BackendRule;

/** The splash ad of the channel shows on a later start, and tapping it opens its game in the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    @Rule
    public BackendRule rule = new BackendRule();

    /** The test server's addresses are plain http, so the splash-ad address reaches the stand-in too. */
    @Before
    public void testServer() {
        app.tabs.TabManager.getInstance().tabs.clear();
        ApiUrls.INSTANCE.switchServer(true);
    }

    @After
    public void releaseServer() {
        ApiUrls.INSTANCE.switchServer(false);
    }

    @Test
    public void channelAdShowsAndOpensItsGame() throws Exception {
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("id", 5);
        ad.put("showType", 1);
        ad.put("pic_url", "http://img.portal.example/images/splash5.png");
        ad.put("game_id", 1001);
        rule.backend.store().splashAds.put(AppConfig.sdkAppId, ad);
        PrefsUtil.putBoolean("KEY_OF_PRIVACY_POLICY_ADMIT_NEW", true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View adLayout = splash.findViewById(R.id.ad_layout);
        BackendRule.await(() -> adLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, adLayout.getVisibility());

        splash.findViewById(R.id.ad_click_area).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (main != null && !LLMainActivity.class.getName().equals(main.getComponent().getClassName())) {
            main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(LLMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1001, main.getIntExtra("INTENT_GAME_ID", 0));
        assertTrue(splash.isFinishing());
    }

    /** No ad for the channel, answered after the splash went on waiting for it: the main screen opens once, also while the finished splash is still there. */
    @Test
    public void laterStartWithoutAdOpensMainOnce() throws Exception {
        PrefsUtil.putBoolean("KEY_OF_PRIVACY_POLICY_ADMIT_NEW", true);
        ActivityController<SplashActivity> controller;
        // The stand-in answers the ad once the splash has gone on to wait for it, as on a phone.
        synchronized (rule.backend.store()) {
            controller = Robolectric.buildActivity(SplashActivity.class).setup();
        }
        for (int i = 0; i < 100 && !controller.get().isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));  // the finished splash not yet destroyed

        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LLMainActivity.class.getName(), main.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
