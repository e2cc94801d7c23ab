package com.ll.llgame.module.account.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GameInputView;

import app.ad.config.UserInfoManager;
import browse.BackendRule;

/** Binding a phone: an empty code is refused, the code sent to the phone binds it to the signed-in account. */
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
}
