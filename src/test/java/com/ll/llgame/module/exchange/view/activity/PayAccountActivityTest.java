package com.ll.llgame.module.exchange.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;
import com.ll.llgame.module.main.view.widget.MineInfoItem;
import com.ll.llgame.module.exchange.view.widget.holder.HolderPaymentMethod;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.model.BuyItem;
import app.trade.model.PayChannelItem;
import app.tabs.TabManager;
import app.trade.model.SyncState;
import backend.BackendRule;

/**
 * Paying for a bought account (PayAccountActivity, opened as the account's page opens it after the
 * buy): the page lists the account and the pay method, whose channel is ticked by its label; the billing stand-in answers unpaid, so the
 * payment is refused with its message, no result page opens and the order waits for payment; one the
 * buyer's balance alone covers is paid from it after the code check. The result page
 * (PayResultActivity) shows the order's reward and opens the order, which shows its account and
 * the download button of its game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PayAccountActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @After
    public void signOut() {
        UserInfoManager.logout();
        // the pay page's choice of channels outlives it unless it finishes (PayAccountActivity.finish)
        SyncState.Companion.getInstance().reset();
    }

    /** player1 buys account 5001 (688.00) from its page; the pay page it opens, once its account and pay method are listed. */
    private PayAccountActivity buyAndOpenThePayPage() throws Exception {
        return buyAndOpenThePayPage(5001L);
    }

    private PayAccountActivity buyAndOpenThePayPage(long accountId) throws Exception {
        rule.signInByLoginAnswer("player1", "secret1");
        UserInfoManager.getUserInfo().setPhoneNum("13700000001");
        ViewJumpManager.openAccountDetailPurchase(accountId);
        Intent detailIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AccountDetailPurchaseActivity detail = Robolectric.buildActivity(AccountDetailPurchaseActivity.class, detailIntent).setup().get();
        BackendRule.await(() -> detail.getExchangeItem() != null);
        detail.findViewById(R.id.secondary_button).performClick();
        ((CheckBox) detail.findViewById(R.id.checkbox)).setChecked(true);
        detail.findViewById(R.id.btn_confirm).performClick();
        BackendRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PayAccountActivity activity = Robolectric.buildActivity(PayAccountActivity.class, intent).setup().get();
        BackendRule.await(() -> activity.adapter.getData().size() == 2);
        return activity;
    }

    /**
     * Buying from the account's page makes the order: its pay page counts down to the order's own
     * deadline, the unpaid payment is refused with the server's message, and the order stays
     * waiting for payment.
     */
    @Test
    public void anUnpaidPaymentIsRefusedAndTheOrderWaitsForPayment() throws Exception {
        PayAccountActivity activity = buyAndOpenThePayPage();
        assertEquals(2, activity.adapter.getData().size());
        assertFalse(activity.countDownFinished);
        DiscoverPageViews.layout(activity.getWindow().getDecorView());
        // WeChat alone: the buyer's balance, ticked at first, is unticked
        DiscoverPageViews.find(activity.binding.getRoot(), activity.getString(R.string.trade_balance_pay)).performClick();
        CheckBox wechat = (CheckBox) DiscoverPageViews.find(activity.binding.getRoot(), activity.getString(R.string.pay_channel_wx));
        wechat.performClick();
        assertTrue(wechat.isChecked());

        activity.binding.textView1.performClick();
        BackendRule.await(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        BuyItem order = BuyItem.parseFrom(activity.getIntent().getByteArrayExtra("INTENT_KEY_BUY_ITEM"));
        ViewJumpManager.openOrderFormDetailWithItem(order.getOrderNumber(), order);
        OrderFormDetailActivity orderPage = Robolectric.buildActivity(OrderFormDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, orderPage.findViewById(R.id.bottom_view).getVisibility());
    }

    /** The pay method offers both of its channels, Alipay and WeChat, and a tap on either row picks it alone. */
    @Test
    public void eachChannelOfThePayMethodCanBePicked() throws Exception {
        PayAccountActivity activity = buyAndOpenThePayPage();
        DiscoverPageViews.layout(activity.getWindow().getDecorView());
        CheckBox alipay = (CheckBox) DiscoverPageViews.find(activity.binding.getRoot(), activity.getString(R.string.pay_channel_zfb));
        CheckBox wechat = (CheckBox) DiscoverPageViews.find(activity.binding.getRoot(), activity.getString(R.string.pay_channel_wx));
        alipay.performClick();
        assertTrue(alipay.isChecked());
        wechat.performClick();
        assertTrue(wechat.isChecked());
        assertFalse(alipay.isChecked());
    }

    /** A pay page opened without its order (no INTENT_KEY_BUY_ITEM) has no list, and closes all the same. */
    @Test
    public void aPayPageOpenedWithoutAnOrderCloses() {
        PayAccountActivity activity = Robolectric.buildActivity(PayAccountActivity.class).setup().get();
        activity.finish();
        assertTrue(activity.isFinishing());
    }

    /** The pay method bound again with other channels (8192 and WeChat 131072): a tick on its first row picks 8192, not the earlier Alipay (1). */
    @Test
    public void thePayMethodBoundAgainPicksItsNewChannel() throws Exception {
        PayAccountActivity activity = buyAndOpenThePayPage();
        HolderPaymentMethod holder = activity.adapter.paymentMethodHolder;
        PayChannelItem again = new PayChannelItem();
        again.setPrice(holder.getData().getPrice());
        again.setTotal(holder.getData().getTotal());
        again.setBalance(holder.getData().getBalance());
        again.setDiscount(holder.getData().getDiscount());
        again.setPayChannel(new ArrayList<>(List.of(8192, 131072)));
        holder.setData(again);
        holder.itemView.findViewById(R.id.layout_second).performClick();
        assertEquals(8192, SyncState.Companion.getInstance().getIndex());
    }

    /** The pay method offers the buyer's own balance, player1's 128.50. */
    @Test
    public void thePayMethodOffersTheBuyersOwnBalance() throws Exception {
        PayAccountActivity activity = buyAndOpenThePayPage();
        DiscoverPageViews.layout(activity.getWindow().getDecorView());
        assertNotNull(DiscoverPageViews.find(activity.binding.getRoot(), activity.getString(R.string.trade_your_balance_str, "128.50")));
    }

    /** The code check the pay page opened: a code typed and 提交. */
    private void submitACode() throws Exception {
        BackendRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountExchangeVerifyCodeActivity.class.getName(), intent.getComponent().getClassName());
        AccountExchangeVerifyCodeActivity verify = Robolectric.buildActivity(AccountExchangeVerifyCodeActivity.class, intent).setup().get();
        rule.typeMarketCode(verify.findViewById(R.id.verify_code_verified_code));
        verify.findViewById(R.id.btn_next).performClick();
    }

    /**
     * player1's balance (128.50) covers account 5002 (120.00): 立即支付 asks to pay ¥120.00 from it;
     * 确认, a code and 提交 pay it from the balance: the result page opens, 8.50 is left, as the
     * mine tab then reads, and the account is sold to him.
     */
    @Test
    public void payingAWholeOrderFromTheBalanceConfirmsItsAmountInYuanAndPaysIt() throws Exception {
        PayAccountActivity activity = buyAndOpenThePayPage(5002L);
        TabManager.getInstance().tabs.clear();
        LLMainActivity main = Robolectric.buildActivity(LLMainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.main_tabs_indicator);
        tabs.getChildAt(TabManager.getInstance().getTabs().size() - 1).performClick();
        TextView balance = main.<MineInfoItem>findViewById(R.id.third_item).binding.price;
        BackendRule.await(() -> balance.getText().toString().equals("¥128.50"));
        // the user info the tab loaded again has no phone: the stand-in's player1 bound none
        UserInfoManager.getUserInfo().setPhoneNum("13700000001");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // pages the main screen opened on its own are not the payment's
        }
        activity.binding.textView1.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("将从余额支付¥120.00，确认支付吗？", shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        submitACode();
        BackendRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(PayResultActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(8.5f, rule.backend.store().users.get(20001L).balance, 0f);
        assertEquals("sold", rule.backend.store().sales.get(1).status);
        BackendRule.await(() -> balance.getText().toString().equals("¥8.50"));
        assertEquals("¥8.50", balance.getText().toString());
    }

    /** With 支付宝 ticked beside a balance short of account 5001 (688.00), the payment goes to billing: 未支付, the balance untouched. */
    @Test
    public void aPaymentWithAlipayIsNotPaidFromTheBalance() throws Exception {
        PayAccountActivity activity = buyAndOpenThePayPage();
        DiscoverPageViews.layout(activity.getWindow().getDecorView());
        DiscoverPageViews.find(activity.binding.getRoot(), activity.getString(R.string.pay_channel_zfb)).performClick();
        activity.binding.textView1.performClick();
        submitACode();
        BackendRule.await(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(128.5f, rule.backend.store().users.get(20001L).balance, 0f);
        assertEquals("bought", rule.backend.store().sales.get(0).status);
    }

    /** player1's order of account 5002: the result page (given the account's id, as the pay page gives it) opens the order, which shows the account's title, pictures, information and date, and the download button of its game (三国战略, 1002). */
    @Test
    public void theResultPageShowsTheRewardAndOpensTheOrderWithItsAccount() throws Exception {
        buyAndOpenThePayPage(5002L);
        ViewJumpManager.openPayResult("5002", "获得 10 积分");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PayResultActivity activity = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.binding.textView1.getVisibility());
        assertEquals("获得 10 积分", activity.binding.textView1.getText().toString());

        activity.binding.textView2.performClick();
        OrderFormDetailActivity order = Robolectric.buildActivity(OrderFormDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView list = order.findViewById(R.id.list_4);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("三国战略 VIP7", ((TextView) order.findViewById(R.id.tv_sell_title)).getText().toString());
        assertEquals(List.of(103, 101, 104), List.of(list.getAdapter().getItemViewType(0),
                list.getAdapter().getItemViewType(1), list.getAdapter().getItemViewType(2)));
        DownloadProgressBar download = order.findViewById(R.id.download_btn);
        assertEquals(View.VISIBLE, download.getVisibility());
        assertEquals(1002L, download.softData.getId());
        assertTrue(download.actionButton.getText().toString().startsWith(order.getString(R.string.download_immediatly)));
    }
}
