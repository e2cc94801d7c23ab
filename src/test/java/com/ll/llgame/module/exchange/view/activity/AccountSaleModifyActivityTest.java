package com.ll.llgame.module.exchange.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.config.ViewJumpManager;
import app.model.GameInfo;
import app.model.SaleItem;
import app.proto.model.SaleDetail;
import backend.BackendRule;

/**
 * Changing a sale (AccountSaleModifyActivity, as ViewJumpManager.openAccountSaleModify opens it):
 * the stored sale fills the page, and the changed sale goes to the verify-code page as a
 * modification (type 3) of the same sale.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSaleModifyActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void theStoredSaleIsShownAndTheChangeGoesToTheVerifyCode() throws Exception {
        ViewJumpManager.openAccountSaleModify(SaleItem.newBuilder().setSaleDetail(SaleDetail.newBuilder()
                .setSaleId(5002).setGameInfo(GameInfo.newBuilder().setGameName("三国战略").setGameUin("uin-2").setPrice(30))).build(), 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AccountSaleModifyActivity activity = Robolectric.buildActivity(AccountSaleModifyActivity.class, intent).setup().get();
        BackendRule.await(() -> activity.getBinding().inputAccountInfoTitle.getEditText().length() > 0);
        assertEquals("三国战略 VIP7", activity.getBinding().inputAccountInfoTitle.getEditText().getText().toString());
        assertEquals("一区", activity.getBinding().inputWidget3.getEditText().getText().toString());

        activity.getBinding().inputWidget1.getEditText().setText("99");
        activity.getBinding().textView4.performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountExchangeVerifyCodeActivity.class.getName(), next.getComponent().getClassName());
        SaleItem sent = SaleItem.parseFrom(next.getByteArrayExtra("INTENT_KEY_OF_MODIFY_SALE_ITEM"));
        assertEquals(3, sent.getModifyType());
        assertEquals(5002, sent.getSaleDetail().getSaleId());
        assertEquals(9900L, sent.getSaleDetail().getPrice());
    }
}
