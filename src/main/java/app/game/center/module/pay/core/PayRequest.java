package app.game.center.module.pay.core;

import android.app.Activity;

import app.client.main.module.pay.model.PayParams;

/**
 * One order for the pay center (PayCenterRequest.buildPayCenterRequest): the item of the payment
 * params, paid through the channel payWays. Prices are in cents.
 */
public class PayRequest {
    public Activity activity;
    public String currency = "CNY";
    public int payWays;
    public int channel;
    public int price;
    public int unitPrice;
    public int count;
    public int productId;
    public int productType;
    public String productName = "";
    public String extra = "";

    public PayRequest(PayParams params, int payWays) {
        this.payWays = payWays;
        this.activity = params.mCurrentActivity;
        this.channel = params.channel;
        this.count = params.mItemCount;
        this.price = Math.round(params.mItemPrice * 100);
        this.unitPrice = price;
        this.productName = params.mItemName;
        this.extra = params.extra;
    }

    @Override
    public String toString() {
        return "PayRequest{payWays=" + payWays + ", channel=" + channel + ", price=" + price
                + ", count=" + count + ", productName=" + productName + "}";
    }
}
