package app.pay.manager;

/** How the channel payment ended (PayResult codes: 9000 paid, 6001 cancelled, 1003, 1004, ...). */
public class ChannelPayResult {
    public int code;
    public String message = "";

    public ChannelPayResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
