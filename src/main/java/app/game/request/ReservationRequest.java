package app.game.request;

import java.util.List;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;
import app.proto.main.ReservationReq;
import com.ll.llgame.model.UserInfo;

/**
 * The reservation requests of the logged-in user, sent to the reservation centre. Every answer is
 * an app.model.ReservationProto. Each method returns false when nothing was sent.
 */
public final class ReservationRequest {

    public static final int REQUEST_CODE = 1530;

    public static final int TYPE_RESERVE = 1;
    public static final int TYPE_MY_LIST = 2;
    public static final int TYPE_UNREAD_COUNT = 3;
    public static final int TYPE_REMIND_LIST = 4;
    public static final int TYPE_REMIND_READ = 5;
    public static final int TYPE_ALL_LIST = 6;
    public static final int TYPE_MY_REWARDS = 7;

    public static boolean requestReserve(long gameId, NetworkCallback callback) {
        return send(ReservationReq.newBuilder().setType(TYPE_RESERVE).setGameId(gameId), callback);
    }

    public static boolean requestMyReservationList(int start, int count, boolean onlyUnread, NetworkCallback callback) {
        return send(ReservationReq.newBuilder().setType(TYPE_MY_LIST).setStart(start).setCount(count)
                .setOnlyUnread(onlyUnread), callback);
    }

    /** A page of every game that can be reserved: the answer's reservations.data. */
    public static boolean requestReservableList(int start, int count, NetworkCallback callback) {
        return send(ReservationReq.newBuilder().setType(TYPE_ALL_LIST).setStart(start).setCount(count), callback);
    }

    /** A page of the prizes the user won by reserving: the answer's rewards. */
    public static boolean requestMyRewards(int start, int count, NetworkCallback callback) {
        return send(ReservationReq.newBuilder().setType(TYPE_MY_REWARDS).setStart(start).setCount(count), callback);
    }

    public static boolean requestUnreadCount(NetworkCallback callback) {
        return send(ReservationReq.newBuilder().setType(TYPE_UNREAD_COUNT), callback);
    }

    public static boolean requestRemindList(NetworkCallback callback) {
        return send(ReservationReq.newBuilder().setType(TYPE_REMIND_LIST), callback);
    }

    public static boolean markRemindRead(boolean all, List<Long> ids, NetworkCallback callback) {
        ReservationReq.Builder request = ReservationReq.newBuilder().setType(TYPE_REMIND_READ).setOnlyUnread(!all);
        if (ids != null) {
            request.addAllIds(ids);
        }
        return send(request, callback);
    }

    private static boolean send(ReservationReq.Builder request, NetworkCallback callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        request.setUin(user.getUin());
        if (user.getLoginKey() != null) {
            request.setLoginKey(user.getLoginKey());
        }
        return RequestDispatcher.getInstance().send(ApiUrls.reservationCenterUrl,
                BasePresenter.buildRequest(REQUEST_CODE, request.build().toByteArray()).toByteArray(), callback);
    }
}
