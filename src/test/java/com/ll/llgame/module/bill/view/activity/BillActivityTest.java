package com.ll.llgame.module.bill.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.data.proto.LoginResult;
import browse.BackendRule;
import com.ll.llgame.module.bill.view.fragment.BillRecordBaseFragment;

/** The bill (BillActivity, as ViewJumpManager.openBill opens it): the recharge records of the user. */
@RunWith(RobolectricTestRunner.class)
public class BillActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @After
    public void signOut() {
        UserInfoManager.logout();
    }

    @Test
    public void theIncomeTabListsTheRecharges() throws Exception {
        rule.backend.store().signIn("player1", "secret1");
        UserInfoManager.onLoginSuccess(LoginResult.newBuilder().setUin(20001L)
                .setLoginKey(rule.backend.store().signedIn.loginKey).build(), "player1");
        ViewJumpManager.openBill(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BillActivity activity = Robolectric.buildActivity(BillActivity.class, intent).setup().get();

        BillRecordBaseFragment income = (BillRecordBaseFragment) activity.getSupportFragmentManager().getFragments().get(0);
        BackendRule.await(() -> income.getListSize() >= 2);
        assertEquals(2, income.getListSize());
    }
}
