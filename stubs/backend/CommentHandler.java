/*
 * Part of the stand-in for the game store's backend (see BackendServer): the signed-in user's own
 * comments, which the client asks for under code 1528 (com.game.box.api.CommentApi: a
 * CommentListRequest with the page's start and count), answered by a CommentResponse.
 */
package backend;

import com.core.proto.CommentList;
import com.core.proto.CommentListRequest;
import com.core.proto.CommentResponse;

import app.protocol.model.CommentInfo;

import java.util.ArrayList;
import java.util.List;

final class CommentHandler implements Handler {
    static final int CODE = 1528;
    /** A new comment on a game (lib.game.app.net.NetworkHelper: a CommentRequest). */
    static final int CODE_POST = 1529;

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        if (request.code == CODE_POST) {
            return post(lib.proto.data.CommentRequest.parseFrom(request.body), store);
        }
        CommentListRequest req = CommentListRequest.parseFrom(request.body);
        synchronized (store) {
            if (store.signedIn == null) {
                return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "not signed in");
            }
            seed(store);
            List<CommentInfo> mine = new ArrayList<>();
            for (Store.Post post : store.posts) {
                for (Store.Comment c : post.comments) {
                    if (c.authorUin == store.signedIn.uin) {
                        mine.add(CommentInfo.newBuilder().setId((int) c.id).setContent(c.text)
                                .setCommentType(c.type).setTime(System.currentTimeMillis() / 1000)
                                .setUser(app.protocol.model.User.newBuilder().setNickName(store.signedIn.nickName))
                                .build());
                    }
                }
            }
            int from = Math.min(Math.max(req.getStart(), 0), mine.size());
            int to = Math.min(from + Math.max(req.getCount(), 0), mine.size());
            return BackendServer.Reply.ok(CommentResponse.newBuilder().setResultCode(0)
                    .setList(CommentList.newBuilder().addAllItems(mine.subList(from, to))).build());
        }
    }

    /** Files the comment under the first post of its game (a new post when the game has none). */
    private static BackendServer.Reply post(lib.proto.data.CommentRequest req, Store store) {
        synchronized (store) {
            if (store.signedIn == null || store.signedIn.uin != req.getUin()) {
                return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "not signed in");
            }
            Store.Post target = null;
            for (Store.Post post : store.posts) {
                if (post.gameId == req.getGameId()) {
                    target = post;
                    break;
                }
            }
            if (target == null) {
                target = new Store.Post(store.newId(), req.getUin(), req.getGameId(), "", "");
                store.posts.add(target);
            }
            target.comments.add(new Store.Comment(store.newId(), req.getUin(), req.getContent(), 0));
            return BackendServer.Reply.ok(CommentResponse.newBuilder().setResultCode(0).build());
        }
    }

    /** The first time: player1 has reviewed the second post. */
    private static void seed(Store store) {
        for (Store.Post post : store.posts) {
            if (!post.comments.isEmpty()) {
                return;
            }
        }
        store.posts.get(1).comments.add(new Store.Comment(store.newId(), 20001L, "阵容很实用，骑兵冲锋很强。", 0));
    }
}
