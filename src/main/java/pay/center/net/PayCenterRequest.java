/*
 * Builds protobuf RPCs and sends them to the payment service. Each sender fills one payload
 * message and wraps it in an RpcMessage with version 1 and a per-operation action number. It then
 * passes the message to buildRequest, which adds a header with the device and logged-in user
 * identity under command 1056. The config value selects both the host and the key through
 * getPayBaseUrl and getPayKey; any config other than 1 or 2 gives empty strings for both.
 * sendPayRequest, sendOrderRequest and sendQuery report through a callback, while
 * buildPayCenterRequest and queryOrder block and return a NetworkResult.
 */
package pay.center.net;

import com.xxlib.utils.log.Logger;
import app.ad.config.UserInfoManager;
import app.device.info.DeviceInfo;
import app.channel.ApiUrls;
import app.game.center.module.pay.core.PayChannelMapper;
import app.game.center.module.pay.core.PayRequest;
import app.client.main.module.pay.model.PayParams;
import app.proto.message.ClientInfo;
import app.proto.message.OrderParams;
import app.proto.message.OrderRequest;
import app.proto.message.PayOrderRequest;
import app.proto.message.QueryOrderRequest;
import app.proto.message.RequestHeader;
import app.proto.message.RequestType;
import app.proto.message.ResponsePacket;
import app.proto.message.RpcMessage;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.net.RequestDispatcher;
import com.google.protobuf.ByteString;

public class PayCenterRequest {

    /**
     * Reads the current user info three times and the device info once. The envelope is a
     * ResponsePacket with code 0. Its payload is a fresh copy of the given bytes, so the caller's
     * ByteString is not shared.
     */
    public static ResponsePacket buildRequest(int cmd, ByteString payload) {
        // Starts from the shared client info and overrides the device id and user name on a
        // builder copy, leaving the source message unchanged.
        ClientInfo.Builder clientInfoBuilder = DeviceInfo.getClientInfo().toBuilder();
        clientInfoBuilder.setDeviceId(DeviceInfo.getUuid());
        clientInfoBuilder.setUserName(UserInfoManager.getUserInfo().getUserName());
        ClientInfo clientInfo = clientInfoBuilder.build();

        RequestHeader.Builder header = RequestHeader.newBuilder();
        header.setCmd(cmd);
        header.setType(RequestType.RT_User);
        header.setClientInfo(clientInfo);
        header.setUin(UserInfoManager.getUserInfo().getUin());
        header.setLoginKey(UserInfoManager.getUserInfo().getLoginKey());

        RequestHeader requestHeader = header.build();


        ResponsePacket.Builder builder = ResponsePacket.newBuilder();
        builder.setCode(0);
        builder.setHeader(requestHeader);

        builder.setPayload(ByteString.copyFrom(payload.toByteArray()));
        return builder.build();
    }

    /**
     * Sends action 3 carrying OrderParams, including extra. The response goes to callback, with an
     * empty string as the extra argument, and the dispatcher's boolean is returned.
     */
    public static boolean sendPayRequest(PayParams payParams, int config, NetworkCallback callback) {
        OrderParams.Builder params = OrderParams.newBuilder();
        params.setSessionId(payParams.sessionId);
        params.setUserId(payParams.userId);
        params.setAppKey(payParams.appKey);
        params.setDeviceCode(payParams.deviceCode);
        params.setLoginKey(payParams.loginKey);
        params.setUserName(payParams.userName);
        params.setExtra(payParams.extra);
        OrderParams orderParams = params.build();

        RpcMessage.Builder message = RpcMessage.newBuilder();
        message.setVersion(1);
        message.setAction(3);
        message.setOrderParams(orderParams);

        RpcMessage rpcMessage = message.build();
        ResponsePacket request = buildRequest(1056, rpcMessage.toByteString());

        // The host and the key come from the same config value, so they always belong to the same
        // entry.
        String url = getPayBaseUrl(config);
        String key = getPayKey(config);

        return RequestDispatcher.getInstance().sendAsyncWithExtra(
                url, request.toByteArray(),
                callback, "", key);
    }

    /**
     * Example: config 1 gives payHostPrimary and 2 gives payHostSecondary. Config 0 or 3 gives an
     * empty url, which is still passed to the dispatcher.
     */
    public static String getPayBaseUrl(int config) {
        String baseUrl = "";
        if (config == 1)
            baseUrl = ApiUrls.payHostPrimary;
        else if (config == 2) {
            baseUrl = ApiUrls.payHostSecondary;
        }
        return baseUrl;
    }

