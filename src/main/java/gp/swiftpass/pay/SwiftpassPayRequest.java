/*
 * Adds the payment page url, its open mode and the pay channel to a base pay request for the
 * Swiftpass handler.
 */
package gp.swiftpass.pay;

import app.game.center.module.pay.core.PayRequest;
import app.client.main.module.pay.model.PayParams;

public class SwiftpassPayRequest extends PayRequest {
    public int openMode;
    public String url = "";
    public int payChannel;

    public SwiftpassPayRequest(PayParams params, String url, int openMode, int payWays,int payChannel) {
        super(params, payWays);
        this.url = url;
        this.openMode = openMode;
        this.payChannel = payChannel;
    }
}
