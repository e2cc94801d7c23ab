package com.gamebox.core.module.pay.channel.wechat;

import com.ll.llgame.module.pay.api.GPSDKGamePayment;

import app.client.main.module.pay.model.PayParams;

/** The parameters of a payment through WeChat (channel 262146): the order string and its kind. */
public class WechatPayment extends PayParams {

    public String payData;
    public int payType;

    public WechatPayment(GPSDKGamePayment payment, String payData, int payType) {
        super(payment);
        this.payData = payData;
        this.payType = payType;
    }
}
