/*
 * Part of the stand-in for the game store's backend (see BackendServer): the pay center, command
 * 1056, which the client reaches in two forms.
 * - app.pay.center2.PayCenterApi frames a PayEnvelope under code 1056: cmd 1 the pay channels
 *   (RechargeActivity; PayChannelResponse), cmd 5 the order of a payment (PayCenterResponse: the
 *   order and what its channel pays with), cmd 7 the state of an order (PayWebViewActivity;
 *   PayQueryResponse).
 * - pay.center.net.PayCenterRequest posts a bare ResponsePacket (the command and the user in its
 *   header, an RpcMessage as payload), which BackendServer hands here under CODE_PACKET: action 1
 *   an order's channels, the user's balance (preset amount), amount (yuan) and product: the user's discounted recharge that
 *   DiscountHandler made (PayEnvelope with PayInfo), 3 a payment from the balance, 5 the order of a
 *   payment, 7 the state of an order (PayCenterResponse).
 * No money moves here: every order stays unpaid; only a test's own call to setPaid or
 * setNextOrderPaid marks one paid, and a paid order becomes a recharge record of its user (Store.recharges,
 * which the bill lists).
 */
package backend;

import app.model.PayCenterResponse;
import app.model.PayInfo;
import app.model.PayQueryResponse;
import app.model.PayRechargeInfo;
import app.model.PayStatus;
import app.model.XXPayRechargeState;
import app.proto.message.PayChannelData;
import app.proto.message.PayChannelResponse;
import app.proto.message.PayEnvelope;
import app.proto.message.PayOrderRequest;
import app.proto.message.RechargeProduct;
import app.proto.message.ResponsePacket;
import app.proto.message.RpcMessage;
import common.proto.model.RechargeLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PayCenterHandler implements Handler {
    static final int CODE = 1056;
    /** The frame code BackendServer gives a bare ResponsePacket of PayCenterRequest. */
    static final int CODE_PACKET = -1056;
    /** The channels the pay center offers: NowPay and SwiftPass (app.pay.center.PayChannelFactory). */
    static final int CHANNEL_NOWPAY = 512, CHANNEL_SWIFTPASS = 131072;
    /** PayStatus.status of a paid / an unpaid order. */
    static final int PAID = 0, UNPAID = 1;

    /** order id -> paid. */
    private final Map<String, Boolean> orders = new ConcurrentHashMap<>();
    /** order id -> the user and the record it makes once paid. */
    private final Map<String, Map.Entry<Long, RechargeLog>> unpaid = new ConcurrentHashMap<>();
    private volatile Store store;
    private final AtomicInteger nextOrder = new AtomicInteger(1);
    private volatile boolean payNextOrder;
    /** The last order of a payment as the client sent it (its amount, item and product). */
    private volatile PayOrderRequest lastOrder;

    /** For tests only: marks an order paid. */
    public void setPaid(String orderId) {
        orders.put(orderId, true);
        book(orderId);
    }

    /** For tests only: the next order the pay center opens is paid. */
    public void setNextOrderPaid() {
        payNextOrder = true;
    }

    public boolean isPaid(String orderId) {
        return Boolean.TRUE.equals(orders.get(orderId));
    }

    public PayOrderRequest lastOrder() {
        return lastOrder;
    }

    /**
     * A request body as BackendServer reads it: a frame (code, length, bytes) stays as it is; a
     * bare ResponsePacket of command 1056 becomes the frame of CODE_PACKET.
     */
    static byte[] frameBarePacket(byte[] body) throws IOException {
        if (body.length >= 8) {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
            in.readInt();
            if (in.readInt() == body.length - 8) {
                return body;
            }
        }
        try {
            if (ResponsePacket.parseFrom(body).getHeader().getCmd() != CODE) {
                return body;
            }
        } catch (IOException e) {
            return body;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(CODE_PACKET);
        out.writeInt(body.length);
        out.write(body);
        return bytes.toByteArray();
    }

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        this.store = store;
        if (request.code == CODE_PACKET) {
            return packet(ResponsePacket.parseFrom(request.body), request, store);
        }
        PayEnvelope envelope = PayEnvelope.parseFrom(request.body);
        switch (envelope.getCmd()) {
            case 1:
                return BackendServer.Reply.ok(PayChannelResponse.newBuilder().setData(PayChannelData.newBuilder()
                        .addChannels(CHANNEL_NOWPAY).addChannels(CHANNEL_SWIFTPASS).setDiscount(1f)).build());
            case 5: {
                PayOrderRequest pay = envelope.getPayRequest();
                lastOrder = pay;
                String orderId = open(pay.getOrderId(), store.signedIn, pay.getPayAmount());
                return BackendServer.Reply.ok(PayCenterResponse.newBuilder().setCode(0).setOrderId(orderId)
                        .setOrderNo(orderNo(orderId))
                        .setPayData(payData(request.url, pay.getPayChannel(), orderId, pay.getPayAmount()))
                        .setPayResult(PayStatus.newBuilder().setStatus(status(orderId))).build());
            }
            case 7: {
                String orderId = envelope.getAccountQuery().getAccount();
                return BackendServer.Reply.ok(PayQueryResponse.newBuilder().setRechargeInfo(PayRechargeInfo.newBuilder()
                        .setState(isPaid(orderId) ? XXPayRechargeState.XXPayRechargeState_Succeed
                                : XXPayRechargeState.XXPayRechargeState_Ing)).build());
            }
            default:
                return BackendServer.Reply.ok(PayCenterResponse.newBuilder().setCode(1)
                        .setMsg("unknown pay command " + envelope.getCmd()).build());
        }
    }

    private BackendServer.Reply packet(ResponsePacket packet, BackendServer.Request request, Store store)
            throws Exception {
        Store.User user = store.user(packet.getHeader().getUin(), packet.getHeader().getLoginKey());
        if (user == null) {
            return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "login expired");
        }
        RpcMessage message = RpcMessage.parseFrom(packet.getPayload());
        switch (message.getAction()) {
            case 1: {
                PayInfo.Builder info = PayInfo.newBuilder().addPayChannelIds(CHANNEL_NOWPAY)
                        .addPayChannelIds(CHANNEL_SWIFTPASS).setPresetAmount(user.balance);
                RechargeProduct product;
                synchronized (store) {
                    product = store.rechargeProducts.remove(user.uin);
                }
                if (product != null) {
                    info.setAmount(product.getPrice() / 100f).setProductId(product.getProductId());
                }
                return BackendServer.Reply.ok(PayEnvelope.newBuilder().setCode(0).setVersion(message.getVersion())
                        .setPayInfo(info).build());
            }
            case 3: {
                String orderId = open("", null, 0f);
                return BackendServer.Reply.ok(PayCenterResponse.newBuilder().setCode(0).setOrderId(orderId)
                        .setOrderNo(orderNo(orderId))
                        .setPayResult(PayStatus.newBuilder().setStatus(status(orderId))).build());
            }
            case 5: {
                PayOrderRequest pay = message.getPayOrder();
                lastOrder = pay;
                String orderId = open("", user, pay.getTotalPrice());
                return BackendServer.Reply.ok(PayCenterResponse.newBuilder().setCode(0).setOrderId(orderId)
                        .setOrderNo(orderNo(orderId))
                        .setPayData(payData(request.url, pay.getChannel(), orderId, pay.getTotalPrice()))
                        .setPayResult(PayStatus.newBuilder().setStatus(status(orderId))).build());
            }
            case 7: {
                String orderId = message.getQueryOrder().getOrderId();
                if (!orders.containsKey(orderId)) {
                    return BackendServer.Reply.ok(PayCenterResponse.newBuilder().setCode(1)
                            .setMsg("no order " + orderId).build());
                }
                return BackendServer.Reply.ok(PayCenterResponse.newBuilder().setCode(0).setOrderId(orderId)
                        .setPayResult(PayStatus.newBuilder().setStatus(status(orderId))).build());
            }
            default:
                return BackendServer.Reply.ok(PayCenterResponse.newBuilder().setCode(1)
                        .setMsg("unknown pay action " + message.getAction()).build());
        }
    }

    /**
     * Opens an order (the client's own id, else a new one): unpaid unless a test paid it first. A
     * recharge of a user's (amount in yuan) is booked when paid.
     */
    private String open(String orderId, Store.User user, float amount) {
        String id = orderId == null || orderId.isEmpty() ? "PC" + nextOrder.getAndIncrement() : orderId;
        boolean paid = payNextOrder || isPaid(id);
        payNextOrder = false;
        orders.put(id, paid);
        if (user != null) {
            unpaid.put(id, Map.entry(user.uin, RechargeLog.newBuilder().setOrderNo(orderNo(id)).setAmount(amount).build()));
        }
        if (paid) {
            book(id);
        }
        return id;
    }

    /** A paid order's recharge joins its user's records, newest first. */
    private void book(String orderId) {
        Map.Entry<Long, RechargeLog> order = unpaid.remove(orderId);
        if (order == null || store == null) {
            return;
        }
        synchronized (store) {
            store.recharges.computeIfAbsent(order.getKey(), k -> new java.util.ArrayList<>()).add(0,
                    order.getValue().toBuilder().setPayTime(System.currentTimeMillis() / 1000).build());
        }
    }

    private int status(String orderId) {
        return isPaid(orderId) ? PAID : UNPAID;
    }

    private static String orderNo(String orderId) {
        return "NO" + orderId;
    }

    /**
     * What the channel pays with: SwiftPass opens a pay page on the pay host (PayWebViewActivity);
     * NowPay hands its SDK the order and the amount.
     */
    private static String payData(String url, int channel, String orderId, float amount) {
        if (channel == CHANNEL_SWIFTPASS) {
            String host = url == null ? null : URI.create(url).getHost();
            return "http://" + (host == null ? "127.0.0.1" : host) + "/swiftpass/pay?order_id=" + orderId;
        }
        return "order_id=" + orderId + "&amount=" + amount;
    }
}
