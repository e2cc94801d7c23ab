package com.game.box.api;

import com.core.proto.CommentListRequest;

import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;

/**
 * The request of the user's own comments: a CommentListRequest (the page's start and count) framed
 * under code 1528, answered by a CommentResponse. Returns whether the request was sent.
 */
public final class CommentApi {
    public static final int REQUEST_CODE = 1528;

    private CommentApi() {
    }

    public static boolean getCommentList(int start, int count, NetworkCallback callback) {
        CommentListRequest request = CommentListRequest.newBuilder().setStart(start).setCount(count).build();
        return RequestDispatcher.getInstance().send(ApiUrls.communityApiBase + "ll_my_comments",
                BasePresenter.buildRequest(REQUEST_CODE, request.toByteArray()).toByteArray(), callback);
    }
}
