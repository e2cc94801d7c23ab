package app.game.core.request;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.game.core.api.user.account.CommunityHideRequest;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;
import com.data.proto.CommunityMemberRequest;
import com.data.proto.FavoriteListRequest;
import com.data.proto.GamePostListRequest;
import com.data.proto.PostLikeRequest;
import com.data.proto.PublishListRequest;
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

    /** The community main page of the user uin: answered by a CommunityMemberResponse. */
    public static boolean follow(long uin, NetworkCallback callback) {
        return RequestDispatcher.getInstance().send(ApiUrls.communityApiBase + "ll_community_member",
                BasePresenter.buildRequest(REQUEST_CODE_MEMBER,
                        CommunityMemberRequest.newBuilder().setUin(uin).build().toByteArray()).toByteArray(), callback);
    }

    /** A page of the members of a community: answered by a CommunityMemberResponse. */
    public static boolean requestMemberList(int start, int count, long communityId, NetworkCallback callback) {
        return RequestDispatcher.getInstance().send(ApiUrls.communityApiBase + "ll_community_member",
                BasePresenter.buildRequest(REQUEST_CODE_MEMBER, CommunityMemberRequest.newBuilder()
                        .setCommunityId(communityId).setStart(start).setCount(count).build().toByteArray()).toByteArray(), callback);
    }

    public static final int REQUEST_CODE_FAVORITE_LIST = 1536;

    /** A page of the user uin's favourite posts of one type: answered by a FavoriteListResponse. */
    public static boolean requestFavoriteList(long uin, int type, int start, int count, NetworkCallback callback) {
        return sendFavorite(FavoriteListRequest.newBuilder().setAction(1).setUin(uin).setType(type)
                .setStart(start).setCount(count), callback);
    }

    /** Marks the new answers of the favourite question postId as read. */
    public static boolean markQuestionRead(long postId, NetworkCallback callback) {
        return sendFavorite(FavoriteListRequest.newBuilder().setAction(2).setType(4).setPostId(postId)
                .setUin(UserInfoManager.getUserInfo().getUin()), callback);
    }

    public static final int REQUEST_CODE_PUBLISH_LIST = 1537;

    /** A page of what the user uin has published of one type: answered by a PublishListResponse. */
    public static boolean requestPublishList(long uin, int type, int start, int count, NetworkCallback callback) {
        return RequestDispatcher.getInstance().send(ApiUrls.communityApiBase + "ll_user_publish_list",
                BasePresenter.buildRequest(REQUEST_CODE_PUBLISH_LIST, PublishListRequest.newBuilder().setUin(uin)
                        .setType(type).setStart(start).setCount(count).build().toByteArray()).toByteArray(), callback);
    }

    public static final int REQUEST_CODE_GAME_POSTS = 1538;

    /** A page of the posts of the game gameId's community: answered by a GamePostListResponse. */
    public static boolean requestGamePosts(long gameId, int start, int count, NetworkCallback callback) {
        return RequestDispatcher.getInstance().send(ApiUrls.communityPostUrl,
                BasePresenter.buildRequest(REQUEST_CODE_GAME_POSTS, GamePostListRequest.newBuilder().setGameId(gameId)
                        .setStart(start).setCount(count).build().toByteArray()).toByteArray(), callback);
    }

    public static final int REQUEST_CODE_LIKE = 1539;

    /** The signed-in user likes (state 1) or stops liking (0) the post postId: answered by a PostLikeResponse. */
    public static boolean like(int type, long postId, int state, NetworkCallback callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        PostLikeRequest.Builder request = PostLikeRequest.newBuilder().setType(type).setPostId(postId).setState(state).setUin(user.getUin());
        if (user.getLoginKey() != null) {
            request.setLoginKey(user.getLoginKey());
        }
        return RequestDispatcher.getInstance().send(ApiUrls.communityApiBase + "ll_post_like",
                BasePresenter.buildRequest(REQUEST_CODE_LIKE, request.build().toByteArray()).toByteArray(), callback);
    }

    private static boolean sendFavorite(FavoriteListRequest.Builder request, NetworkCallback callback) {
        return RequestDispatcher.getInstance().send(ApiUrls.favoriteListUrl,
                BasePresenter.buildRequest(REQUEST_CODE_FAVORITE_LIST, request.build().toByteArray()).toByteArray(), callback);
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
