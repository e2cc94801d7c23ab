package app.request;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;
import app.proto.game.MyGameReq;
import com.ll.llgame.model.UserInfo;

/**
 * The games the logged-in user plays, with their rights; the answer is an app.proto.game.MyGameProto.
 * Returns false when nothing was sent.
 */
public final class MyGameApi {

    public static final int REQUEST_CODE = 1552;

    public static boolean requestMyGames(int start, int count, NetworkCallback callback) {
        MyGameReq.Builder request = MyGameReq.newBuilder().setStart(start).setCount(count);
        UserInfo user = UserInfoManager.getUserInfo();
        request.setUin(user.getUin());
        if (user.getLoginKey() != null) {
            request.setLoginKey(user.getLoginKey());
        }
        return RequestDispatcher.getInstance().send(ApiUrls.gameCenterExtUrl,
                BasePresenter.buildRequest(REQUEST_CODE, request.build().toByteArray()).toByteArray(), callback);
    }
}
