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

    public static boolean sendVoucherQuery(final String voucherCode, final NetworkCallback mNetworkCallback) {
        VoucherQuery.Builder pb = VoucherQuery.newBuilder();
        pb.setRefresh(true);
        pb.setVoucherCode(voucherCode);
        VoucherQuery msg = pb.build();

        PayEnvelope.Builder eb = PayEnvelope.newBuilder();
        eb.setVersion(1);
        eb.setCmd(1);
        eb.setVoucherQuery(msg);
        PayEnvelope envelope = eb.build();

        NetRequest netRequest = buildRequest(1056, envelope.toByteArray());
        return RequestDispatcher.getInstance().sendAsync(ApiUrls.sdkPayUrl, netRequest.toByteArray(), mNetworkCallback, "");
    }

    public static NetworkResult sendPayRequest(final PayParams params, final boolean noCoupon, final Voucher mVoucher) {
        Logger.debug("PayCenterRequest", "" + params.toString());
        float price = params.mItemPrice;
        int count = params.mItemCount;
        float amount = price * count * params.discount;
        if(!noCoupon && mVoucher != null) {
            amount = (price * count - mVoucher.getDeductAmount()) * params.discount;
        }

        amount = amount < 0 ? 0 : amount;

        PayOrderRequest.Builder rb = PayOrderRequest.newBuilder();

        // 本App订单ID和流水号
        rb.setOrderId(params.orderId);
        rb.setPayChannel(GPPayCenter.toPayChannel(params.payChannel));
        rb.setSerialNumber(params.mSerialNumber);

        rb.setTotalPrice(params.mItemCount * params.mItemPrice);
        rb.setItemId(params.mItemId);
        rb.setItemName(params.mItemName);
        rb.setRemark("");

        // 计费类商品价格和数量
        rb.setItemPrice(params.mItemPrice);
        rb.setItemOrigPrice(params.mItemOrigPrice);
        rb.setItemCount(params.mItemCount);
        rb.setPaymentDesc(params.mPaymentDes);
        rb.setReserved(params.mReserved);

        rb.setNoVoucher(noCoupon);
        rb.setDiscount(params.discount);
        rb.setPayAmount(amount);

        if (mVoucher != null) {
            rb.setVoucherId(mVoucher.getId());
            Logger.debug("PayCenterRequest", "mVoucher id:" + mVoucher.getId());
        }

        PayEnvelope.Builder eb = PayEnvelope.newBuilder();
        eb.setVersion(1);
        eb.setCmd(5);
        eb.setPayRequest(rb);
        PayEnvelope envelope = eb.build();

        NetRequest netRequest = buildRequest(1056, envelope.toByteArray());
        return RequestDispatcher.getInstance().sendSync(ApiUrls.sdkPayUrl, netRequest.toByteArray(), null, "", null);
    }

    public static boolean sendAccountQuery(final String account, final NetworkCallback mNetworkCallback) {
        AccountQuery.Builder pb = AccountQuery.newBuilder();
        pb.setAccount(account);
        AccountQuery msg = pb.build();

        PayEnvelope.Builder eb = PayEnvelope.newBuilder();
        eb.setVersion(1);
        eb.setCmd(7);
        eb.setAccountQuery(msg);
        PayEnvelope envelope = eb.build();

        NetRequest netRequest = buildRequest(1056, envelope.toByteArray());
        return RequestDispatcher.getInstance().sendAsync(ApiUrls.sdkPayUrl, netRequest.toByteArray(), mNetworkCallback, "");
    }
}
