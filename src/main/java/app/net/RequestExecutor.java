package app.net;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.GameListReq;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;
import com.ll.llgame.model.UserInfo;

/**
 * Sends the game-list requests (request code 1531, body app.model.GameListReq) to the game-list
 * address. The user's lists are answered by an app.model.GameProto, the discover lists by an
 * app.data.model.V5DataProto. Each method returns false when nothing was sent.
 */
public final class RequestExecutor {

    public static final int REQUEST_CODE = 1531;

    /** GameListReq.type: the user's own games (mine tab, "playing"). */
    public static final int TYPE_MY_GAMES = 1;
    /** GameListReq.type: games recommended under the user's list ("guess you like"). */
    public static final int TYPE_RECOMMEND = 2;
    /** GameListReq.type: the games shown to a logged-out user. */
    public static final int TYPE_DEFAULT = 3;
    /** The quick entrance cards (DravoNiaPresenter). */
    public static final int TYPE_ENTRANCES = 8;
    /** GameListReq.type: a page of the leaderboard as it stood at timestamp (V5DataProto.leaderboard_data). */
    public static final int TYPE_LEADERBOARD = 4;
    /** GameListReq.type: a page of the new games, newest first (V5DataProto.discover_data). */
    public static final int TYPE_NEW_GAMES = 5;

    private RequestExecutor() {
    }

    /** A page of the list of this type (id: the list's owner, 0 for the user's own). */
    public static boolean sendGameList(int type, long id, int start, int count, NetworkCallback callback) {
        return send(GameListReq.newBuilder().setType(type).setId(id).setStart(start).setCount(count), callback);
    }

    /** A page of the games the user plays. */
    public static boolean sendGamePage(int start, int count, NetworkCallback callback) {
        return sendGameList(TYPE_MY_GAMES, 0L, start, count, callback);
    }

    /** A page of the games recommended on one tab (guess-you-like: 1 discover, 2 mine, 4 game detail). */
    public static boolean loadRecommendGames(int tabIndex, long timestamp, int start, int count, NetworkCallback callback) {
        return send(GameListReq.newBuilder().setType(TYPE_RECOMMEND).setId(tabIndex).setTimestamp(timestamp).setStart(start)
                .setCount(count), callback);
    }

    /** A page of the quick entrance cards of the exchange-version home (answer: EntranceDataResponse). */
    public static boolean loadEntrances(int start, int count, NetworkCallback callback) {
        return sendGameList(TYPE_ENTRANCES, 0L, start, count, callback);
    }

    /** The whole list of this type, as a logged-out user gets it. */
    public static boolean sendDefaultGames(int type, NetworkCallback callback) {
        return send(GameListReq.newBuilder().setType(type), callback);
    }

    public static boolean loadLeaderboardData(long timestamp, int start, int count, NetworkCallback callback) {
        return loadLeaderboardData(0L, timestamp, start, count, callback);
    }

    /** A page of the leaderboard boardId (GameListReq.id; 0: the whole leaderboard). (leaderboard) */
    public static boolean loadLeaderboardData(long boardId, long timestamp, int start, int count, NetworkCallback callback) {
        return send(GameListReq.newBuilder().setType(TYPE_LEADERBOARD).setId(boardId).setTimestamp(timestamp).setStart(start)
                .setCount(count), callback);
    }

    /** GameListReq.type: the list of leaderboards, one tab each (answer: app.proto.data.LeaderBoardResponse). */
    public static final int TYPE_LEADERBOARD_TABS = 9;

    /** Asks for the leaderboards the discover leaderboard page shows as its tabs. (leaderboard) */
    public static boolean loadLeaderboardTabs(NetworkCallback callback) {
        return send(GameListReq.newBuilder().setType(TYPE_LEADERBOARD_TABS), callback);
    }

    public static boolean loadDiscoverList(int start, int count, NetworkCallback callback) {
        return send(GameListReq.newBuilder().setType(TYPE_NEW_GAMES).setStart(start).setCount(count), callback);
    }

    /** GameListReq.type: the discover recommend page (answer: RecommendResponse.data). */
    public static final int TYPE_DISCOVER_PAGE = 11;
    /** GameListReq.type: the filter entries of the discover recommend page (answer: RecommendResponse.filter_info). */
    public static final int TYPE_DISCOVER_FILTERS = 12;

    /** The discover recommend page (app.discover.leaderboard.DiscoverPresenterImpl). */
    public static boolean loadDiscoverPage(NetworkCallback callback) {
        return send(GameListReq.newBuilder().setType(TYPE_DISCOVER_PAGE), callback);
    }

    /** The filter entries of the discover recommend page. */
    public static boolean loadDiscoverFilters(NetworkCallback callback) {
        return send(GameListReq.newBuilder().setType(TYPE_DISCOVER_FILTERS), callback);
    }

    /** GameListReq.type: the BT page of the discover tab (answer: app.model.DiscoverBtResponse). (bt) */
    public static final int TYPE_DISCOVER_BT_PAGE = 13;

    /** The BT page of the discover tab (DiscoverBtPresenterImpl). */
    public static boolean loadDiscoverBtPage(NetworkCallback callback) {
        return send(GameListReq.newBuilder().setType(TYPE_DISCOVER_BT_PAGE), callback);
    }

    private static boolean send(GameListReq.Builder request, NetworkCallback callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        if (user != null && user.isLoggedIn()) {
            request.setUin(user.getUin());
            if (user.getLoginKey() != null) {
                request.setLoginKey(user.getLoginKey());
            }
        }
        return RequestDispatcher.getInstance().send(ApiUrls.gameListUrl,
                BasePresenter.buildRequest(REQUEST_CODE, request.build().toByteArray()).toByteArray(), callback);
    }

    /** Request code of the installed-games check (body app.model.PackageStateRequest). */
    public static final int REQUEST_CODE_PACKAGE_STATE = 1543;

    /**
     * Asks which of the installed apps the store has in a newer version: answered by an
     * app.data.proto.GameResponse whose game_list holds those games. (PackageStateManager)
     */
    public static boolean checkGameUpdates(java.util.List<app.model.AppInfo> softwares, NetworkCallback callback) {
        app.model.PackageStateRequest.Builder request = app.model.PackageStateRequest.newBuilder().addAllSoftwares(softwares);
        UserInfo user = UserInfoManager.getUserInfo();
        if (user != null && user.isLoggedIn()) {
            request.setUin(user.getUin());
            if (user.getLoginKey() != null) {
                request.setLoginKey(user.getLoginKey());
            }
        }
        return RequestDispatcher.getInstance().send(ApiUrls.packageStateUrl,
                BasePresenter.buildRequest(REQUEST_CODE_PACKAGE_STATE, request.build().toByteArray()).toByteArray(), callback);
    }
}
