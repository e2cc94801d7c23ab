package com.ll.llgame.module.gp_pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.pay.view.activity.PayWebViewActivity;
import com.tengtren.api.PayApi;
import com.tengtren.api.enums.PayStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import account.check.LoginManager;
import app.ad.config.UserInfoManager;
import app.client.main.module.pay.model.PayResult;
import app.core.base.module.pay.model.PayOrderResult;
import app.pay.center.GPPayCenter;
import app.pay.center.PayCallbackManager;
import backend.BackendTestKit;
import backend.BackendRule;

/**
 * Recharging platform coins (RechargeActivity): the pay center offers its channels, a tap on NowPay
 * orders the amount at the pay center and pays it through the NowPay SDK (the stand-in: unpaid
 * unless the test sets it); a tap on SwiftPass opens the pay center's page for the order.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();
    private final int[] finished = {-1};

    @Before
    public void setUp() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        GPPayCenter.getInstance().setPayObserver(result -> finished[0] = result.mErrCode);
    }

    @After
    public void tearDown() {
        GPPayCenter.getInstance().setPayObserver(null);
        UserInfoManager.INSTANCE.resetUserInfo();
    }

    @Test
    public void theBalanceLineIsTheSignedInUsersOwn() throws Exception {
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        LoginManager.loginWithAccount("player1", "secret1", "");
        BackendTestKit.waitFor(() -> activity.binding.seventhText.getText().toString().equals("128.50 余额，奖励 12.80"));
        LoginManager.loginWithAccount("player2", "secret2", "");
        BackendTestKit.waitFor(() -> activity.binding.seventhText.getText().toString().equals("36.00 余额，奖励 2.50"));
    }

    /** Opens the page, waits for the channels and taps one with the preset 50: 0 NowPay, 1 SwiftPass. */
    private RechargeActivity tapChannel(int position) throws Exception {
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        BackendTestKit.waitFor(() -> activity.channelAdapter.getItemCount() == 2);
        assertEquals(View.VISIBLE, activity.binding.scrollView.getVisibility());
        RecyclerView list = activity.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return activity;
    }

    private RechargeActivity rechargeThroughNowPay() throws Exception {
        Object before = PayApi.getInstance().getLastRequest();
        RechargeActivity activity = tapChannel(0);
        BackendTestKit.waitFor(() -> PayApi.getInstance().getLastRequest() != before && !activity.paying);
        return activity;
    }

    @Test
    public void aNowPayRechargeIsOrderedAndStaysUnpaid() throws Exception {
        rechargeThroughNowPay();
        String orderNo = PayApi.getInstance().getLastRequest().orderNo;
        assertTrue(orderNo, orderNo.startsWith("NO"));
        String orderId = orderNo.substring(2);
        assertEquals("order_id=" + orderId + "&amount=50.0", PayApi.getInstance().getLastRequest().payData);
        assertFalse(rule.backend.payCenter().isPaid(orderId));
        // The failure dialog waits for the user; nothing is reported as paid.
        assertEquals(-1, finished[0]);
    }

    @Test
    public void aPaymentTheChannelConfirmsFinishesAsPaid() throws Exception {
        PayApi.getInstance().setTestResult(PayStatus.SUCCESS);
        rechargeThroughNowPay();
        BackendTestKit.waitFor(() -> finished[0] == 0);
    }

    @Test
    public void aSwiftPassRechargeOpensThePayCentersPayPage() throws Exception {
        RechargeActivity activity = tapChannel(1);
        BackendTestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_btn_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_btn_ok).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayWebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("webview_url");
        assertTrue(url, url.startsWith("http://sdk.api.portal.example/swiftpass/pay?order_id="));
        assertFalse(rule.backend.payCenter().isPaid(url.substring(url.indexOf('=') + 1)));
        // Leaving the pay page unpaid (back) ends the payment as cancelled.
        PayResult back = new PayResult();
        back.code = 6001;
        PayCallbackManager.getInstance().notifyResult(back);
        BackendTestKit.waitFor(() -> finished[0] == 4);
    }

    @Test
    public void aPointTypedOverAPresetAmountDeselectsIt() throws Exception {
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        activity.binding.firstText.performClick();
        assertTrue(activity.binding.firstText.isSelected());
        activity.binding.inputView.getEditText().setText(".");
        assertFalse(activity.binding.firstText.isSelected());
    }

    @Test
    public void anOrderRefusedForAnExpiredLoginLetsTheUserRechargeAgain() throws Exception {
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        activity.paying = true;
        PayOrderResult expired = new PayOrderResult();
        expired.code = 1001;
        activity.onOrderResult(expired, 50f);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.paying);
    }
}
