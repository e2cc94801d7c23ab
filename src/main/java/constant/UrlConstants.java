package constant;

/**
 * Addresses of the web pages that the main screen's web tabs show (the online-game tab and the
 * share tab). ApiUrls.initPageUrls sets them with the other page addresses, so they follow the
 * release / test server switch.
 */
public final class UrlConstants {
    public static String onlineGameUrl = "";
    public static String shareUrl = "";

    private UrlConstants() {
    }
}
