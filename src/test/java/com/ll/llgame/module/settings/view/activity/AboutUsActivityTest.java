package com.ll.llgame.module.settings.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.ll.llgame.view.activity.SimpleWebViewActivity;

import app.ad.config.UserInfoManager;
import app.data.proto.LoginResult;

/** About us: the version and the signed-in account's serial show, the filing line opens its page. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Before
    public void signIn() {
        UserInfoManager.INSTANCE.resetUserInfo();
        UserInfoManager.onLoginSuccess(LoginResult.newBuilder().setUin(20001L).setLoginKey("k").build(), "player1");
    }

    @After
    public void signOut() {
        UserInfoManager.logout();
    }

    @Test
    public void showsVersionAndAccountAndOpensTheFilingPage() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(activity.binding.versionName.getText().toString().contains("1.0.0"));
        assertTrue(activity.binding.myCommitRecord.getText().toString().contains("20001"));

        activity.binding.myAdviceRecord.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimpleWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://beian.miit.gov.cn", next.getStringExtra("webview_url"));
    }
}
