package com.ll.llgame.module.settings.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ad.config.ConfigUtils;

/** Settings: the rows open their pages, the update check, and the debug rows stay hidden in a release build. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void aboutRowOpensAboutUs() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.settingBinding.aboutItem.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void debugRowsHiddenInRelease() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, activity.settingBinding.debugModeLayout.getVisibility());
        assertEquals(View.GONE, activity.settingBinding.channelLayout.getVisibility());
    }

    @Test
    public void updateCheckShowsRedPointOnlyForNewVersion() {
        ConfigUtils.setHasNewVersion(false);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.settingBinding.checkUpdateItem.performClick();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        View redPoint = activity.settingBinding.checkUpdateItem.getChildAt(1);
        assertEquals(View.GONE, redPoint.getVisibility());

        ConfigUtils.setHasNewVersion(true);
        activity.settingBinding.checkUpdateItem.performClick();
        assertEquals(View.VISIBLE, redPoint.getVisibility());
    }
}
