package app.game.request;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;
import app.proto.main.OpenServerReq;
import com.ll.llgame.model.UserInfo;

/**
 * The open-server requests: a game's servers and the reminders of them, the games recommended
 * while a game has no server news, and the user's reminders. Every answer is an
 * app.proto.main.OpenServerRes. Each method returns false when nothing was sent.
 */
public final class OpenServerRequest {

    public static final int REQUEST_CODE = 1561;

    public static final int TYPE_SERVERS = 1;
    public static final int TYPE_REMIND = 2;
    public static final int TYPE_CANCEL_REMIND = 3;
    public static final int TYPE_RECOMMEND_GAMES = 4;
    public static final int TYPE_REMIND_ME = 5;
    public static final int TYPE_MY_NOTICES = 6;
    public static final int TYPE_DELETE_NOTICE = 7;

    public static boolean requestServers(long appId, int start, int count, NetworkCallback callback) {
        return send(OpenServerReq.newBuilder().setType(TYPE_SERVERS).setAppId(appId).setStart(start)
                .setCount(count), callback);
    }

    public static boolean remind(long appId, long serverId, NetworkCallback callback) {
        return send(OpenServerReq.newBuilder().setType(TYPE_REMIND).setAppId(appId).setServerId(serverId), callback);
    }

    public static boolean cancelRemind(long appId, long serverId, NetworkCallback callback) {
        return send(OpenServerReq.newBuilder().setType(TYPE_CANCEL_REMIND).setAppId(appId).setServerId(serverId),
                callback);
    }

    public static boolean requestRecommendGames(long appId, int start, int count, NetworkCallback callback) {
        return send(OpenServerReq.newBuilder().setType(TYPE_RECOMMEND_GAMES).setAppId(appId).setStart(start)
                .setCount(count), callback);
    }

    public static boolean remindMe(long appId, String contact, NetworkCallback callback) {
        return send(OpenServerReq.newBuilder().setType(TYPE_REMIND_ME).setAppId(appId).setContact(contact), callback);
    }

    public static boolean requestMyNotices(int serverType, int start, int count, NetworkCallback callback) {
        return send(OpenServerReq.newBuilder().setType(TYPE_MY_NOTICES).setServerType(serverType).setStart(start)
                .setCount(count), callback);
    }

    public static boolean deleteNotice(long noticeId, NetworkCallback callback) {
        return send(OpenServerReq.newBuilder().setType(TYPE_DELETE_NOTICE).setServerId(noticeId), callback);
    }

    private static boolean send(OpenServerReq.Builder request, NetworkCallback callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        request.setUin(user.getUin());
        if (user.getLoginKey() != null) {
            request.setLoginKey(user.getLoginKey());
        }
        return RequestDispatcher.getInstance().send(ApiUrls.gameCenterExtUrl,
                BasePresenter.buildRequest(REQUEST_CODE, request.build().toByteArray()).toByteArray(), callback);
    }
}
