/*
 * Sends six kinds of request to ApiUrls.favoriteListUrl through the shared INSTANCE. Each method
 * fills one builder-made request and wraps it in a RequestWrapper with source 0 and its own
 * request type. The wrapper's bytes go to BasePresenter.buildRequest with 1526, and the resulting
 * packet's bytes go to RequestDispatcher. The callback receives the reply, and the method returns
 * whatever boolean RequestDispatcher.send gives back. The methods share no state and may be called
 * in any order.
 */
package app.request.sender;

import app.channel.ApiUrls;
import app.model.CheckReq;
import app.model.FlagReq;
import app.model.KeyWordSearchReq;
import app.model.PageReq;
import app.model.QueryReq;
import app.model.RemarkReq;
import app.model.RequestWrapper;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;
import app.client.main.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import app.net.request.NetRequest;

public final class RequestSender extends BasePresenter {
    /**
     * Single shared instance. The class keeps no fields of its own, so calls cannot affect one
     * another through it.
     */
    public static final RequestSender INSTANCE = new RequestSender();

    /**
     * Wrapped with request type 7. postID, remarkType and userInfoSource are always set.
     */
    public final boolean sendRemark(long postID, int remarkType, String remark, boolean userInfoSource, NetworkCallback networkCallback) {
        boolean hasRemark;
        Intrinsics.checkNotNullParameter(remark, "remark");
        RemarkReq.Builder builder = RemarkReq.newBuilder();
        builder.setPostId(postID);
        builder.setRemarkType(remarkType);
        builder.setUserInfoSource(userInfoSource);
        // An empty remark leaves the remark field unset rather than setting it to an empty string.
        if (remark.length() > 0) {
            hasRemark = true;
        } else {
            hasRemark = false;
        }
        if (hasRemark) {
            builder.setRemark(remark);
        }
        RemarkReq request = builder.build();
        // buildRequest takes the serialized wrapper, not the bare RemarkReq. The packet is then
        // serialized again for sending.
        NetRequest packet = buildRequest(1526, RequestWrapper.newBuilder().setSource(0).setRequestType(7).setRemarkReq(request).build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiUrls.favoriteListUrl, packet.toByteArray(), networkCallback);
    }

    /**
     * Wrapped with request type 9. Every argument is always copied into the request.
     */
    public final boolean sendFlag(long postID, int flag, boolean userInfoSource, NetworkCallback networkCallback) {
        FlagReq.Builder builder = FlagReq.newBuilder();
        builder.setPostId(postID);
        builder.setFlag(flag);
        builder.setUserInfoSource(userInfoSource);
        FlagReq request = builder.build();
        NetRequest packet = buildRequest(1526, RequestWrapper.newBuilder().setSource(0).setRequestType(9).setFlagReq(request).build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiUrls.favoriteListUrl, packet.toByteArray(), networkCallback);
    }

    /**
     * Wrapped with request type 3. As in sendRemark, an empty keyWord leaves the key word field
     * unset.
     */
    public final boolean sendKeyWordSearch(int pageIndex, int pageSize, String keyWord, NetworkCallback networkCallback) {
        boolean hasKeyWord;
        Intrinsics.checkNotNullParameter(keyWord, "keyWord");
        KeyWordSearchReq.Builder builder = KeyWordSearchReq.newBuilder();
        builder.setPageIndex(pageIndex);
        builder.setPageSize(pageSize);
        if (keyWord.length() > 0) {
            hasKeyWord = true;
        } else {
            hasKeyWord = false;
        }
        if (hasKeyWord) {
            builder.setKeyWord(keyWord);
        }
        KeyWordSearchReq request = builder.build();
        NetRequest packet = buildRequest(1526, RequestWrapper.newBuilder().setSource(0).setRequestType(3).setKeyWordSearchReq(request).build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiUrls.favoriteListUrl, packet.toByteArray(), networkCallback);
    }

    /**
     * Sends an empty QueryReq wrapped with request type 15. The request type alone tells the kinds
     * apart.
     */
    public final boolean sendQuery(NetworkCallback networkCallback) {
        QueryReq.Builder builder = QueryReq.newBuilder();
        QueryReq request = builder.build();
        NetRequest packet = buildRequest(1526, RequestWrapper.newBuilder().setSource(0).setRequestType(15).setQueryReq(request).build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiUrls.favoriteListUrl, packet.toByteArray(), networkCallback);
    }

    /**
     * Wrapped with request type 1, with the page index and page size passed through unchecked.
     */
    public final boolean sendPage(int pageIndex, int pageSize, NetworkCallback networkCallback) {
        PageReq.Builder builder = PageReq.newBuilder();
        builder.setPageIndex(pageIndex);
        builder.setPageSize(pageSize);
        PageReq request = builder.build();
        NetRequest packet = buildRequest(1526, RequestWrapper.newBuilder().setSource(0).setRequestType(1).setPageReq(request).build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiUrls.favoriteListUrl, packet.toByteArray(), networkCallback);
    }

    /**
     * Wrapped with request type 5. Unlike sendRemark and sendFlag, userInfoSource here is an int.
     */
    public final boolean sendCheck(int userInfoSource, NetworkCallback networkCallback) {
        CheckReq.Builder builder = CheckReq.newBuilder();
        builder.setUserInfoSource(userInfoSource);
        CheckReq request = builder.build();
        NetRequest packet = buildRequest(1526, RequestWrapper.newBuilder().setSource(0).setRequestType(5).setCheckReq(request).build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiUrls.favoriteListUrl, packet.toByteArray(), networkCallback);
    }
}
