package app.pay.web;

import com.ll.llgame.module.pay.api.GPSDKGamePayment;

import app.client.main.module.pay.model.PayParams;

/** A payment made on the pay center's web page (url); the page's result is checked on return. */
public class WebPayOrder extends PayParams {
    public String url = "";

    public WebPayOrder(GPSDKGamePayment payment, String url) {
        super(payment);
        this.url = url;
    }
}
