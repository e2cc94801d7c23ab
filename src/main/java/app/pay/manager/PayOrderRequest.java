package app.pay.manager;

/** Asks the pay center to pay the order orderId through the channel channelId, amount being paid. */
public class PayOrderRequest {
    public String orderId;
    public int channelId;
    public float amount;

    public PayOrderRequest(String orderId, int channelId) {
        this.orderId = orderId;
        this.channelId = channelId;
    }
}
