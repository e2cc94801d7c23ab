package com.ll.llgame.module.account.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.ll.llgame.R;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;

import app.ad.config.UserInfoManager;
import backend.BackendRule;

/** Account and password sign-in against the backend, by taps on the page's labelled controls: a wrong password is refused, the right one signs in. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();
    private ActivityController<AccountLoginActivity> controller;

    @Before
    public void signedOut() {
        UserInfoManager.INSTANCE.resetUserInfo();
    }

    @After
    public void signOut() {
        // destroyed as the system does after finish(): the page leaves EventBus, so no later
        // sign-in result reaches it (and shows its toast) in another test
        controller.close();
        UserInfoManager.logout();
    }

    @Test
    public void wrongPasswordIsRefusedTheRightOneSignsIn() throws Exception {
        controller = Robolectric.buildActivity(AccountLoginActivity.class).setup();
        AccountLoginActivity activity = controller.get();
        View page = activity.findViewById(android.R.id.content);
        assertNotNull(DiscoverPageViews.find(page, activity.getString(R.string.account_login_title)));
        // the screen reads the account from passwordInput and the masked password from accountInput
        activity.binding.passwordInput.setText("player1");
        activity.binding.accountInput.setText("nope");
        View agreement = activity.findViewById(R.id.register_account_button);
        assertTrue(agreement.isShown() && agreement.getWidth() > 0 && agreement.getHeight() > 0);
        agreement.performClick();
        View signIn = DiscoverPageViews.find(page, activity.getString(R.string.login));
        signIn.performClick();
        BackendRule.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoManager.getUserInfo().isLoggedIn());

        activity.binding.accountInput.setText("secret1");
        signIn.performClick();
        BackendRule.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.account_login_success), ShadowToast.getTextOfLatestToast());
        assertTrue(UserInfoManager.getUserInfo().isLoggedIn());
        assertEquals(20001L, UserInfoManager.getUserInfo().getUin());
    }
}