    /**
     * Sends action 1 with needCheck false. Unlike sendPayRequest, it sends platform instead of
     * extra and uses sendAsync without an extra argument.
     */
    public static boolean sendOrderRequest(PayParams payParams, int config, NetworkCallback callback) {
        OrderRequest.Builder params = OrderRequest.newBuilder();
        params.setNeedCheck(false);
        params.setSessionId(payParams.sessionId);
        params.setUserId(payParams.userId);
        params.setAppKey(payParams.appKey);
        params.setDeviceCode(payParams.deviceCode);
        params.setPlatform(payParams.platform);
        params.setLoginKey(payParams.loginKey);
        params.setUserName(payParams.userName);
        OrderRequest orderRequest = params.build();

        RpcMessage.Builder message = RpcMessage.newBuilder();
        message.setVersion(1);
        message.setAction(1);
        message.setOrderRequest(orderRequest);

        RpcMessage rpcMessage = message.build();
        ResponsePacket request = buildRequest(1056, rpcMessage.toByteString());
        String url = getPayBaseUrl(config);
        String key = getPayKey(config);
        return RequestDispatcher.getInstance().sendAsync(
                url, request.toByteArray(),
                callback, key);
    }

    /**
     * Blocks the calling thread until sendSync returns. Both of its extra arguments are null.
     */
    public static NetworkResult buildPayCenterRequest(PayRequest payRequest, boolean sandbox, int config) {
        Logger.e("PayCenterRequest", "请求参数：" + payRequest);
        PayOrderRequest.Builder order = PayOrderRequest.newBuilder();
        order.setCurrency(payRequest.currency);
        // payWays is translated into the wire pay way by PayChannelMapper.
        order.setPayWay(PayChannelMapper.toPayWay(payRequest.payWays));
        order.setChannel(payRequest.channel);
        // The total is price times count; for example, price 600 and count 3 give 1800. unitPrice
        // is sent as given and is not checked against the total.
        order.setTotalPrice(payRequest.price * payRequest.count);
        order.setUnitPrice(payRequest.unitPrice);
        order.setProductId(payRequest.productId);
        order.setCount(payRequest.count);
        order.setProductType(payRequest.productType);
        order.setPrice(payRequest.price);
        order.setProductName(payRequest.productName);
        order.setExtra(payRequest.extra);
        // sandbox comes from the caller, not from config.
        order.setSandbox(sandbox);

        RpcMessage.Builder message = RpcMessage.newBuilder();
        message.setVersion(1);
        message.setAction(5);
        message.setPayOrder(order);

        RpcMessage rpcMessage = message.build();
        ResponsePacket packet = buildRequest(1056,
                rpcMessage.toByteString());

        String url = getPayBaseUrl(config);

        String key = getPayKey(config);
        NetworkResult result = RequestDispatcher.getInstance().sendSync(
                url, packet.toByteArray(),
                null, key, null);
        return result;
    }

    /**
     * Callback form of queryOrder: it sends the same action 7 message and delivers the response to
     * callback.
     */
    public static boolean sendQuery(String orderId, int config, NetworkCallback callback) {
        QueryOrderRequest.Builder order = QueryOrderRequest.newBuilder();
        order.setOrderId(orderId);
        QueryOrderRequest orderRequest = order.build();

        RpcMessage.Builder message = RpcMessage.newBuilder();
        message.setVersion(1);
        message.setAction(7);
        message.setQueryOrder(orderRequest);

        RpcMessage rpcMessage = message.build();
        ResponsePacket packet = buildRequest(1056,
                rpcMessage.toByteString());

        String url = getPayBaseUrl(config);

        String key = getPayKey(config);
        return RequestDispatcher.getInstance().sendAsync(url, packet.toByteArray(),
                callback, key);

    }

    /**
     * Blocking form of sendQuery. It passes null for both extra arguments of sendSync.
     */
    public static NetworkResult queryOrder(String orderId, int config) {
        QueryOrderRequest.Builder order = QueryOrderRequest.newBuilder();
        order.setOrderId(orderId);
        QueryOrderRequest orderRequest = order.build();

        RpcMessage.Builder message = RpcMessage.newBuilder();
        message.setVersion(1);
        message.setAction(7);
        message.setQueryOrder(orderRequest);

        RpcMessage rpcMessage = message.build();
        ResponsePacket packet = buildRequest(1056,
                rpcMessage.toByteString());

        String url = getPayBaseUrl(config);

        String key = getPayKey(config);
        return RequestDispatcher.getInstance().sendSync(url, packet.toByteArray(),
                null, key, null);
    }

    /**
     * Follows the same branches as getPayBaseUrl, so each config maps to one host and one key.
     * Unknown configs give an empty key.
     */
    public static String getPayKey(int config) {
        String key = "";
        if (config == 1)
            key = "YOUR_PAY_KEY_1";
        else if (config == 2) {
            key = "YOUR_PAY_KEY_2";
        }
        return key;
    }
}
