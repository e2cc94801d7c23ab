package com.ll.llgame.module.account.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import org.robolectric.shadows.ShadowToast;

import com.ll.llgame.R;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;
import com.ll.llgame.view.widget.GameInputView;

import app.ad.config.UserInfoManager;
import backend.BackendRule;

/**
 * Phone and sms-code sign-in: the code is sent, a wrong code is refused, the sent one signs in a new phone, which is
 * offered to set a password first; a phone a user bound signs him in.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerifyCodeLoginActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();
    private ActivityController<PhoneVerifyCodeLoginActivity> controller;

    @Before
    public void signedOut() {
        UserInfoManager.INSTANCE.resetUserInfo();
    }

    @After
    public void signOut() {
        // the page leaves EventBus, as after the system destroys it, so later tests' sign-ins miss it
        controller.close();
        UserInfoManager.logout();
    }

    @Test
    public void sentCodeSignsInAWrongOneIsRefused() throws Exception {
        controller = Robolectric.buildActivity(PhoneVerifyCodeLoginActivity.class).setup();
        PhoneVerifyCodeLoginActivity activity = controller.get();
        activity.binding.iptPhoneNumber.setText("13912345678");
        assertTrue(activity.binding.ivPhoneVerifyCodeLogin.isShown() && activity.binding.ivPhoneVerifyCodeLogin.getWidth() > 0);
        activity.binding.ivPhoneVerifyCodeLogin.setSelected(true);
        activity.binding.vPhoneVerifyCode.getRightTextView().performClick();
        BackendRule.await(() -> rule.backend.store().smsCodes.containsKey("13912345678")
                && activity.getString(R.string.string_sms_code_send_success).equals(ShadowToast.getTextOfLatestToast()));
        String sent = rule.backend.store().smsCodes.get("13912345678");
        assertNotNull(sent);
        assertEquals(activity.getString(R.string.string_sms_code_send_success), ShadowToast.getTextOfLatestToast());

        activity.binding.vPhoneVerifyCode.setText("000000".equals(sent) ? "111111" : "000000");
        View signIn = DiscoverPageViews.find(activity.findViewById(android.R.id.content), activity.getString(R.string.login));
        signIn.performClick();
        BackendRule.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoManager.getUserInfo().isLoggedIn());

        // a new phone is registered without a password: the set-password page opens first, and skipping it signs in
        activity.binding.vPhoneVerifyCode.setText(sent);
        signIn.performClick();
        BackendRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SetLoginPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("type", 0));
        assertTrue(UserInfoManager.getUserInfo().isLoggedIn());
        assertEquals("13912345678", UserInfoManager.getUserInfo().getUserName());

        SetLoginPasswordActivity setPassword =
                Robolectric.buildActivity(SetLoginPasswordActivity.class, next).setup().get();
        setPassword.findViewById(R.id.skip_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setPassword.isFinishing());
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.login_successful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBoundPhoneSignsInTheUserWhoBoundIt() throws Exception {
        long player1 = rule.signInByLoginAnswer("player1", "secret1").uin;
        GPPhoneBindActivity bind = Robolectric.buildActivity(GPPhoneBindActivity.class).setup().get();
        ((GameInputView) bind.findViewById(R.id.input_2)).setText("13700000011");
        GameInputView bindCode = bind.findViewById(R.id.input_sms_code);
        bindCode.getRightTextView().performClick();
        BackendRule.await(() -> rule.backend.store().smsCodes.containsKey("13700000011"));
        bindCode.setText(rule.backend.store().smsCodes.get("13700000011"));
        bind.findViewById(R.id.tv_get).performClick();
        BackendRule.await(bind::isFinishing);
        UserInfoManager.logout();
        int users = rule.backend.store().users.size();

        controller = Robolectric.buildActivity(PhoneVerifyCodeLoginActivity.class).setup();
        PhoneVerifyCodeLoginActivity activity = controller.get();
        activity.binding.iptPhoneNumber.setText("13700000011");
        activity.binding.ivPhoneVerifyCodeLogin.setSelected(true);
        activity.binding.vPhoneVerifyCode.getRightTextView().performClick();
        BackendRule.await(() -> activity.getString(R.string.string_sms_code_send_success).equals(ShadowToast.getTextOfLatestToast()));
        activity.binding.vPhoneVerifyCode.setText(rule.backend.store().smsCodes.get("13700000011"));
        DiscoverPageViews.find(activity.findViewById(android.R.id.content), activity.getString(R.string.login)).performClick();
        BackendRule.await(() -> UserInfoManager.getUserInfo().isLoggedIn());
        assertEquals(player1, UserInfoManager.getUserInfo().getUin());
        assertEquals(users, rule.backend.store().users.size());
    }
}
