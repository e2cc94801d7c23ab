package app.game.request;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;
import app.proto.game.UserGamesReq;
import com.ll.llgame.model.UserInfo;

/**
 * The games a user plays whose name holds keyword ("" for all), frame code 1556; the answer
 * is an app.model.GameListResponse (game_list.games). Returns false when nothing was sent.
 */
public final class GameRequests {

    public static final int REQUEST_CODE = 1556;

    private GameRequests() {
    }

    public static boolean requestUserGames(String keyword, long userId, NetworkCallback callback) {
        UserGamesReq.Builder request = UserGamesReq.newBuilder().setUserId(userId)
                .setKeyword(keyword == null ? "" : keyword);
        UserInfo user = UserInfoManager.getUserInfo();
        request.setUin(user.getUin());
        if (user.getLoginKey() != null) {
            request.setLoginKey(user.getLoginKey());
        }
        return RequestDispatcher.getInstance().send(ApiUrls.gameCenterExtUrl,
                BasePresenter.buildRequest(REQUEST_CODE, request.build().toByteArray()).toByteArray(), callback);
    }
}
