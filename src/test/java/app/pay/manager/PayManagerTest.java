package app.pay.manager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.pay.model.PayOrderParams;

/** Paying from the pay dialog: only NowPay and SwiftPass can pay; a channel that cannot pay answers 1001. */
@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {

    @Test
    public void onlyNowPayAndSwiftPassArePayChannels() {
        assertEquals(PayManager.CHANNEL_NOWPAY, PayManager.findChannel(512).id);
        assertEquals(PayManager.CHANNEL_SWIFTPASS, PayManager.findChannel(131072).id);
        assertEquals(-1, PayManager.findChannel(1).id);
    }

    @Test
    public void nowPayOutsideTheRechargeScreensDoesNotPay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayManager manager = PayManager.getInstance();
        manager.reset();
        PayOrderParams order = new PayOrderParams();
        order.orderTime = "1700000000000";
        order.productId = 7;
        order.payAmount = 30f;
        manager.submitOrder(order);
        assertEquals("LL1700000000000-7", manager.getOrderId());

        PayResponse response = new PayResponse();
        response.orderNo = "N1";
        ChannelPayRequest request = manager.createRequest(PayManager.CHANNEL_NOWPAY, manager.getOrderId(), response,
                activity, 1, false);
        assertEquals(1001, manager.requestChannelPay(request).code);
    }
}
