package app.pay.manager;

/** A pay channel the app can pay with (id -1: none). */
public class PayChannelInfo {
    public final int id;

    public PayChannelInfo(int id) {
        this.id = id;
    }
}
