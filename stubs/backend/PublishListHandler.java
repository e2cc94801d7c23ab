/*
 * Part of the stand-in for the game store's backend (see BackendServer): what a user has published,
 * asked for under code 1537 (app.game.core.request.CommunityRequester.requestPublishList: a
 * PublishListRequest). Posts (type 1), strategies (2) and questions (3) are the user's posts of
 * that kind; answers (4) are the user's comments on questions. Each comes as a PostInfo whose part
 * for that type is filled, with the status of a published one (1; a question's and an answer's
 * is 2), its game (name and icon), its author, its likes (LikeHandler's likedBy) and its replies (its comments).
 */
package backend;

import com.data.proto.PublishListRequest;
import com.data.proto.PublishListResponse;
import com.proto.data.SoftBaseProto.Statistics;

import app.model.Base;
import app.model.LikeInfo;
import app.data.model.PostData;
import app.model.PostInfo;
import app.protocol.model.User;
import app.proto.model.QaPost;

import java.util.ArrayList;
import java.util.List;

final class PublishListHandler implements Handler {
    static final int CODE = 1537;

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        PublishListRequest req = PublishListRequest.parseFrom(request.body);
        synchronized (store) {
            if (!store.users.containsKey(req.getUin())) {
                return BackendServer.Reply.ok(PublishListResponse.newBuilder().setCode(1001).build());
            }
            List<PostInfo> items = new ArrayList<>();
            for (Store.Post post : store.posts) {
                if (req.getType() == 4) {
                    if (post.kind == 3) {
                        for (Store.Comment c : post.comments) {
                            if (c.authorUin == req.getUin()) {
                                items.add(infoOf(post, 4, c.text, store));
                            }
                        }
                    }
                } else if (post.authorUin == req.getUin() && post.kind == req.getType()) {
                    items.add(infoOf(post, req.getType(), post.content, store));
                }
            }
            return BackendServer.Reply.ok(PublishListResponse.newBuilder().setCode(0)
                    .addAllItems(Store.page(items, req.getStart(), req.getCount())).build());
        }
    }

    private static PostInfo infoOf(Store.Post post, int type, String content, Store store) {
        Store.Game game = store.game(post.gameId);
        Store.User author = store.users.get(post.authorUin);
        Statistics.Builder replies = Statistics.newBuilder();
        for (Store.Comment comment : post.comments) {
            replies.addReply(comment.text);
        }
        Base base = Base.newBuilder().setId((int) post.id).setPostId(post.id).setTitle(post.title)
                .setContent(content).setDetailUrl("http://h5.backend.invalid/post/" + post.id)
                .setTime(post.time).setLikeInfo(likeInfo(post)).setStatistics(replies)
                .setGameName(game == null ? "" : game.name).setGameIcon(game == null ? "" : Protos.icon(game)).build();
        User user = User.newBuilder().setNickName(author == null ? "" : author.nickName).build();
        PostInfo.Builder info = PostInfo.newBuilder().setId((int) post.id);
        switch (type) {
            case 2:
                info.setStrategyPost(PostData.newBuilder().setBase(base).setStatus(1).setUser(user));
                break;
            case 3:
            case 4:
                info.setQaPost(QaPost.newBuilder().setBase(base).setId((int) post.id).setStatus(2).setUser(user));
                break;
            default:
                info.setNormalPost(PostData.newBuilder().setBase(base).setStatus(1).setUser(user));
                break;
        }
        return info.build();
    }

    /** The post's likes as the lists read them: enabled, and one entry (the uin) a liker, the count being theirs. */
    static LikeInfo likeInfo(Store.Post post) {
        LikeInfo.Builder like = LikeInfo.newBuilder().setIsEnabled(true);
        for (long uin : post.likedBy) {
            like.addLike(String.valueOf(uin));
        }
        return like.build();
    }
}
