package com.ll.llgame.module.recharge_welfare.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.llgame.module.recharge_welfare.adapter.model.RechargeVoucherData;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.model.AppInfo;
import app.model.GameInfo;
import app.pay.dialog.CouponPayDialog;
import app.proto.message.PayOrderRequest;
import app.model.SoftData;
import app.recharge.model.DiscountItem;
import app.recharge.model.ProductInfoItem;
import backend.BackendTestKit;
import backend.BackendRule;

/**
 * A game's recharge welfare (ViewJumpManager.openRechargeWelfare): its recharge discount from the
 * card-info request, then its vouchers and its activity, once; a discounted recharge is ordered at its
 * discounted price.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeWelfareActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void setUp() throws Exception {
        rule.signIn("player1", "secret1");
    }

    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.resetUserInfo();
    }

    /** Opens the welfare page of game 1001 as the game pages do, and waits for its list. */
    private RechargeWelfareActivity open() throws Exception {
        SoftData game = SoftData.newBuilder().setAppId(1001).setGameId(1001)
                .setBase(AppInfo.newBuilder().setAppName("星河传说").setPackageName("com.example.starlegend"))
                .setGameInfo(GameInfo.newBuilder().setAppName("星河传说").setPkgName("com.example.starlegend")).build();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewJumpManager.openRechargeWelfare(host, game);
        Intent intent = shadowOf(host).getNextStartedActivity();
        RechargeWelfareActivity activity =
                Robolectric.buildActivity(RechargeWelfareActivity.class, intent).setup().get();
        BackendTestKit.waitFor(() -> !adapter(activity).getData().isEmpty());
        return activity;
    }

    private static BaseQuickAdapter<?, ?> adapter(RechargeWelfareActivity activity) {
        RecyclerView list = BackendTestKit.findList(activity.getWindow().getDecorView());
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    @Test
    public void showsTheDiscountThenTheVouchersAndTheActivity() throws Exception {
        RechargeWelfareActivity activity = open();
        List<?> rows = adapter(activity).getData();
        assertTrue(rows.get(0) instanceof DiscountItem);
        assertEquals(1, rows.stream().filter(r -> r instanceof RechargeVoucherData).count());
        assertTrue(rows.get(rows.size() - 1) instanceof ProductInfoItem);
        assertEquals(android.view.View.VISIBLE, activity.findViewById(com.ll.llgame.R.id.recharge_welfare).getVisibility());
    }

    @Test
    public void aDiscountedRechargeOffersThePayChannelsAndStaysUnpaid() throws Exception {
        RechargeWelfareActivity activity = open();
        RechargeWelfareWidget coupon = activity.findViewById(com.ll.llgame.R.id.recharge_welfare);
        coupon.binding.input.setText("100");
        coupon.binding.actionView.performClick();
        BackendTestKit.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CouponPayDialog
                && ShadowDialog.getLatestDialog().isShowing());
        CouponPayDialog dialog = (CouponPayDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, dialog.items.size());
        assertTrue(dialog.tipText.getText().toString().endsWith("您当前拥有128.5果币"));
        // The game's name heads the dialog, above its channels.
        assertEquals("星河传说", dialog.itemTitle.getText().toString());
        int[] title = new int[2];
        int[] channels = new int[2];
        dialog.itemTitle.getLocationInWindow(title);
        dialog.recyclerView.getLocationInWindow(channels);
        assertTrue(title[1] + dialog.itemTitle.getHeight() <= channels[1]);

        // Paying from the balance: the pay center answers the order unpaid, the dialog closes with reason 2.
        dialog.adapter.listener.onPayButtonClick();
        BackendTestKit.waitFor(() -> dialog.dismissReason == 2 && !dialog.isShowing());
    }

    @Test
    public void aDiscountedRechargeOrdersItsDiscountedPriceAndProduct() throws Exception {
        RechargeWelfareActivity activity = open();
        RechargeWelfareWidget coupon = activity.findViewById(com.ll.llgame.R.id.recharge_welfare);
        coupon.binding.input.setText("100");
        coupon.binding.actionView.performClick();
        PayOrderRequest order = payThroughFirstChannel(rule, "¥80.00");
        assertEquals(80f, order.getPayAmount(), 0f);
        assertNotEquals("0", order.getItemId());
    }

    @Test
    public void aRechargeThePayCenterRefusesClosesItsLoadingDialogWithoutAPayDialog() throws Exception {
        RechargeWelfareActivity activity = open();
        // the pay center's answer to the recharge's order (a bare packet, -1056): code 1, no pay info
        rule.backend.register(-1056, (request, store) ->
                backend.BackendServer.Reply.ok(app.proto.message.PayEnvelope.newBuilder().setCode(1).build()));
        RechargeWelfareWidget coupon = activity.findViewById(com.ll.llgame.R.id.recharge_welfare);
        coupon.binding.input.setText("100");
        coupon.binding.actionView.performClick();
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        BackendTestKit.waitFor(() -> !loading.isShowing());
        assertEquals(loading, ShadowDialog.getLatestDialog());
    }

    /**
     * Waits for the coupon pay dialog showing price, taps its first channel and waits until the
     * payment ends unpaid (reason 2): the order the pay center got, which stays unpaid.
     */
    static PayOrderRequest payThroughFirstChannel(BackendRule rule, String price) throws Exception {
        BackendTestKit.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CouponPayDialog
                && ShadowDialog.getLatestDialog().isShowing());
        CouponPayDialog dialog = (CouponPayDialog) ShadowDialog.getLatestDialog();
        assertEquals(price, dialog.priceText.getText().toString());
        dialog.adapter.listener.onChannelClick(dialog.items.get(0));
        BackendTestKit.waitFor(() -> dialog.dismissReason == 2);
        PayOrderRequest order = rule.backend.payCenter().lastOrder();
        assertFalse(rule.backend.payCenter().isPaid(order.getOrderId()));
        return order;
    }

    @Test
    public void theBuyBlockSitsAboveTheListLabelledAndItsAmountTakesDigitsOnly() throws Exception {
        RechargeWelfareActivity activity = open();
        RechargeWelfareWidget coupon = activity.findViewById(com.ll.llgame.R.id.recharge_welfare);
        assertTrue(coupon.getHeight() > 0);
        assertTrue(coupon.getBottom() <= BackendTestKit.findList(activity.getWindow().getDecorView()).getTop());
        assertEquals(activity.getString(com.ll.llgame.R.string.recharge_title), coupon.binding.actionView.getText().toString());
        type(coupon.binding.input, "12.5");
        assertEquals("125", coupon.binding.input.getText().toString());
    }

    @Test
    public void tenDigitsTypedStopAtFiveWhoseRechargeIsOfferedAtItsDiscountedTotal() throws Exception {
        RechargeWelfareActivity activity = open();
        RechargeWelfareWidget coupon = activity.findViewById(com.ll.llgame.R.id.recharge_welfare);
        type(coupon.binding.input, "9998699999");
        assertEquals("99986", coupon.binding.input.getText().toString());
        coupon.binding.actionView.performClick();
        BackendTestKit.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CouponPayDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // the total is right to the cent at five digits: 79988.80 less player1's 128.50 coins
        assertEquals("¥79860.3", ((CouponPayDialog) ShadowDialog.getLatestDialog()).totalText.getText().toString());
    }

    /** Types text into field key by key, as a keyboard does. */
    static void type(android.widget.TextView field, String text) {
        for (android.view.KeyEvent key : android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD)
                .getEvents(text.toCharArray())) {
            field.dispatchKeyEvent(key);
        }
    }

    @Test
    public void theListEndsAfterItsLastPage() throws Exception {
        RechargeWelfareActivity activity = open();
        RecyclerView list = BackendTestKit.findList(activity.getWindow().getDecorView());
        for (int i = 0; i < 10; i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            BackendTestKit.waitFor(() -> !adapter(activity).isLoading());
        }
        assertEquals(1, adapter(activity).getData().stream().filter(r -> r instanceof ProductInfoItem).count());
    }
}
