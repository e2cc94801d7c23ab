package core.app.main.module.smallgame.api;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;
import app.proto.game.SmallGameReq;
import com.ll.llgame.model.UserInfo;

/**
 * The small-game requests of the logged-in user; every answer is a core.proto.data.SmallGameProto.
 * Each method returns false when nothing was sent.
 */
public final class SmallGameApi {

    public static final int REQUEST_CODE = 1553;

    public static final int TYPE_TASK_LIST = 1;
    public static final int TYPE_SHARE = 2;
    public static final int TYPE_RECEIVE = 3;
    public static final int TYPE_SEASON = 4;
    public static final int TYPE_FINISH_TASK = 5;
    public static final int TYPE_GAME = 6;

    public static boolean requestTaskList(NetworkCallback callback) {
        return send(SmallGameReq.newBuilder().setType(TYPE_TASK_LIST), callback);
    }

    /** What to share for the share task. */
    public static boolean requestShare(NetworkCallback callback) {
        return send(SmallGameReq.newBuilder().setType(TYPE_SHARE), callback);
    }

    /** Receives the reward of the task taskType. */
    public static boolean receive(int taskType, NetworkCallback callback) {
        return send(SmallGameReq.newBuilder().setType(TYPE_RECEIVE).setTaskType(taskType), callback);
    }

    public static boolean requestSeasonInfo(NetworkCallback callback) {
        return send(SmallGameReq.newBuilder().setType(TYPE_SEASON), callback);
    }

    /** Reports the task taskType done; the answer holds the remaining times. */
    public static boolean finishTask(int taskType, NetworkCallback callback) {
        return send(SmallGameReq.newBuilder().setType(TYPE_FINISH_TASK).setTaskType(taskType), callback);
    }

    /** The page of the game (answer's game_url), or the season-end tip (err_msg, code 1). */
    public static boolean requestGame(NetworkCallback callback) {
        return send(SmallGameReq.newBuilder().setType(TYPE_GAME), callback);
    }

    private static boolean send(SmallGameReq.Builder request, NetworkCallback callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        request.setUin(user.getUin());
        if (user.getLoginKey() != null) {
            request.setLoginKey(user.getLoginKey());
        }
        return RequestDispatcher.getInstance().send(ApiUrls.pageApiBase + "ll_small_game",
                BasePresenter.buildRequest(REQUEST_CODE, request.build().toByteArray()).toByteArray(), callback);
    }
}
