package app.analytics;

/**
 * Analytics event ids that the code names instead of writing the number (sent with
 * Analytics.EventBuilder.send). The game-list and legend ad pop-ups have their own block.
 */
public final class StatEvent {
    public static final int GAME_LIST_AD_POPUP_SHOW = 3201;
    public static final int GAME_LIST_AD_POPUP_CLOSE = 3202;
    public static final int GAME_LIST_AD_POPUP_RECEIVE_ALL = 3203;
    public static final int GAME_LIST_AD_ITEM_RECEIVE = 3204;
    public static final int LEGEND_AD_SHOW = 3211;
    public static final int LEGEND_AD_CLOSE = 3212;
    public static final int LEGEND_AD_DOWNLOAD = 3213;
    public static final int LEGEND_AD_DOWNLOAD_ALL = 3214;
    public static final int LEGEND_GAME_ITEM_DOWNLOAD = 3215;
    public static final int COMMUNITY_POST_COMMENT_CLICK = 3221;
    public static final int POST_REPLY_CLICK = 3222;
    /** Mine tab entrances: game rebate, account management. */
    public static final int REBATE_CLICK = 3232;
    public static final int ACCOUNT_MANAGE_CLICK = 3233;

    private StatEvent() {
    }
}
