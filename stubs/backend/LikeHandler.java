/*
 * Part of the stand-in for the game store's backend (see BackendServer): the like of a post, asked
 * for under code 1539 (app.game.core.request.CommunityRequester.like: a PostLikeRequest). The
 * like of the request's own session (its uin and login key; a request without one is refused) is
 * kept in the post's likedBy (state 1 adds it, 0 takes it away), and the answer is the post's like
 * count and the user's state after it; an unknown post gets code 1002.
 */
package backend;

import com.data.proto.PostLikeRequest;
import com.data.proto.PostLikeResponse;

final class LikeHandler implements Handler {
    static final int CODE = 1539;

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        PostLikeRequest req = PostLikeRequest.parseFrom(request.body);
        synchronized (store) {
            Store.User user = req.getUin() == 0 ? null : store.user(req.getUin(), req.getLoginKey());
            if (user == null) {
                return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "not signed in");
            }
            for (Store.Post post : store.posts) {
                if (post.id == req.getPostId()) {
                    if (req.getState() == 1) {
                        post.likedBy.add(user.uin);
                    } else {
                        post.likedBy.remove(user.uin);
                    }
                    return BackendServer.Reply.ok(PostLikeResponse.newBuilder().setCode(0).setPostId(post.id)
                            .setState(post.likedBy.contains(user.uin) ? 1 : 0)
                            .setCount(post.likedBy.size()).build());
                }
            }
            return BackendServer.Reply.ok(PostLikeResponse.newBuilder().setCode(1002).setPostId(req.getPostId()).build());
        }
    }
}
