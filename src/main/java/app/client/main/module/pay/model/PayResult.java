package app.client.main.module.pay.model;

/**
 * How a payment through a channel ended: 9000 paid, 6001 cancelled, 4000 failed, 1001 the channel
 * cannot pay this order, 1003 the paying app is missing; message says why, orderId is the order paid.
 */
public class PayResult {
    public int code;
    public String message = "";
    public String orderId = "";
}
