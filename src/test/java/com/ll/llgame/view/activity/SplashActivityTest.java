package com.ll.llgame.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.module.main.view.activity.LLMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.util.common.prefs.PrefsUtil;

/** The start: splash, the privacy sheet on the first run only, then the main screen with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String KEY_PRIVACY = "KEY_OF_PRIVACY_POLICY_ADMIT_NEW";

    /** No network: the splash asks for no ad and nothing reaches a host. */
    @Before
    public void offline() {
        // The tab fragments are kept by the TabManager singleton: each test starts with new ones.
        app.tabs.TabManager.getInstance().tabs.clear();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstRunAgreeingStoresConsentAndOpensMainWithTabs() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        assertTrue(sheet.isShowing());
        assertNull(nextStarted());

        sheet.findViewById(R.id.btn_agree).performClick();
        idle();

        assertFalse(sheet.isShowing());
        assertTrue(PrefsUtil.getBoolean(KEY_PRIVACY, false));
        Intent main = nextStarted();
        assertNotNull(main);
        assertEquals(LLMainActivity.class.getName(), main.getComponent().getClassName());

        LLMainActivity activity = Robolectric.buildActivity(LLMainActivity.class, main).setup().get();
        idle();
        ViewGroup tabs = activity.findViewById(R.id.main_tabs_indicator);
        assertTrue(tabs.getChildCount() > 0);
    }

    @Test
    public void refusingReopensNoticeAndStartsNothing() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_refuse).performClick();
        idle();

        assertFalse(sheet.isShowing());
        assertFalse(PrefsUtil.getBoolean(KEY_PRIVACY, false));
        assertNull(nextStarted());
    }

    @Test
    public void secondRunSkipsTheSheet() {
        PrefsUtil.putBoolean(KEY_PRIVACY, true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();

        assertNull(ShadowDialog.getLatestDialog());
        Intent main = nextStarted();
        assertNotNull(main);
        assertEquals(LLMainActivity.class.getName(), main.getComponent().getClassName());
    }

    /** At 360x640dp the sheet opens with its two buttons above the screen's edge. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void firstRunSheetShowsBothButtons() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        int screenBottom = sheet.getWindow().getDecorView().getHeight();
        int[] at = new int[2];
        for (int id : new int[] {R.id.btn_agree, R.id.btn_refuse}) {
            View button = sheet.findViewById(id);
            button.getLocationOnScreen(at);
            assertTrue(at[1] + button.getHeight() <= screenBottom);
        }
    }

    @Test
    public void firstRunSheetIsTitledWithWhatItAsks() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title);
        assertEquals("用户协议与隐私政策", title.getText().toString());
    }
}
