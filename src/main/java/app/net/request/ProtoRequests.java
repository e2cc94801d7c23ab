package app.net.request;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;
import com.core.proto.IncomeRequest;
import com.ll.llgame.model.UserInfo;

/**
 * The requests of the seller's income page (frame code 1571, answered with IncomeResponse):
 * the income records, the withdrawal records and the notice. Each returns false, sending nothing,
 * when no user is signed in or the request could not be sent.
 */
public final class ProtoRequests {

    public static final int CODE = 1571;

    private ProtoRequests() {
    }

    /** A page of the income records. */
    public static boolean requestCommentList(int start, int count, NetworkCallback callback) {
        return send(1, start, count, callback);
    }

    /** A page of the withdrawal records. */
    public static boolean requestSearchList(int start, int count, NetworkCallback callback) {
        return send(2, start, count, callback);
    }

    /** The notice of the income page. */
    public static boolean requestTaskList(NetworkCallback callback) {
        return send(3, 0, 0, callback);
    }

    private static boolean send(int type, int start, int count, NetworkCallback callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        if (user == null || !user.isLoggedIn()) {
            return false;
        }
        IncomeRequest request = IncomeRequest.newBuilder().setType(type).setStart(start).setCount(count)
                .setUin(user.getUin()).setLoginKey(user.getLoginKey() == null ? "" : user.getLoginKey()).build();
        return RequestDispatcher.getInstance().send(ApiUrls.xxApiUrl,
                BasePresenter.buildRequest(CODE, request.toByteArray()).toByteArray(), callback);
    }
}
