package com.ll.llgame.module.exchange.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.data.model.GoodsInfo;
import app.model.BuyItem;
import app.model.Item;
import browse.BackendRule;

/**
 * Paying for a bought account (PayAccountActivity, opened as ViewJumpManager.openPayAccount opens
 * it): the page lists the account and the pay method; the billing stand-in answers unpaid, so the
 * payment is refused with its message and no result page opens. The result page
 * (PayResultActivity) shows the order's reward and opens the order.
 */
@RunWith(RobolectricTestRunner.class)
public class PayAccountActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @After
    public void signOut() {
        UserInfoManager.logout();
    }

    @Test
    public void anUnpaidPaymentIsRefusedWithTheServersMessage() throws Exception {
        rule.signInByLoginAnswer("player1", "secret1");
        ViewJumpManager.openPayAccount(BuyItem.newBuilder().setItemId("5001")
                .setGoodsInfo(GoodsInfo.newBuilder().setGoodsId(5001L))
                .setItem(Item.newBuilder().setId(5001).setPrice(688f)).build());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PayAccountActivity activity = Robolectric.buildActivity(PayAccountActivity.class, intent).setup().get();
        BackendRule.await(() -> activity.adapter.getData().size() == 2);
        assertEquals(2, activity.adapter.getData().size());

        activity.binding.textView1.performClick();
        BackendRule.await(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theResultPageShowsTheRewardAndOpensTheOrder() {
        ViewJumpManager.openPayResult("O5001", "获得 10 积分");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PayResultActivity activity = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.binding.textView1.getVisibility());
        assertEquals("获得 10 积分", activity.binding.textView1.getText().toString());

        activity.binding.textView2.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderFormDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
