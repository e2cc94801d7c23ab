package com.app.client.net;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.XPayRecordRequest;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;
import com.ll.llgame.model.UserInfo;

/**
 * The signed-in user's balance records on the pay service (frame code 1570): pages of the
 * recharges and of the spendings, and clearing either list. Every call returns false, sending
 * nothing, when no user is signed in or the request could not be sent.
 */
public final class RecordCleaner {

    public static final int CODE = 1570;

    static final int TYPE_RECHARGE_PAGE = 1;
    static final int TYPE_CONSUME_PAGE = 2;
    static final int TYPE_CLEAR_RECHARGES = 3;
    static final int TYPE_CLEAR_CONSUMES = 4;

    private RecordCleaner() {
    }

    public static boolean queryXPayList(int start, int count, NetworkCallback callback) {
        return send(TYPE_RECHARGE_PAGE, start, count, callback);
    }

    public static boolean queryXPayHistory(int start, int count, NetworkCallback callback) {
        return send(TYPE_CONSUME_PAGE, start, count, callback);
    }

    public static boolean clearIncomeRecords(NetworkCallback callback) {
        return send(TYPE_CLEAR_RECHARGES, 0, 0, callback);
    }

    public static boolean clearOutlayRecords(NetworkCallback callback) {
        return send(TYPE_CLEAR_CONSUMES, 0, 0, callback);
    }

    private static boolean send(int type, int start, int count, NetworkCallback callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        if (user == null || !user.isLoggedIn()) {
            return false;
        }
        XPayRecordRequest request = XPayRecordRequest.newBuilder()
                .setType(type)
                .setStart(start)
                .setCount(count)
                .setUin(user.getUin())
                .setLoginKey(user.getLoginKey() == null ? "" : user.getLoginKey())
                .build();
        return RequestDispatcher.getInstance().send(ApiUrls.xxApiUrl,
                BasePresenter.buildRequest(CODE, request.toByteArray()).toByteArray(), callback);
    }
}
