package com.ll.llgame.module.common.view.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.ll.llgame.module.account.view.activity.PhoneVerifyCodeLoginActivity;
import com.ll.llgame.module.common.model.LikeData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ad.config.UserInfoManager;
import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class LikeButtonTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void aSignedOutTapOpensSignIn() {
        UserInfoManager.INSTANCE.resetUserInfo();
        LikeButton button = new LikeButton(RuntimeEnvironment.getApplication());
        LikeData data = new LikeData(11102);
        data.setPostId(9001);
        button.setLikeData(data);
        button.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhoneVerifyCodeLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aDisabledButtonOnlyCallsItsDisableListener() {
        LikeButton button = new LikeButton(RuntimeEnvironment.getApplication());
        LikeData data = new LikeData(11102);
        button.setLikeData(data);
        int[] disabled = {0};
        button.setDisableClickListener(v -> disabled[0]++);
        button.performClick();
        assertEquals(1, disabled[0]);
        assertEquals(0, data.getLikeStatus());
        assertEquals(0, data.getLikeCount());
    }
}
