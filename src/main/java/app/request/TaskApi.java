package app.request;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.TaskOperationType;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;
import app.proto.game.TaskReq;
import app.proto.model.TaskType;
import com.ll.llgame.model.UserInfo;

/**
 * The try-play task requests of the logged-in user, sent to the task centre. Every answer is an
 * app.model.LiuLiuXTaskProto. Each method returns false when nothing was sent.
 */
public final class TaskApi {

    public static final int REQUEST_CODE = 1550;

    public static final int TYPE_OPERATION = 1;
    public static final int TYPE_LIST = 2;

    /** Takes the task taskId, or claims its reward, as operationType says. */
    public static boolean requestTaskOperation(long taskId, TaskOperationType operationType, TaskType taskType,
                                               NetworkCallback callback) {
        return send(TaskReq.newBuilder().setType(TYPE_OPERATION).setTaskId(taskId)
                .setOperationType(operationType).setTaskType(taskType), callback);
    }

    /** The task lists (selected, new servers, hot games) from start on; the two ints are not sent. */
    public static boolean requestTaskList(int start, int pageSize, int count, NetworkCallback callback) {
        return send(TaskReq.newBuilder().setType(TYPE_LIST).setStart(start), callback);
    }

    private static boolean send(TaskReq.Builder request, NetworkCallback callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        request.setUin(user.getUin());
        if (user.getLoginKey() != null) {
            request.setLoginKey(user.getLoginKey());
        }
        return RequestDispatcher.getInstance().send(ApiUrls.tryTaskUrl,
                BasePresenter.buildRequest(REQUEST_CODE, request.build().toByteArray()).toByteArray(), callback);
    }
}
