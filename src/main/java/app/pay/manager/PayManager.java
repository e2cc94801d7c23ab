package app.pay.manager;

import android.app.Activity;

import app.client.main.module.pay.model.PayParams;
import app.client.main.module.pay.model.PayResult;
import app.model.PayCenterResponse;
import app.model.net.NetworkResult;
import app.pay.center.PayChannelFactory;
import app.pay.center2.PayCenterApi;
import app.pay.model.PayOrderParams;
import app.pay.nowpay.NowPayOrder;
import app.pay.swiftpass.SwiftpassOrder;

/**
 * The payment of the pay dialog, step by step (each step blocks: call it off the main thread):
 * submitOrder keeps what is paid and names the order, requestPay asks the pay center for it,
 * createRequest makes the channel's payment from the answer and requestChannelPay pays it through
 * the channel (NowPay 512, SwiftPass 131072; the payment SDKs are stand-ins that answer unpaid).
 */
public final class PayManager {
    public static final int CHANNEL_NOWPAY = PayChannelFactory.CHANNEL_NOWPAY;
    public static final int CHANNEL_SWIFTPASS = PayChannelFactory.CHANNEL_SWIFTPASS;

    private static final PayManager INSTANCE = new PayManager();

    private PayOrderParams order;
    private String orderId = "";
    private int channelId = -1;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    /** The channel of id, or channel -1 when the app cannot pay through it. */
    public static PayChannelInfo findChannel(int id) {
        return new PayChannelInfo(PayChannelFactory.canPay(id) ? id : -1);
    }

    public synchronized void reset() {
        order = null;
        orderId = "";
        channelId = -1;
    }

    /** Keeps params as the order to pay; the order is named after its time and product. */
    public synchronized void submitOrder(PayOrderParams params) {
        order = params;
        orderId = "LL" + params.orderTime + "-" + params.productId;
        params.orderId = orderId;
        params.mItemId = String.valueOf(params.productId);
        params.mItemName = params.title;
        params.mItemCount = 1;
        params.mItemPrice = params.payAmount;
        params.mItemOrigPrice = params.originalAmount;
        params.mPaymentDes = params.description;
        params.mReserved = params.extra;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    /** Asks the pay center to pay the submitted order through request's channel (blocks). */
    public PayResponse requestPay(PayOrderRequest request, boolean noVoucher, int config) {
        PayResponse response = new PayResponse();
        PayOrderParams params = order;
        if (params == null) {
            response.errorMsg = "";
            return response;
        }
        params.payChannel = request.channelId;
        params.amount = request.amount;
        NetworkResult result = PayCenterApi.sendPayRequest(params, noVoucher, null);
        response.errorCode = result == null ? NetworkResult.CODE_NETWORK_ERROR : result.code;
        if (result == null || !(result.data instanceof PayCenterResponse)) {
            response.errorMsg = result == null || result.message == null ? "" : result.message;
            return response;
        }
        PayCenterResponse answer = (PayCenterResponse) result.data;
        if (result.code == NetworkResult.CODE_SUCCESS && answer.getCode() == 0) {
            response.code = PayResponse.CODE_OK;
            response.orderId = answer.getOrderId().isEmpty() ? request.orderId : answer.getOrderId();
            response.orderNo = answer.getOrderNo();
            response.payData = answer.getPayData();
        } else {
            response.code = answer.getCode();
            response.errorMsg = answer.getMsg();
        }
        return response;
    }

    /** The channel's payment of the order that response describes. */
    public ChannelPayRequest createRequest(int channelId, String orderId, PayResponse response, Activity activity,
                                           int type, boolean isWeb) {
        PayParams params;
        PayOrderParams current = order;
        if (channelId == CHANNEL_NOWPAY) {
            params = new NowPayOrder(current, response.orderNo, response.payData, String.valueOf(type));
        } else {
            params = new SwiftpassOrder(current, response.payData, isWeb ? 1 : 0);
        }
        params.mCurrentActivity = activity;
        params.orderId = orderId;
        params.payChannel = channelId;
        ChannelPayRequest request = new ChannelPayRequest(params);
        request.channelId = channelId;
        request.orderId = orderId;
        return request;
    }

    /** Pays request through its channel (blocks until the channel answers). */
    public ChannelPayResult requestChannelPay(ChannelPayRequest request) {
        request.params.orderId = request.orderId;
        request.params.amount = request.amount;
        PayResult result = PayChannelFactory.createChannel(request.channelId).paySync(request.params);
        return new ChannelPayResult(result.code, result.message);
    }
}
