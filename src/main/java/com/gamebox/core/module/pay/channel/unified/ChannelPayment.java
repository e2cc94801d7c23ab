package com.gamebox.core.module.pay.channel.unified;

import com.ll.llgame.module.pay.api.GPSDKGamePayment;

import app.client.main.module.pay.model.PayParams;

/**
 * The parameters of a payment through the unified pay channel (channels 1024 and 8192): the
 * channel's type code ("30", "22"), the order string and an optional extra.
 */
public class ChannelPayment extends PayParams {

    public String payType;
    public String payData;

    public ChannelPayment(GPSDKGamePayment payment, String payType, String payData, String extra) {
        super(payment);
        this.payType = payType;
        this.payData = payData;
        this.extra = extra == null ? "" : extra;
    }
}
