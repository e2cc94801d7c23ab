/*
 * Payment parameters for NowPay, adding the order number, pay data and pay type that paySync
 * copies into the SDK request.
 */
package app.pay.nowpay;

import com.ll.llgame.module.pay.api.GPSDKGamePayment;

import app.client.main.module.pay.model.PayParams;

public class NowPayOrder extends PayParams {

  public String orderNo;
  public String payData;
  public String payType;

  public NowPayOrder(GPSDKGamePayment payment, String orderNo, String payData, String payType) {
    super(payment);
    this.orderNo = orderNo;
    this.payData = payData;
    this.payType = payType;
  }
}
