package com.ll.llgame.module.settings.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.view.activity.UpdateDialogActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.BackendRule;

/** Settings: the rows open their pages, the update check against the backend, and the debug rows stay hidden in a release build. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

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
    public void updateCheckAsksTheBackendAndOffersANewerVersionWithTheRedPoint() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.settingBinding.checkUpdateItem.performClick();
        BackendRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        View redPoint = activity.settingBinding.checkUpdateItem.getChildAt(1);
        assertEquals(View.GONE, redPoint.getVisibility());

        rule.backend.store().cloudSwitches.put("app_update", Map.of("version", "1.1.0", "content", "新增账号交易",
                "download_url", "http://cdn.llgame.example/app/llgame.apk"));
        activity.settingBinding.checkUpdateItem.performClick();
        BackendRule.await(() -> redPoint.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, redPoint.getVisibility());
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        UpdateDialogActivity dialog = Robolectric.buildActivity(UpdateDialogActivity.class, next).setup().get();
        assertEquals("新增账号交易", ((TextView) dialog.updateDialog.findViewById(R.id.content)).getText().toString());
    }
}
