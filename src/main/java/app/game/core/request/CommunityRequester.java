package app.game.core.request;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.game.core.api.user.account.CommunityHideRequest;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;
import com.data.proto.CommunityMemberRequest;
import com.ll.llgame.model.UserInfo;

/**
 * Whether the user's community page is hidden from others: read it, or set it. The answer is an
 * app.data.proto.CommunityData.
 */
public final class CommunityRequester {

    public static final int REQUEST_CODE = 1541;

    public static boolean requestHideState(NetworkCallback callback) {
        return send(CommunityHideRequest.newBuilder().setAction(1), callback);
    }

    public static boolean updateHideState(boolean hidden, NetworkCallback callback) {
        return send(CommunityHideRequest.newBuilder().setAction(2).setHidden(hidden), callback);
    }

    public static final int REQUEST_CODE_MEMBER = 1542;

    /** The community main page of the user uin: answered by a CommunityMemberResponse. (community) */
    public static boolean follow(long uin, NetworkCallback callback) {
        return RequestDispatcher.getInstance().send(ApiUrls.communityApiBase + "ll_community_member",
                BasePresenter.buildRequest(REQUEST_CODE_MEMBER,
                        CommunityMemberRequest.newBuilder().setUin(uin).build().toByteArray()).toByteArray(), callback);
    }

    private static boolean send(CommunityHideRequest.Builder request, NetworkCallback callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        request.setUin(user.getUin());
        if (user.getLoginKey() != null) {
            request.setLoginKey(user.getLoginKey());
        }
        return RequestDispatcher.getInstance().send(ApiUrls.communityApiBase + "ll_community_hide",
                BasePresenter.buildRequest(REQUEST_CODE, request.build().toByteArray()).toByteArray(), callback);
    }
}
