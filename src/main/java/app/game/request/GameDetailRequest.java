package app.game.request;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;
import app.proto.main.GameDetailReq;
import com.ll.llgame.model.UserInfo;

/**
 * The requests of the game detail page. Every answer is an app.proto.main.GameDetailRes. Each method
 * returns false when nothing was sent.
 */
public final class GameDetailRequest {

    public static final int REQUEST_CODE = 1560;

    public static final int TYPE_DETAIL = 1;
    public static final int TYPE_JOIN_TEST_FLIGHT = 2;

    /** The game with this app id, or (app id 0) the game with this package. */
    public static boolean requestDetail(long appId, String pkgName, NetworkCallback callback) {
        GameDetailReq.Builder request = GameDetailReq.newBuilder().setType(TYPE_DETAIL).setAppId(appId);
        if (pkgName != null) {
            request.setPkgName(pkgName);
        }
        return send(request, callback);
    }

    public static boolean joinTestFlight(long appId, int testFlightId, NetworkCallback callback) {
        return send(GameDetailReq.newBuilder().setType(TYPE_JOIN_TEST_FLIGHT).setAppId(appId)
                .setTestFlightId(testFlightId), callback);
    }

    private static boolean send(GameDetailReq.Builder request, NetworkCallback callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        request.setUin(user.getUin());
        if (user.getLoginKey() != null) {
            request.setLoginKey(user.getLoginKey());
        }
        return RequestDispatcher.getInstance().send(ApiUrls.gameCenterExtUrl,
                BasePresenter.buildRequest(REQUEST_CODE, request.build().toByteArray()).toByteArray(), callback);
    }
}
