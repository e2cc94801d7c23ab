package app.pay.manager;

/**
 * The pay center's answer to a PayOrderRequest: code 10000 when the order can be paid (orderNo and
 * payData say how), otherwise errorCode (the request's result code) and errorMsg.
 */
public class PayResponse {
    public static final int CODE_OK = 10000;

    public int code;
    public int errorCode;
    public String errorMsg = "";
    public String orderId = "";
    public String orderNo = "";
    public String payData = "";
}
