package com.ll.llgame.module.account.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

import app.ad.config.UserInfoManager;
import backend.BackendRule;

/** Registering a user name: the form's checks, a taken name refused by the server, a new one registered and signed in. */
@RunWith(RobolectricTestRunner.class)
public class AccountRegisterActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void signedOut() {
        UserInfoManager.INSTANCE.resetUserInfo();
    }

    @After
    public void signOut() {
        UserInfoManager.logout();
    }

    @Test
    public void takenNameIsRefusedANewOneIsRegistered() throws Exception {
        AccountRegisterActivity activity = Robolectric.buildActivity(AccountRegisterActivity.class).setup().get();
        activity.binding.phoneInput.setText("player1");
        activity.binding.passwordInput.setText("abc12345");
        activity.binding.codeInput.setText("abc12346");
        activity.findViewById(R.id.btn_register_next).performClick();
        assertEquals(activity.getString(R.string.register_password2_are_not_the_same), ShadowToast.getTextOfLatestToast());

        activity.binding.codeInput.setText("abc12345");
        activity.binding.iconImage.setSelected(false);
        activity.findViewById(R.id.iv_auth_confirm3).performClick();  // the agreement box
        assertTrue(activity.binding.iconImage.isSelected());
        activity.findViewById(R.id.btn_register_next).performClick();
        BackendRule.await(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户名已存在", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.binding.phoneInput.setText("newplayer");
        activity.findViewById(R.id.btn_register_next).performClick();
        BackendRule.await(activity::isFinishing);
        assertEquals(activity.getString(R.string.string_register_success), ShadowToast.getTextOfLatestToast());
        assertTrue(UserInfoManager.getUserInfo().isLoggedIn());
        assertEquals("newplayer", UserInfoManager.getUserInfo().getUserName());
        assertNotNull(rule.backend.store().signIn("newplayer", "abc12345"));
    }
}
