package com.ll.llgame.module.bill.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.common.MoneyFormatter;
import app.common.StringUtils2;
import backend.BackendRule;
import com.ll.llgame.R;
import com.ll.llgame.module.bill.view.adapter.holder.BillConsumeHolder;
import com.ll.llgame.module.bill.view.fragment.OutlayRecordFragment;
import com.ll.llgame.module.bill.view.fragment.BillRecordBaseFragment;
import com.ll.llgame.module.gp_pay.ui.RechargeActivity;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;
import com.tengtren.api.PayApi;
import backend.BackendTestKit;

/**
 * The bill (BillActivity, as ViewJumpManager.openBill opens it): the recharge records of the user,
 * cleared only after the confirm dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class BillActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @After
    public void signOut() {
        UserInfoManager.logout();
    }

    private BillActivity open() {
        rule.signInByLoginAnswer("player1", "secret1");
        ViewJumpManager.openBill(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(BillActivity.class, intent).setup().get();
    }

    @Test
    public void theIncomeTabListsTheRecharges() throws Exception {
        // player1's own recharge orders: the store's two and a new one
        rule.backend.store().recharges.get(20001L).add(0, common.proto.model.RechargeLog.newBuilder()
                .setOrderNo("R1").setAmount(12f).setPayTime(System.currentTimeMillis() / 1000).build());
        BillActivity activity = open();
        BillRecordBaseFragment income = (BillRecordBaseFragment) activity.getSupportFragmentManager().getFragments().get(0);
        BackendRule.await(() -> income.getListSize() >= 3);
        assertEquals(3, income.getListSize());
    }

    @Test
    public void aPaidRechargeJoinsTheRecordsAndAnUnpaidOneDoesNot() throws Exception {
        rule.signInByLoginAnswer("player1", "secret1");
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        rule.backend.payCenter().setNextOrderPaid();
        for (int i = 0; i < 2; i++) {
            // The recharge screen's preset 50 through NowPay: the first order paid, the second not.
            RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
            BackendTestKit.waitFor(() -> recharge.channelAdapter.getItemCount() == 2);
            DiscoverPageViews.layout(recharge.binding.recyclerView);
            Object before = PayApi.getInstance().getLastRequest();
            recharge.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
            BackendTestKit.waitFor(() -> PayApi.getInstance().getLastRequest() != before && !recharge.paying);
        }
        BillActivity activity = open();
        BillRecordBaseFragment income = (BillRecordBaseFragment) activity.getSupportFragmentManager().getFragments().get(0);
        BackendRule.await(() -> income.getListSize() >= 3);
        assertEquals(3, income.getListSize());
        assertEquals(50f, rule.backend.store().recharges.get(20001L).get(0).getAmount(), 0f);
    }

    @Test
    public void clearingAfterTheConfirmEmptiesTheRecords() throws Exception {
        BillActivity activity = open();
        BillRecordBaseFragment income = (BillRecordBaseFragment) activity.getSupportFragmentManager().getFragments().get(0);
        BackendRule.await(() -> income.getListSize() >= 2);
        View clear = activity.findViewById(R.id.tv_title_right_text);
        assertEquals(View.VISIBLE, clear.getVisibility());

        clear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendRule.await(() -> income.getListSize() == 0 && "清空记录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, income.getListSize());
        assertEquals("清空记录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOutlayRecordShowsEachPartsTypeAndAmountInTheirViews() throws Exception {
        // player1's purchase, paid with 6 of his balance
        BillActivity activity = open();
        ((ViewPager) activity.findViewById(R.id.activity_common_view_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        OutlayRecordFragment outlay = null;
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OutlayRecordFragment) {
                outlay = (OutlayRecordFragment) fragment;
            }
        }
        OutlayRecordFragment page = outlay;
        BackendRule.await(() -> page.getListSize() >= 1);
        DiscoverPageViews.layout(page.binding.recyclerView);
        BillConsumeHolder holder = (BillConsumeHolder) page.binding.recyclerView.findViewHolderForAdapterPosition(0);
        RecyclerView parts = holder.viewBinding.recordList;
        DiscoverPageViews.layout(parts);
        View part = parts.getChildAt(0);
        assertEquals(activity.getString(R.string.consumer_currency_type),
                ((TextView) part.findViewById(R.id.typeText)).getText().toString());
        assertEquals(StringUtils2.format(activity.getString(R.string.common_money_unit), MoneyFormatter.format(6f)),
                ((TextView) part.findViewById(R.id.payAmountText)).getText().toString());
    }
}
