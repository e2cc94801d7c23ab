/*
 * Part of the stand-in for the game store's backend (see BackendServer): the posts of one game's
 * community, asked for under code 1538 (app.game.core.request.CommunityRequester.requestGamePosts:
 * a GamePostListRequest), newest first, each a ServerInfo (the post with its likes and replies and
 * its author). (community)
 */
package backend;

import com.data.proto.GamePostListRequest;
import com.data.proto.GamePostListResponse;

import app.model.Post;
import app.model.Reply;
import app.model.ServerInfo;
import app.model.UserInfo2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class GamePostListHandler implements Handler {
    static final int CODE = 1538;

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        GamePostListRequest req = GamePostListRequest.parseFrom(request.body);
        List<ServerInfo> posts = new ArrayList<>();
        synchronized (store) {
            for (Store.Post post : store.posts) {
                if (post.gameId != req.getGameId()) {
                    continue;
                }
                Store.User author = store.users.get(post.authorUin);
                posts.add(ServerInfo.newBuilder()
                        .setPost(Post.newBuilder().setPostId(post.id).setTitle(post.title).setContent(post.content)
                                .setPostUrl("http://h5.backend.invalid/post/" + post.id)
                                .setLike(com.proto.data.SoftBaseProto.Like.newBuilder().setIsShow(true).setCount(post.likedBy.size()))
                                .setReply(Reply.newBuilder().setIsShow(true).setCount(post.comments.size())))
                        .setUserInfo(UserInfo2.newBuilder().setUin(post.authorUin)
                                .setNickName(author == null ? "" : author.nickName))
                        .build());
            }
        }
        Collections.reverse(posts);
        return BackendServer.Reply.ok(GamePostListResponse.newBuilder().setCode(0)
                .addAllPosts(Store.page(posts, req.getStart(), req.getCount())).build());
    }
}
