package app.pay.manager;

import app.client.main.module.pay.model.PayParams;

/** A payment handed to one pay channel: what it pays (params) and the order it pays. */
public class ChannelPayRequest {
    public int channelId;
    public String orderId = "";
    public String orderNo = "";
    public float amount;
    public final PayParams params;

    public ChannelPayRequest(PayParams params) {
        this.params = params;
    }
}
