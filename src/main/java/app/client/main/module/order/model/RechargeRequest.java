package app.client.main.module.order.model;

import app.client.main.module.pay.model.PayParams;

/**
 * An order for a recharge product (RechargePresenter): the product, its price and how it is paid.
 */
public class RechargeRequest extends PayParams {
    public int itemId;
    public String remark = "";
    public int price;
    public int payType;

    public void setItemId(int itemId) {
        this.itemId = itemId;
        mItemId = String.valueOf(itemId);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPrice(int price) {
        this.price = price;
        mItemPrice = price;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
