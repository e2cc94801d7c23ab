package com.ll.llgame.module.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ll.llgame.module.pay.api.GPSDKGamePayment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ad.config.ViewJumpManager;
import app.pay.center.PayCallbackManager;
import app.pay.swiftpass.SwiftpassOrder;
import backend.BackendTestKit;
import backend.BackendRule;

/**
 * The SwiftPass pay page (PayWebViewActivity): back from the pay page, it asks the pay center how
 * the order stands and reports a paid order as 9000; an unpaid one keeps the page open.
 */
@RunWith(RobolectricTestRunner.class)
public class PayWebViewActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();
    private final int[] reported = {-1};

    @Before
    public void setUp() throws Exception {
        PayCallbackManager.getInstance().setCallback(result -> reported[0] = result.code);
    }

    @After
    public void tearDown() {
        PayCallbackManager.getInstance().setCallback(null);
    }

    /**
     * Opens the pay page of order as SwiftpassPay does, leaves it and comes back: mode 1 in the app
     * (the recharge screen's orders), mode 0 in the system browser (the pay dialog's orders).
     */
    private PayWebViewActivity payAndComeBack(String orderId, int mode) {
        SwiftpassOrder order = new SwiftpassOrder(new GPSDKGamePayment(),
                "http://pay.api.portal.example/swiftpass/pay?order_id=" + orderId, mode);
        order.orderId = orderId;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewJumpManager.openPayWebView(host, order.url, order, order.mode == 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<PayWebViewActivity> page =
                Robolectric.buildActivity(PayWebViewActivity.class, intent).setup();
        page.pause().resume();
        return page.get();
    }

    @Test
    public void aPaidOrderReports9000AndCloses() throws Exception {
        rule.backend.payCenter().setPaid("PC41");
        PayWebViewActivity page = payAndComeBack("PC41", 1);
        BackendTestKit.waitFor(() -> reported[0] == 9000);
        assertTrue(page.isFinishing());
    }

    @Test
    public void anUnpaidOrderKeepsThePageOpen() throws Exception {
        PayWebViewActivity page = payAndComeBack("PC42", 1);
        BackendTestKit.waitFor(() -> !page.isPaying);
        assertEquals(-1, reported[0]);
        assertFalse(page.isFinishing());
        // The pay-center's "still paying" notice waits for the user.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void inBrowserModeThePageOpensTheBrowserAndChecksOnReturn() throws Exception {
        rule.backend.payCenter().setPaid("PC43");
        PayWebViewActivity page = payAndComeBack("PC43", 0);
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://pay.api.portal.example/swiftpass/pay?order_id=PC43", browser.getDataString());
        BackendTestKit.waitFor(() -> reported[0] == 9000);
    }
}
