package app.pay.request;

import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.ReminderRequest;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;

/**
 * The open-server reminder requests of ReminderPresenter (code 1533): add or cancel the reminder
 * of one server, and a page of the open servers of one game. The answer is a ReminderResponse.
 * Each returns false when nothing was sent.
 */
public final class PayRequests extends BasePresenter {
    public static final int REQUEST_CODE = 1533;
    public static final int ACTION_ADD = 1;
    public static final int ACTION_CANCEL = 2;
    public static final int ACTION_LIST = 3;

    private PayRequests() {
    }

    /** Adds the reminder of this server. */
    public static boolean addReminder(long serverId, NetworkCallback callback) {
        return send(ReminderRequest.newBuilder().setAction(ACTION_ADD).setServerId(serverId), callback);
    }

    /** Cancels the reminder of this server. */
    public static boolean cancelReminder(long serverId, NetworkCallback callback) {
        return send(ReminderRequest.newBuilder().setAction(ACTION_CANCEL).setServerId(serverId), callback);
    }

    /** A page of the open servers of one game (reminderId), of this list type. */
    public static boolean requestOpenServers(int page, int pageSize, int type, int reminderId, NetworkCallback callback) {
        return send(ReminderRequest.newBuilder().setAction(ACTION_LIST).setPage(page).setPageSize(pageSize)
                .setType(type).setReminderId(reminderId), callback);
    }

    private static boolean send(ReminderRequest.Builder request, NetworkCallback callback) {
        return RequestDispatcher.getInstance().send(ApiUrls.openTestInfoUrl,
                buildRequest(REQUEST_CODE, request.build().toByteArray()).toByteArray(), callback);
    }
}
