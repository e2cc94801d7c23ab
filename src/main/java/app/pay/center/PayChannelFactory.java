package app.pay.center;

import app.client.main.module.pay.model.PayResult;
import app.pay.nowpay.NowPay;
import app.pay.swiftpass.SwiftpassPay;
import com.ll.llgame.module.pay.api.IGPPay;

/**
 * The pay channel for a channel id: NowPay (512), SwiftPass (131072); any other channel cannot pay
 * (its payment answers 1001).
 */
public final class PayChannelFactory {
    public static final int CHANNEL_NOWPAY = 512;
    public static final int CHANNEL_SWIFTPASS = 131072;

    private PayChannelFactory() {
    }

    public static IGPPay createChannel(int channel) {
        if (channel == CHANNEL_NOWPAY) {
            return new NowPay();
        }
        if (channel == CHANNEL_SWIFTPASS) {
            return new SwiftpassPay();
        }
        return params -> {
            PayResult result = new PayResult();
            result.code = 1001;
            return result;
        };
    }

    public static boolean canPay(int channel) {
        return channel == CHANNEL_NOWPAY || channel == CHANNEL_SWIFTPASS;
    }
}
