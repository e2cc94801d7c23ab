package com.ll.llgame.request;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;
import app.proto.game.GiftReq;
import com.ll.llgame.model.UserInfo;

/**
 * The gift requests of the logged-in user (frame code 1554); every answer is an
 * app.proto.game.GiftCodeResponse. Each method returns false when nothing was sent.
 */
public final class GiftRequester {

    public static final int REQUEST_CODE = 1554;

    public static final int TYPE_CODE = 1;
    public static final int TYPE_ACCOUNT = 2;

    /** Claims a code of the gift giftId. */
    public static boolean requestCode(long giftId, NetworkCallback callback) {
        return send(GiftReq.newBuilder().setType(TYPE_CODE).setGiftId(giftId), callback);
    }

    /** Searches a code of the gift giftId that others left ("tao hao"). */
    public static boolean requestAccount(long giftId, NetworkCallback callback) {
        return send(GiftReq.newBuilder().setType(TYPE_ACCOUNT).setGiftId(giftId), callback);
    }

    private static boolean send(GiftReq.Builder request, NetworkCallback callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        request.setUin(user.getUin());
        if (user.getLoginKey() != null) {
            request.setLoginKey(user.getLoginKey());
        }
        return RequestDispatcher.getInstance().send(ApiUrls.pageApiBase + "ll_gift",
                BasePresenter.buildRequest(REQUEST_CODE, request.build().toByteArray()).toByteArray(), callback);
    }
}
