package com.ll.llgame.module.exchange.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ad.config.ViewJumpManager;
import app.model.GameInfo;
import app.model.SaleItem;
import app.model.SoftData;
import app.proto.model.SaleDetail;
import backend.BackendRule;

/**
 * Selling an account: the account-info page (AccountSaleCreateActivity, opened as
 * ViewJumpManager.openAccountSaleCreate opens it) hands the filled sale to the verify-code page,
 * and refuses a sale that lacks the server, a price of at least 6 or a title of 5 characters.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSaleCreateActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private AccountSaleCreateActivity open() {
        ViewJumpManager.openAccountSaleCreate(SoftData.getDefaultInstance(),
                GameInfo.newBuilder().setGameName("星河传说").setGameUin("uin-1").setPrice(30).build(), 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(AccountSaleCreateActivity.class, intent).setup().get();
    }

    private static void fill(AccountSaleCreateActivity activity, String server, String price, String title) {
        activity.getBinding().inputWidget3.getEditText().setText(server);
        activity.getBinding().inputWidget1.getEditText().setText(price);
        activity.getBinding().inputAccountInfoTitle.getEditText().setText(title);
        activity.getBinding().textView4.performClick();
    }

    @Test
    public void aFilledSaleGoesOnToTheVerifyCode() throws Exception {
        AccountSaleCreateActivity activity = open();
        fill(activity, "一区", "12.5", "满级账号 全套装备");

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountExchangeVerifyCodeActivity.class.getName(), next.getComponent().getClassName());
        SaleDetail sale = SaleItem.parseFrom(next.getByteArrayExtra("INTENT_KEY_OF_SALE_ITEM")).getSaleDetail();
        assertEquals("一区", sale.getServerName());
        assertEquals(1250L, sale.getPrice());
        assertEquals("满级账号全套装备", sale.getTitle());
        assertEquals("uin-1", sale.getGameInfo().getGameUin());
    }

    /** The fee line under the price: 5% with 5元 at least, and what the seller gets after it. */
    @Test
    public void theFeeLineSaysWhatTheSellerGets() throws Exception {
        AccountSaleCreateActivity activity = open();
        activity.getBinding().inputWidget1.getEditText().setText("288");
        assertEquals("手续费5.00%（最低5.00元），实际到账273.60元", activity.getBinding().textView6.getText().toString());
        activity.getBinding().inputWidget1.getEditText().setText("20");
        assertEquals("手续费5.00%（最低5.00元），实际到账15.00元", activity.getBinding().textView6.getText().toString());
    }

    @Test
    public void aMissingFieldIsRefused() throws Exception {
        AccountSaleCreateActivity activity = open();
        fill(activity, "", "12.5", "满级账号全套装备");
        assertEquals("请填写正确的所在区服", ShadowToast.getTextOfLatestToast());
        fill(activity, "一区", "5", "满级账号全套装备");
        assertEquals("请填写正确的售价", ShadowToast.getTextOfLatestToast());
        fill(activity, "一区", "12.5", "满级 账号");
        assertEquals("请填写正确的标题", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** In fast sale the title bar's back arrow closes the empty page. */
    @Test
    public void theBackArrowClosesAFastSale() throws Exception {
        ViewJumpManager.openAccountSaleCreate(SoftData.getDefaultInstance(),
                GameInfo.newBuilder().setGameName("星河传说").setGameUin("uin-1").setPrice(30).build(), 1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AccountSaleCreateActivity activity = Robolectric.buildActivity(AccountSaleCreateActivity.class, intent).setup().get();
        activity.getBinding().titleBar.findViewById(com.ll.llgame.R.id.left_img).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBackArrowsOfTheVerifyCodeAndCommitSuccessPagesCloseThem() throws Exception {
        fill(open(), "一区", "12.5", "满级账号 全套装备");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AccountExchangeVerifyCodeActivity verify = Robolectric.buildActivity(AccountExchangeVerifyCodeActivity.class, next).setup().get();
        verify.findViewById(com.ll.llgame.R.id.left_img).performClick();
        assertTrue(verify.isFinishing());
        AccountCommitSuccessActivity done = Robolectric.buildActivity(AccountCommitSuccessActivity.class).setup().get();
        done.findViewById(com.ll.llgame.R.id.left_img).performClick();
        assertTrue(done.isFinishing());
    }
}
