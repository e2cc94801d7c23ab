package app.download.code;

/**
 * Every field holds the number in its own name. The fields are static but not final, so any code
 * can reassign them, and they cannot be used as switch case labels.
 */
public class StatusCodes {
    /** The action button of a played game in the mine tab was clicked. */
    public static int EVENT_MINE_PLAYING_ACTION = 3234;
    /** The hint of an empty mine-tab game list was clicked. */
    public static int EVENT_MINE_EMPTY_CLICK = 3231;
    /** The real-name page reported a failed modify (status 1); its number is not known from the code: next to 2129, the failed first submit. */
    public static int realNameModifyEvent = 2130;
    /** The hide-my-community switch of my info changed; its number is not known from the code: next to the page's 2251 (address). */
    public static int HIDE_MY_COMMUNITY = 2252;
    /** A banner of the mine tab was clicked (XXAppStore product; reported with its title and id). */
    public static int code_mineBannerClick = 3230;
    public static int CODE_2273 = 2273;
    public static int CODE_2274 = 2274;
    public static int CODE_3115 = 3115;
    public static int CODE_3116 = 3116;
    public static int CODE_3117 = 3117;
    public static int CODE_3118 = 3118;
    public static int CODE_3119 = 3119;
    public static int CODE_3120 = 3120;
    public static int CODE_3121 = 3121;
    public static int CODE_3122 = 3122;
    public static int CODE_3123 = 3123;
    public static int CODE_3124 = 3124;
    public static int CODE_3125 = 3125;
    public static int CODE_3126 = 3126;
    public static int CODE_3127 = 3127;
    public static int CODE_3128 = 3128;
    public static int CODE_3129 = 3129;
    public static int CODE_3130 = 3130;
    public static int CODE_3131 = 3131;
    public static int CODE_3132 = 3132;
    public static int CODE_3133 = 3133;
    public static int CODE_3134 = 3134;
    public static int CODE_1055 = 1055;
    public static int CODE_1056 = 1056;
    public static int CODE_1057 = 1057;
    public static int CODE_1058 = 1058;
    public static int CODE_1190 = 1190;
    public static int CODE_1191 = 1191;
    public static int CODE_2230 = 2230;
    public static int CODE_2231 = 2231;
    public static int CODE_2232 = 2232;
    public static int CODE_2237 = 2237;
    public static int CODE_2191 = 2191;
    public static int CODE_1887 = 1887;
    public static int CODE_1888 = 1888;
    public static int CODE_1892 = 1892;
    public static int CODE_1893 = 1893;
    public static int CODE_2072 = 2072;
    public static int CODE_1624 = 1624;
    public static int CODE_1625 = 1625;
    public static int CODE_1626 = 1626;
    public static int CODE_2890 = 2890;
    public static int CODE_2891 = 2891;
    public static int CODE_2892 = 2892;
    public static int CODE_2893 = 2893;
    public static int CODE_2979 = 2979;
    public static int CODE_1894 = 1894;
    public static int CODE_1895 = 1895;
    public static int CODE_1896 = 1896;
    public static int CODE_1897 = 1897;
    public static int CODE_2270 = 2270;
    public static int CODE_2271 = 2271;
    // Event/page/block ids the community screens report under these names (numbers of
    // their own, the original ids being unknown).
    public static int BLOCK_LIKE_OFFICIAL = 90001;
    public static int BLOCK_LIKE_POST = 90002;
    public static int BLOCK_LIKE_QUESTION = 90003;
    public static int BLOCK_LIKE_STRATEGY = 90004;
    public static int BLOCK_PUBLISH_ANSWER = 90005;
    public static int BLOCK_PUBLISH_POST = 90006;
    public static int BLOCK_PUBLISH_QUESTION = 90007;
    public static int BLOCK_PUBLISH_STRATEGY = 90008;
    public static int CLICK_FAVORITE_POST = 90009;
    public static int CLICK_MY_ANSWER = 90010;
    public static int CODE_D = 90011;
    public static int CODE_E = 90012;
    public static int CODE_F = 90013;
    public static int CODE_G = 90014;
    public static int CODE_H = 90015;
    public static int FAVORITE_POST_CLICK = 90016;
    public static int FAVORITE_POST_LIKE = 90017;
    public static int FAVORITE_POST_LIKE_CLICK = 90018;
    public static int FAVORITE_POST_USER_CLICK = 90019;
    public static int FAVORITE_POST_USER_INFO = 90020;
    public static int FAVORITE_QA_CLICK = 90021;
    public static int LIKE_CLICK = 90022;
    public static int LIKE_FAVORITE_POST = 90023;
    public static int LIKE_MY_ANSWER = 90024;
    public static int MY_ANSWER_USER_INFO = 90025;
    public static int MY_POST_USER_INFO = 90026;
    public static int PAGE_GAME_DETAIL = 90027;
    public static int POST_CLICK = 90028;
    public static int POST_COMMENT_CLICK = 90029;
    public static int POST_REPLY_CLICK = 90030;
    public static int CODE_COMMUNITY_MAIN_PAGE = 90031;
    public static int RECOMMEND_ANSWER_SHOW = 90032;
    // The "my favourites" tab of the account purchase list (AccountPurchaseListActivity); own number.
    public static int CLICK_MY_FAVORITE = 90901;
    /** The voucher tip of a game's top description was shown / clicked (next to 1842 discount, 1846 tips). */
    public static int FIND_PAGE_SHOW_SHARD = 1843;
    public static int CLICK_FIND_PAGE_SHOW_SHARD = 1844;
    /** A game of the discover page's try-play card was shown; its number is not known from the code: between the page's block shows (1581, 1582) and the card's click 1584. */
    public static int TRY_PLAY_ITEM_SHOW = 1583;
    /** A game of the discover page's account-exchange card was shown; the same number as the try-play card's item show (both report the card's title), as their clicks share 1584. */
    public static int ACCOUNT_EXCHANGE_ITEM_EXPOSE = 1583;
    /** A category of the discover page's find-more row was shown; its click is 1588, the show is taken as the number before it. */
    public static int FIND_MORE_GAME_ITEM_EXPOSURE = 1587;
    /** A category of the discover page's recommend-category row was shown; it shares the row's click 1588, so the show shares 1587. */
    public static int RECOMMEND_CATEGORY_EXP = 1587;
    /** A game row of the discover page's app card was shown (the number is this build's own; the code does not give it). */
    public static int RECOMMEND_APP_CARD_EXP = 1586;
    /** A game of the discover page's recommend banner was shown; the banner's own show is 1622, this report follows it. */
    public static int REPORT_CODE = 1623;
    /** A game of the find-game list was clicked / shown, a category of the find-game page shown (numbers this build's own). */
    public static int FIND_GAME_LIST_ITEM_CLICK = 1589;
    public static int FIND_GAME_LIST_ITEM_EXPOSURE = 1590;
    public static int FIND_GAME_CATEGORY_EXPOSURE = 1591;
}
