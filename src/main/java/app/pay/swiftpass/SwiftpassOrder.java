/*
 * Payment parameters for SwiftpassPay: the payment page url, and a mode where 0 is passed on as
 * true.
 */
package app.pay.swiftpass;

import com.ll.llgame.module.pay.api.GPSDKGamePayment;

import app.client.main.module.pay.model.PayParams;

public class SwiftpassOrder extends PayParams {

  public String url = "";
  public int mode = 0;

  public SwiftpassOrder(GPSDKGamePayment payment, String url, int mode) {
    super(payment);
    this.url = url;
    this.mode = mode;
  }
}
