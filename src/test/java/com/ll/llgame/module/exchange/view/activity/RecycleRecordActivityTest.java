package com.ll.llgame.module.exchange.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import backend.BackendRule;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;

/**
 * Recycling (AccountRecycleActivity: the games whose accounts can be recycled) and its records
 * (RecycleRecordActivity), each opened as ViewJumpManager opens it for a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class RecycleRecordActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private void signIn() {
        rule.signInByLoginAnswer("player2", "secret2");
    }

    @After
    public void signOut() {
        UserInfoManager.logout();
    }

    /** Each game with accounts once; an account opens the detail with its vouchers, and agreeing goes on to the verify code. */
    @Test
    public void recyclingListsEachGameOnceAndAnAgreedAccountGoesOnToTheVerifyCode() throws Exception {
        signIn();
        ViewJumpManager.openAccountRecycle(false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AccountRecycleActivity activity = Robolectric.buildActivity(AccountRecycleActivity.class, intent).setup().get();

        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(com.ll.llgame.R.id.recycler_view_15);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        BackendRule.await(() -> adapter.getData().size() > 0);
        assertEquals(2, adapter.getData().size());

        DiscoverPageViews.layout(list);
        DiscoverPageViews.click(DiscoverPageViews.find(list, "星河传说 70级战士"));
        Intent detailIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(250, detailIntent.getIntExtra("COMMON_VOUCHER_ALL_VALUE", 0));
        AccountRecycleDetailActivity detail = Robolectric.buildActivity(AccountRecycleDetailActivity.class, detailIntent).setup().get();
        android.view.View page = detail.getWindow().getDecorView();
        DiscoverPageViews.layout(page);
        ((android.widget.CheckBox) page.findViewById(com.ll.llgame.R.id.agreement_check_box)).setChecked(true);
        page.findViewById(com.ll.llgame.R.id.confirm_button).performClick();

        Intent verify = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountExchangeVerifyCodeActivity.class.getName(), verify.getComponent().getClassName());
    }

    /** player2 recycles his account 星河传说 70级战士 for the universal voucher, through its detail and verify code; the detail, once it closes. */
    private AccountRecycleDetailActivity recycleTheWarrior() throws Exception {
        signIn();
        ViewJumpManager.instance.openAccountRecycleDetail(RuntimeEnvironment.getApplication(),
                app.model.GameUin.newBuilder().setName("星河传说 70级战士").build(), 250, 500);
        AccountRecycleDetailActivity detail = Robolectric.buildActivity(AccountRecycleDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        android.view.View page = detail.getWindow().getDecorView();
        DiscoverPageViews.layout(page);
        page.findViewById(com.ll.llgame.R.id.universal_tab).performClick();
        ((android.widget.CheckBox) page.findViewById(com.ll.llgame.R.id.agreement_check_box)).setChecked(true);
        page.findViewById(com.ll.llgame.R.id.confirm_button).performClick();
        AccountExchangeVerifyCodeActivity verify = Robolectric.buildActivity(AccountExchangeVerifyCodeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        rule.typeMarketCode(verify.findViewById(com.ll.llgame.R.id.verify_code_verified_code));
        verify.findViewById(com.ll.llgame.R.id.btn_next).performClick();
        backend.Store store = rule.backend.store();
        BackendRule.await(() -> !"owned".equals(store.sales.get(3).status));
        BackendRule.await(detail::isFinishing);
        return detail;
    }

    /** The universal voucher chosen: the recycling page closes, the account (one not on sale) leaves the recycling list, its voucher (half its price) is the user's, and the records list it. */
    @Test
    public void aRecycledAccountLeavesTheMarketForTheChosenVoucher() throws Exception {
        AccountRecycleDetailActivity detail = recycleTheWarrior();
        backend.Store store = rule.backend.store();
        assertTrue(detail.isFinishing());
        assertEquals("recycled", store.sales.get(3).status);
        backend.Store.Voucher voucher = store.vouchers.get(store.vouchers.size() - 1);
        assertEquals(25000, voucher.amount);
        assertEquals(20002L, voucher.ownerUin);

        ViewJumpManager.openRecycleRecord();
        RecycleRecordActivity records = Robolectric.buildActivity(RecycleRecordActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        BackendRule.await(() -> records.adapter.getData().size() > 0);
        assertEquals(1, records.adapter.getData().size());
        assertEquals(5004L, ((app.trade.model.RecycleLogItem) records.adapter.getData().get(0)).getRecycleLogItem().getId());
    }

    /** Redeem on a recycled account's record asks its price; the dialog's Redeem buys it back: it is his again, not on sale, and the voucher its recycling gave is taken back. */
    @Test
    public void aRecycledAccountIsBoughtBackFromItsRecord() throws Exception {
        recycleTheWarrior();
        backend.Store.SaleAccount sale = rule.backend.store().sales.get(3);
        backend.Store.Voucher voucher = rule.backend.store().vouchers.get(rule.backend.store().vouchers.size() - 1);
        ViewJumpManager.openRecycleRecord();
        RecycleRecordActivity records = Robolectric.buildActivity(RecycleRecordActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        BackendRule.await(() -> records.adapter.getData().size() > 0);
        DiscoverPageViews.layout(records.getWindow().getDecorView());
        android.app.Dialog verifying = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        DiscoverPageViews.click(DiscoverPageViews.find(records.getWindow().getDecorView(), records.getString(com.ll.llgame.R.string.recycle_redeem)));
        BackendRule.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != verifying);
        android.app.Dialog price = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(DiscoverPageViews.find(price.getWindow().getDecorView(), "赎回需支付50000金币"));
        DiscoverPageViews.click(DiscoverPageViews.find(price.getWindow().getDecorView(),
                records.getString(com.ll.llgame.R.string.mine_gold_item_recycle_record_retry)));
        BackendRule.await(() -> "owned".equals(sale.status));

        assertEquals("owned", sale.status);
        assertFalse(rule.backend.store().vouchers.contains(voucher));
        BackendRule.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != price);
        assertNotNull(DiscoverPageViews.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                records.getString(com.ll.llgame.R.string.mine_gold_item_recycle_record_success)));
    }
}
