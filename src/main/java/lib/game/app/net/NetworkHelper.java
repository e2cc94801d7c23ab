package lib.game.app.net;

import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;
import lib.proto.data.CommentRequest;

/**
 * Sends a request message to the server that answers it. A game comment (CommentActivity) goes
 * out framed under code 1529 and is answered by a com.core.proto.CommentResponse. Returns whether
 * the request was sent.
 */
public final class NetworkHelper {
    public static final int REQUEST_CODE_COMMENT = 1529;

    private NetworkHelper() {
    }

    public static boolean send(CommentRequest request, NetworkCallback callback) {
        return RequestDispatcher.getInstance().send(ApiUrls.gameCommentUrl,
                BasePresenter.buildRequest(REQUEST_CODE_COMMENT, request.toByteArray()).toByteArray(), callback);
    }
}
