package com.gamebox.core.module.pay.channel.alipay;

import com.ll.llgame.module.pay.api.GPSDKGamePayment;

import app.client.main.module.pay.model.PayParams;

/** The parameters of a payment through Alipay (channel 1): the pay service's order string. */
public class AliPayPayment extends PayParams {

    public String payData;

    public AliPayPayment(GPSDKGamePayment payment, String payData) {
        super(payment);
        this.payData = payData;
    }
}
