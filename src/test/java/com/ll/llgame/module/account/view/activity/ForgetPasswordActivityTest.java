package com.ll.llgame.module.account.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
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
 * A forgotten password: the phone's sms code proves the account, the set-password page opens with
 * phone and code, and the new password set there is the one that signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @After
    public void signOut() {
        UserInfoManager.logout();
    }

    @Test
    public void verifiedCodeLeadsToANewPassword() throws Exception {
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        activity.binding.inputView1.setText("13800000003");
        activity.binding.inputView2.getRightTextView().performClick();
        BackendRule.await(() -> rule.backend.store().smsCodes.containsKey("13800000003"));
        String sent = rule.backend.store().smsCodes.get("13800000003");
        activity.binding.inputView2.setText(sent);
        activity.findViewById(R.id.btn_forget_next).performClick();
        BackendRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("验证通过，请设置登录密码", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetLoginPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000003", next.getStringExtra("KEY_MOBILE_NUM"));
        assertEquals(sent, next.getStringExtra("KEY_SMS_CODE"));

        SetLoginPasswordActivity setPassword =
                Robolectric.buildActivity(SetLoginPasswordActivity.class, next).setup().get();
        setPassword.binding.passwordInput.setText("newpass1");
        setPassword.binding.confirmPasswordInput.setText("newpass2");
        setPassword.findViewById(R.id.submit_btn).performClick();
        assertEquals(setPassword.getString(R.string.tip_two_password_not_match), ShadowToast.getTextOfLatestToast());

        setPassword.binding.confirmPasswordInput.setText("newpass1");
        setPassword.findViewById(R.id.submit_btn).performClick();
        BackendRule.await(setPassword::isFinishing);
        assertEquals(setPassword.getString(R.string.string_set_password_success), ShadowToast.getTextOfLatestToast());
        assertNull(rule.backend.store().signIn("13800000003", "secret3"));
        assertNotNull(rule.backend.store().signIn("13800000003", "newpass1"));
    }
}
