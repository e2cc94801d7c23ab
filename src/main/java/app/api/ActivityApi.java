package app.api;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;
import app.proto.game.ActivityReq;
import com.ll.llgame.model.UserInfo;

/**
 * The exclusive activities of a game shown on its recharge-welfare page (frame code 1555);
 * the answer is an app.model.ActivityResponse. Returns false when nothing was sent.
 */
public final class ActivityApi {

    public static final int REQUEST_CODE = 1555;

    private ActivityApi() {
    }

    public static boolean requestActivity(long appId, NetworkCallback callback) {
        ActivityReq.Builder request = ActivityReq.newBuilder().setAppId(appId);
        UserInfo user = UserInfoManager.getUserInfo();
        request.setUin(user.getUin());
        if (user.getLoginKey() != null) {
            request.setLoginKey(user.getLoginKey());
        }
        return RequestDispatcher.getInstance().send(ApiUrls.gameCenterExtUrl,
                BasePresenter.buildRequest(REQUEST_CODE, request.build().toByteArray()).toByteArray(), callback);
    }
}
