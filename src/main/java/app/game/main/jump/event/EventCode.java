package app.game.main.jump.event;

/** Analytics event ids of the new-user voucher pop-up (VoucherAdManager), next to the popup ad's 1420-1422. */
public final class EventCode {
    public static final int VOUCHER_POPUP_SHOW = 1423;
    public static final int VOUCHER_POPUP_CLICK = 1424;
    public static final int VOUCHER_POPUP_CLOSE = 1425;

    private EventCode() {
    }
}
