package app.pay.center;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.client.main.module.pay.model.PayParams;
import app.client.main.module.pay.model.PayResult;
import app.core.base.module.pay.model.PayOrderResult;
import app.model.PayCenterResponse;
import app.model.Voucher;
import app.model.net.NetworkResult;
import app.pay.center2.PayCenterApi;
import app.pay.nowpay.NowPayOrder;
import app.pay.swiftpass.SwiftpassOrder;
import com.ll.llgame.module.pay.api.GPPayResult;
import com.ll.llgame.module.pay.api.GPSDKGamePayment;
import com.ll.llgame.module.pay.api.IGPPayObsv;

/**
 * The recharge payment: the channels offered (and the discount), the one chosen, the game payment
 * being made; it orders at the pay center (requestOrder), makes the channel's payment
 * (createPayment), pays it (payByChannel, blocking) and tells the observer how it ended
 * (notifyPayFinish: 0 paid, 4 cancelled, 1000 failed, as GPPayResult.mErrCode).
 */
public final class GPPayCenter {
    private static final GPPayCenter INSTANCE = new GPPayCenter();

    private int payChannel;
    private float discount = 1f;
    private List<Integer> channelList = new ArrayList<>();
    private GPSDKGamePayment gamePayment;
    private IGPPayObsv payObserver;

    public static GPPayCenter getInstance() {
        return INSTANCE;
    }

    /** The channel number of the pay-center request for the app's channel id (the same number). */
    public static int toPayChannel(int channel) {
        return channel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setDiscount(float discount) {
        this.discount = discount <= 0f ? 1f : discount;
    }

    public float getDiscount() {
        return discount;
    }

    public void setChannelList(List<Integer> channels) {
        channelList = channels == null ? new ArrayList<>() : new ArrayList<>(channels);
    }

    public List<Integer> getChannelList() {
        return channelList;
    }

    /** The offered channels the app can pay with. */
    public List<Integer> getAvailableChannels() {
        List<Integer> available = new ArrayList<>();
        for (int channel : channelList) {
            if (PayChannelFactory.canPay(channel)) {
                available.add(channel);
            }
        }
        return available;
    }

    public void setGamePayment(GPSDKGamePayment gamePayment) {
        this.gamePayment = gamePayment;
    }

    public GPSDKGamePayment getGamePayment() {
        return gamePayment;
    }

    public void setPayObserver(IGPPayObsv observer) {
        this.payObserver = observer;
    }

    /** Orders params at the pay center (blocks). */
    public PayOrderResult requestOrder(PayParams params, boolean noVoucher, Voucher voucher) {
        params.payChannel = params.channel;
        NetworkResult result = PayCenterApi.sendPayRequest(params, noVoucher, voucher);
        PayOrderResult order = new PayOrderResult();
        if (result == null) {
            order.code = NetworkResult.CODE_NETWORK_ERROR;
            return order;
        }
        if (result.code != NetworkResult.CODE_SUCCESS) {
            order.code = result.code;
            order.message = result.message == null ? "" : result.message;
            return order;
        }
        if (!(result.data instanceof PayCenterResponse)) {
            order.code = NetworkResult.CODE_BAD_RESPONSE;
            return order;
        }
        PayCenterResponse answer = (PayCenterResponse) result.data;
        order.code = answer.getCode();
        order.message = answer.getMsg();
        order.orderId = answer.getOrderId();
        order.orderNo = answer.getOrderNo();
        order.payInfo = answer.getPayData();
        return order;
    }

    /** The payment of the ordered game payment through channel. */
    public PayParams createPayment(int channel, GPSDKGamePayment payment, int type, PayOrderResult order,
                                   Activity activity) {
        PayParams params;
        if (channel == PayChannelFactory.CHANNEL_NOWPAY) {
            params = new NowPayOrder(payment, order.orderNo, order.payInfo, String.valueOf(type));
        } else {
            params = new SwiftpassOrder(payment, order.payInfo, 1);
        }
        params.mCurrentActivity = activity;
        params.channel = channel;
        params.payChannel = channel;
        params.orderId = order.orderId;
        return params;
    }

    /** Pays params through its channel (blocks until the channel answers). */
    public PayResult payByChannel(PayParams params) {
        return PayChannelFactory.createChannel(params.channel).paySync(params);
    }

    public void notifyPayFinish(int code) {
        IGPPayObsv observer = payObserver;
        if (observer != null) {
            observer.onPayFinish(new GPPayResult(code, ""));
        }
    }
}
