/*
 * Builds proto pay messages for three server commands and sends them to ApiUrls.sdkPayUrl through
 * the RequestDispatcher singleton. Each message is wrapped in a PayEnvelope with version 1 and its
 * own cmd value, serialized, and passed through the inherited buildRequest with the identifier
 * 1056. The voucher and account queries are sent asynchronously and report through the caller's
 * NetworkCallback. The pay order is sent synchronously, and its NetworkResult goes straight back
 * to the caller. The methods are static and share no state.
 */
package app.pay.center2;

import app.client.main.base.BasePresenter;
import app.channel.ApiUrls;
import app.pay.center.GPPayCenter;
import app.client.main.module.pay.model.PayParams;
import com.xxlib.utils.log.Logger;
import app.net.request.NetRequest;
import app.proto.message.AccountQuery;
import app.proto.message.PayEnvelope;
import app.proto.message.PayOrderRequest;
import app.model.Voucher;
import app.proto.message.VoucherQuery;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.net.RequestDispatcher;

public class PayCenterApi extends BasePresenter {

    /**
     * Sets refresh to true on the query, so each call asks the server for current voucher data for
     * the given code. The boolean from sendAsync is returned unchanged, and callers treat false as
     * the request not going out.
     */
    public static boolean sendVoucherQuery(final String voucherCode, final NetworkCallback callback) {
        VoucherQuery.Builder query = VoucherQuery.newBuilder();
        query.setRefresh(true);
        query.setVoucherCode(voucherCode);
        VoucherQuery msg = query.build();

        PayEnvelope.Builder envelopeBuilder = PayEnvelope.newBuilder();
        envelopeBuilder.setVersion(1);
        envelopeBuilder.setCmd(1);
        envelopeBuilder.setVoucherQuery(msg);
        PayEnvelope envelope = envelopeBuilder.build();

        NetRequest netRequest = buildRequest(1056, envelope.toByteArray());
        return RequestDispatcher.getInstance().sendAsync(ApiUrls.sdkPayUrl, netRequest.toByteArray(), callback, "");
    }

    /**
     * Computes the charged amount locally and sends it together with the raw price fields, so the
     * server receives both the gross total and the net payAmount.
     */
    public static NetworkResult sendPayRequest(final PayParams params, final boolean noCoupon, final Voucher voucher) {
        Logger.debug("PayCenterRequest", "" + params.toString());
        float price = params.mItemPrice;
        int count = params.mItemCount;
        // Without a usable voucher the amount is price times count times discount: price 10, count
        // 3 and discount 0.8 give 24.
        float amount = price * count * params.discount;
        if(!noCoupon && voucher != null) {
            // The voucher deduction is subtracted before the discount is applied: with a deduction
            // of 5, (30 - 5) * 0.8 = 20.
            amount = (price * count - voucher.getDeductAmount()) * params.discount;
        }

        // A deduction larger than the gross total would make the amount negative: a deduction of
        // 40 gives (30 - 40) * 0.8 = -8, which is clamped to 0.
        amount = amount < 0 ? 0 : amount;

        PayOrderRequest.Builder orderRequest = PayOrderRequest.newBuilder();

        // 本App订单ID和流水号
        orderRequest.setOrderId(params.orderId);
        orderRequest.setPayChannel(GPPayCenter.toPayChannel(params.payChannel));
        orderRequest.setSerialNumber(params.mSerialNumber);

        // totalPrice is the undiscounted gross total (30 in the example above). payAmount below
        // carries the discounted, voucher-reduced figure.
        orderRequest.setTotalPrice(params.mItemCount * params.mItemPrice);
        orderRequest.setItemId(params.mItemId);
        orderRequest.setItemName(params.mItemName);
        orderRequest.setRemark("");

        // 计费类商品价格和数量
        orderRequest.setItemPrice(params.mItemPrice);
        orderRequest.setItemOrigPrice(params.mItemOrigPrice);
        orderRequest.setItemCount(params.mItemCount);
        orderRequest.setPaymentDesc(params.mPaymentDes);
        orderRequest.setReserved(params.mReserved);

        orderRequest.setNoVoucher(noCoupon);
        orderRequest.setDiscount(params.discount);
        orderRequest.setPayAmount(amount);

        // The voucher id is attached whenever a voucher is passed, even when noCoupon is true. The
        // noVoucher flag carries that choice to the server.
        if (voucher != null) {
            orderRequest.setVoucherId(voucher.getId());
            Logger.debug("PayCenterRequest", "mVoucher id:" + voucher.getId());
        }

        PayEnvelope.Builder envelopeBuilder = PayEnvelope.newBuilder();
        envelopeBuilder.setVersion(1);
        envelopeBuilder.setCmd(5);
        envelopeBuilder.setPayRequest(orderRequest);
        PayEnvelope envelope = envelopeBuilder.build();

        NetRequest netRequest = buildRequest(1056, envelope.toByteArray());
        // No callback is given, so the outcome is only available in the returned NetworkResult.
        return RequestDispatcher.getInstance().sendSync(ApiUrls.sdkPayUrl, netRequest.toByteArray(), null, "", null);
    }

    /**
     * Account lookup by name. It follows the same envelope path as the voucher query, with its own
     * cmd value.
     */
    public static boolean sendAccountQuery(final String account, final NetworkCallback callback) {
        AccountQuery.Builder query = AccountQuery.newBuilder();
        query.setAccount(account);
        AccountQuery msg = query.build();

        PayEnvelope.Builder envelopeBuilder = PayEnvelope.newBuilder();
        envelopeBuilder.setVersion(1);
        envelopeBuilder.setCmd(7);
        envelopeBuilder.setAccountQuery(msg);
        PayEnvelope envelope = envelopeBuilder.build();

        NetRequest netRequest = buildRequest(1056, envelope.toByteArray());
        return RequestDispatcher.getInstance().sendAsync(ApiUrls.sdkPayUrl, netRequest.toByteArray(), callback, "");
    }
}
