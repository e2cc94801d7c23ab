package com.ll.llgame.module.account.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.ll.llgame.R;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;

/** Sign-in pages refuse empty fields, in the order the code checks them, before any request. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivitiesTest {
    private ActivityController<?> controller;

    @After
    public void destroy() {
        // the sign-in pages leave EventBus, as after the system destroys them, so later tests'
        // sign-in results do not reach them
        controller.close();
    }

    private <T extends android.app.Activity> T open(Class<T> page) {
        ActivityController<T> opened = Robolectric.buildActivity(page).setup();
        controller = opened;
        return opened.get();
    }

    @Test
    public void phoneCodeLoginNeedsPhoneThenCode() {
        PhoneVerifyCodeLoginActivity activity = open(PhoneVerifyCodeLoginActivity.class);
        activity.onLoginSuccess();
        assertEquals(activity.getString(R.string.please_input_phone), ShadowToast.getTextOfLatestToast());

        activity.binding.iptPhoneNumber.setText("13812345678");
        activity.onLoginSuccess();
        assertEquals(activity.getString(R.string.please_input_sms_code), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneCodeLoginNeedsTheAgreement() {
        PhoneVerifyCodeLoginActivity activity = open(PhoneVerifyCodeLoginActivity.class);
        activity.binding.iptPhoneNumber.setText("13812345678");
        activity.binding.vPhoneVerifyCode.setText("123456");
        activity.binding.ivPhoneVerifyCodeLogin.setSelected(false);
        activity.onLoginSuccess();
        assertEquals("请查阅并确认《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountLoginNeedsPasswordThenAccount() {
        AccountLoginActivity activity = open(AccountLoginActivity.class);
        activity.onLoginSuccess();
        assertEquals(activity.getString(R.string.account_nick_no), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCodePagesShowTheSendCodeLinkAndSubmitReachesItsHandler() {
        PhoneVerifyCodeLoginActivity login = open(PhoneVerifyCodeLoginActivity.class);
        TextView loginSendCode = login.binding.vPhoneVerifyCode.findViewById(R.id.action_text);
        assertEquals(View.VISIBLE, loginSendCode.getVisibility());
        assertEquals(login.getString(R.string.get_sms_code), loginSendCode.getText().toString());
        controller.close();

        AccountVerifyCodeActivity verify = open(AccountVerifyCodeActivity.class);
        TextView sendCode = verify.binding.codeInput.findViewById(R.id.action_text);
        assertEquals(View.VISIBLE, sendCode.getVisibility());
        assertEquals(verify.getString(R.string.get_sms_code), sendCode.getText().toString());
        verify.binding.secondTextView.performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRegisterLinksOpenTheRegisterPage() {
        AccountLoginActivity account = open(AccountLoginActivity.class);
        account.findViewById(R.id.tv_problem).performClick();
        assertEquals(AccountRegisterActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        controller.close();

        PhoneVerifyCodeLoginActivity phone = open(PhoneVerifyCodeLoginActivity.class);
        phone.findViewById(R.id.first_text_corner).performClick();
        assertEquals(AccountRegisterActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBottomLinksAreLabelledAndSwitchingAccountIsRefusedWithoutOnePass() {
        AccountLoginActivity account = open(AccountLoginActivity.class);
        assertNotNull(DiscoverPageViews.find(account.binding.loginBottomLayout, account.getString(R.string.login_bottom_phone)));
        controller.close();

        PhoneVerifyCodeLoginActivity phone = open(PhoneVerifyCodeLoginActivity.class);
        DiscoverPageViews.find(phone.binding.app, phone.getString(R.string.login_bottom_switch_account)).performClick();
        assertEquals("暂不支持", ShadowToast.getTextOfLatestToast());
    }
}
