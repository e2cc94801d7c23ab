package core.app.main.config;

import app.channel.ApiUrls;

/** Addresses of the small-game pages. */
public final class UrlConfig {

    /** The rank page; its one %s says whether the page opens from the entrance ("true") or a dialog. */
    public static String getSmallGameRankUrl() {
        return ApiUrls.pageApiBase + "ll_small_game_rank?from_entrance=%s";
    }
}
