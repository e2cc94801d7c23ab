package com.ll.llgame.module.account.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.ll.llgame.R;

import app.ad.config.UserInfoManager;
import backend.BackendRule;

/**
 * Resetting the password from my info's security row: without a bound phone the old password is
 * asked for and the two new ones must match; the server refuses a wrong old password, and the
 * right one changes the password and signs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPassWordActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void signIn() {
        UserInfoManager.INSTANCE.resetUserInfo();
        rule.signInByLoginAnswer("player1", "secret1");
    }

    @After
    public void signOut() {
        UserInfoManager.logout();
    }

    @Test
    public void oldPasswordIsCheckedThenTheNewOneIsSet() throws Exception {
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        info.findViewById(R.id.security_tv).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(ResetPassWordActivity.class.getName(), next.getComponent().getClassName());

        ResetPassWordActivity reset = Robolectric.buildActivity(ResetPassWordActivity.class, next).setup().get();
        assertEquals(View.GONE, reset.binding.resetPasswordSmsCode.getVisibility());
        reset.binding.resetBtnSubmit.performClick();
        assertEquals(reset.getString(R.string.please_input_original_password), ShadowToast.getTextOfLatestToast());

        reset.binding.resetPasswordOld.setText("secret1");
        reset.binding.resetPasswordNew.setText("newpass1");
        reset.binding.resetPasswordConfirm.setText("newpass2");
        reset.binding.resetBtnSubmit.performClick();
        assertEquals(reset.getString(R.string.psw_devermine_not_equal), ShadowToast.getTextOfLatestToast());

        reset.binding.resetPasswordOld.setText("wrong1");
        reset.binding.resetPasswordConfirm.setText("newpass1");
        reset.binding.resetBtnSubmit.performClick();
        BackendRule.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        reset.binding.resetPasswordOld.setText("secret1");
        reset.binding.resetBtnSubmit.performClick();
        BackendRule.await(() -> !UserInfoManager.getUserInfo().isLoggedIn());
        assertEquals(reset.getString(R.string.string_set_password_success), ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoManager.getUserInfo().isLoggedIn());
        assertNotNull(rule.backend.store().signIn("player1", "newpass1"));
    }
}
