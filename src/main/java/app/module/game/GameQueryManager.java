package app.module.game;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;
import com.ll.llgame.model.UserInfo;

/**
 * Looks one game up by its package name or its id (request code 1546, body GameQueryRequest); the
 * answer is an app.model.GameDataProto (code 0 and the game in data's list or bit_list).
 */
public final class GameQueryManager {
    public static final int REQUEST_CODE = 1546;

    private GameQueryManager() {
    }

    /** packageName may be empty when gameId is given, gameId 0 when packageName is. False when not sent. */
    public static boolean queryGame(String packageName, long gameId, NetworkCallback callback) {
        GameQueryRequest.Builder request = GameQueryRequest.newBuilder()
                .setPackageName(packageName == null ? "" : packageName).setGameId(gameId);
        UserInfo user = UserInfoManager.getUserInfo();
        if (user != null && user.isLoggedIn()) {
            request.setUin(user.getUin());
            if (user.getLoginKey() != null) {
                request.setLoginKey(user.getLoginKey());
            }
        }
        return RequestDispatcher.getInstance().send(ApiUrls.gamePageUrl,
                BasePresenter.buildRequest(REQUEST_CODE, request.build().toByteArray()).toByteArray(), callback);
    }
}
