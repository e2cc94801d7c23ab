package com.ll.llgame.module.account.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GameInputView;

import app.ad.config.UserInfoManager;
import backend.BackendRule;

/**
 * Binding a phone: an empty code is refused, the code sent to the phone binds it to the signed-in
 * account; re-binding checks the current phone's code first, then binds the new number.
 */
@RunWith(RobolectricTestRunner.class)
public class GPPhoneBindActivityTest {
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
    public void sentCodeBindsThePhone() throws Exception {
        GPPhoneBindActivity activity = Robolectric.buildActivity(GPPhoneBindActivity.class).setup().get();
        GameInputView phone = activity.findViewById(R.id.input_2);
        GameInputView code = activity.findViewById(R.id.input_sms_code);
        phone.setText("13700000007");
        activity.findViewById(R.id.tv_get).performClick();
        assertEquals(activity.getString(R.string.string_input_verification_code_tip), ShadowToast.getTextOfLatestToast());

        code.getRightTextView().performClick();
        BackendRule.await(() -> rule.backend.store().smsCodes.containsKey("13700000007"));
        code.setText(rule.backend.store().smsCodes.get("13700000007"));
        activity.findViewById(R.id.tv_get).performClick();
        BackendRule.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("手机绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13700000007", UserInfoManager.getUserInfo().getPhoneNum());
    }

    private GPPhoneBindActivity next(android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(GPPhoneBindActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GPPhoneBindActivity.class, intent).setup().get();
    }

    @Test
    public void reBindingChecksTheCurrentPhoneThenBindsTheNewNumber() throws Exception {
        UserInfoManager.INSTANCE.resetUserInfo();
        rule.signInByLoginAnswer("13800000003", "secret3");
        UserInfoManager.getUserInfo().setPhoneNum("13800000003");
        GPPhoneBindActivity bound = Robolectric.buildActivity(GPPhoneBindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GPPhoneBindActivity.class).putExtra("type", 3)).setup().get();
        bound.findViewById(R.id.tv_get).performClick();
        GPPhoneBindActivity check = next(bound);
        GameInputView code = check.findViewById(R.id.input_sms_code);
        code.getRightTextView().performClick();
        BackendRule.await(() -> rule.backend.store().smsCodes.containsKey("13800000003"));
        code.setText("000000");
        check.findViewById(R.id.tv_get).performClick();
        BackendRule.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(check.isFinishing());

        code.setText(rule.backend.store().smsCodes.get("13800000003"));
        check.findViewById(R.id.tv_get).performClick();
        BackendRule.await(check::isFinishing);
        GPPhoneBindActivity bind = next(check);  // the new number's page
        ((GameInputView) bind.findViewById(R.id.input_2)).setText("13700000008");
        GameInputView newCode = bind.findViewById(R.id.input_sms_code);
        newCode.getRightTextView().performClick();
        BackendRule.await(() -> rule.backend.store().smsCodes.containsKey("13700000008"));
        newCode.setText(rule.backend.store().smsCodes.get("13700000008"));
        bind.findViewById(R.id.tv_get).performClick();
        BackendRule.await(bind::isFinishing);
        assertEquals("13700000008", UserInfoManager.getUserInfo().getPhoneNum());
        assertEquals(MyInfoActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
