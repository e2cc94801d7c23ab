package app.core.base.module.pay.model;

/**
 * The pay center's answer to an order: code 0 when it can be paid (orderId, and payInfo for the
 * channel), 1001 when the login has expired, otherwise message says why.
 */
public class PayOrderResult {
    public int code;
    public String message = "";
    public String orderId = "";
    public String orderNo = "";
    public String payInfo = "";
}
