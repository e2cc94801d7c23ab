package app.client.core.module.common.event;

import app.data.model.PayResult;

/** The pay service answered a payment (PayAccountActivity continues or ends the payment). */
public class PayResultEvent {
    private PayResult payResult;

    public PayResult getPayResult() {
        return payResult;
    }

    public void setPayResult(PayResult payResult) {
        this.payResult = payResult;
    }
}
