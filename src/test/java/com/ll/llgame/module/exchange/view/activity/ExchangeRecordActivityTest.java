package com.ll.llgame.module.exchange.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.ll.llgame.R;

import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.trade.model.SaleItem;
import app.util.TimeFormatter;
import backend.BackendRule;
import com.ll.llgame.module.exchange.view.fragment.SaleRecordFragment;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;

/**
 * The exchange records (ExchangeRecordActivity, opened on the sales tab as the SX mine tab and
 * the sale list open it): the seller's tab lists the accounts they put up, each with when it was put up, and an account on sale offers its labelled cancel;
 * one taken off sale is put back on sale.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeRecordActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @After
    public void signOut() {
        UserInfoManager.logout();
    }

    @Test
    public void theSalesTabListsTheSellersAccounts() throws Exception {
        rule.signInByLoginAnswer("player2", "secret2");
        ViewJumpManager.openExchangeRecord(1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ExchangeRecordActivity activity = Robolectric.buildActivity(ExchangeRecordActivity.class, intent).setup().get();

        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        SaleRecordFragment sales = (SaleRecordFragment) activity.fragments[1];
        BackendRule.await(() -> sales.getRecordAdapter() != null && sales.getRecordAdapter().getData().size() >= 3);
        assertEquals(3, sales.getRecordAdapter().getData().size());
        assertEquals("星河传说 80级满装", ((SaleItem) sales.getRecordAdapter().getData().get(0)).getSaleItem().getTitle());
        DiscoverPageViews.layout(sales.getView());
        long listed = rule.backend.store().sales.get(0).listedAt;
        assertNotNull(DiscoverPageViews.find(sales.getView(), TimeFormatter.format(listed * 1000L)));
        DiscoverPageViews.find(sales.getView(), activity.getString(R.string.exchange_record_cancel_sale)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** An account taken off sale (its cancel confirmed) goes back on sale by its 上架 and the verify code. */
    @Test
    public void anAccountTakenOffSaleGoesBackOnSale() throws Exception {
        SaleRecordFragment sales = openSales();
        ExchangeRecordActivity activity = (ExchangeRecordActivity) sales.getActivity();
        DiscoverPageViews.find(sales.getView(), activity.getString(R.string.exchange_record_cancel_sale)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_btn_ok).performClick();
        BackendRule.await(() -> ((SaleItem) sales.getRecordAdapter().getData().get(0)).getSaleItem().getStatus() == 5);
        DiscoverPageViews.layout(sales.getView());
        DiscoverPageViews.find(sales.getView(), activity.getString(R.string.exchange_record_put_on_sale)).performClick();
        AccountExchangeVerifyCodeActivity verify = Robolectric.buildActivity(AccountExchangeVerifyCodeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        rule.typeMarketCode(verify.findViewById(R.id.verify_code_verified_code));
        verify.findViewById(R.id.btn_next).performClick();

        BackendRule.await(() -> "on_sale".equals(rule.backend.store().sales.get(0).status));
        assertEquals("on_sale", rule.backend.store().sales.get(0).status);
    }

    /** An account taken off sale is edited by its 修改 (the modify page, then the verify code): its new price kept, still off sale. */
    @Test
    public void anAccountTakenOffSaleIsEditedByItsModify() throws Exception {
        rule.backend.store().sales.get(0).status = "off_sale";
        SaleRecordFragment sales = openSales();
        ExchangeRecordActivity activity = (ExchangeRecordActivity) sales.getActivity();
        DiscoverPageViews.find(sales.getView(), activity.getString(R.string.exchange_record_modify)).performClick();
        AccountSaleModifyActivity modify = Robolectric.buildActivity(AccountSaleModifyActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        BackendRule.await(() -> modify.getBinding().inputAccountInfoTitle.getEditText().length() > 0);
        modify.getBinding().inputWidget1.getEditText().setText("700");
        modify.getBinding().textView4.performClick();
        AccountExchangeVerifyCodeActivity verify = Robolectric.buildActivity(AccountExchangeVerifyCodeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        rule.typeMarketCode(verify.findViewById(R.id.verify_code_verified_code));
        verify.findViewById(R.id.btn_next).performClick();

        BackendRule.await(verify::isFinishing);
        assertTrue(verify.isFinishing());
        assertEquals(70000, rule.backend.store().sales.get(0).price);
        assertEquals("off_sale", rule.backend.store().sales.get(0).status);
    }

    /** player2's sale records, as the sale list opens them, laid out once loaded. */
    private SaleRecordFragment openSales() throws Exception {
        rule.signInByLoginAnswer("player2", "secret2");
        ViewJumpManager.openExchangeRecord(1);
        ExchangeRecordActivity activity = Robolectric.buildActivity(ExchangeRecordActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        SaleRecordFragment sales = (SaleRecordFragment) activity.fragments[1];
        BackendRule.await(() -> sales.getRecordAdapter() != null && sales.getRecordAdapter().getData().size() >= 3);
        DiscoverPageViews.layout(sales.getView());
        return sales;
    }
}
