package app.client.main.module.pay.model;

import com.ll.llgame.module.pay.api.GPSDKGamePayment;

/**
 * One payment as the pay center and the pay channels see it: the item bought (copied from the
 * game's GPSDKGamePayment), the order it became (orderId), the channel paying it, the amount and
 * discount, and who pays (session, user, app key, device, login key).
 */
public class PayParams extends GPSDKGamePayment {
    public String orderId = "";
    public int payChannel;
    public int channel;
    public float amount;
    public float discount = 1f;
    public int sessionId;
    public int userId;
    public String appKey = "";
    public int deviceCode;
    public String loginKey = "";
    public String userName = "";
    public String extra = "";
    public String platform = "";
    /** What the channel needs to pay the order (the pay center's pay data). */
    public String payInfo = "";

    public PayParams() {
    }

    public PayParams(GPSDKGamePayment payment) {
        if (payment == null) {
            return;
        }
        mCurrentActivity = payment.mCurrentActivity;
        mItemCount = payment.mItemCount;
        mItemId = payment.mItemId;
        mItemName = payment.mItemName;
        mItemOrigPrice = payment.mItemOrigPrice;
        mItemPrice = payment.mItemPrice;
        mPaymentDes = payment.mPaymentDes;
        mReserved = payment.mReserved;
        mSerialNumber = payment.mSerialNumber;
    }

    @Override
    public String toString() {
        return "PayParams{orderId=" + orderId + ", item=" + mItemId + " x" + mItemCount + " at " + mItemPrice
                + ", channel=" + payChannel + ", amount=" + amount + ", discount=" + discount + "}";
    }
}
