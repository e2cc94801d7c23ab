/*
 * Part of the stand-in for the game store's backend (see BackendServer): the posts of one game's
 * community, asked for under code 1538 (app.game.core.request.CommunityRequester.requestGamePosts:
 * a GamePostListRequest), newest first, each a ServerInfo (the post with its likes, replies and
 * marks, and its author, the vote a vote post carries and the post's recommended reply).
 */
package backend;

import com.data.proto.GamePostListRequest;
import com.data.proto.GamePostListResponse;

import app.data.model.VoteOption;
import app.data.model.VoteStatus;
import app.model.Favorite;
import app.model.NetworkInfo;
import app.model.Post;
import app.model.PostDetail;
import app.model.Reply;
import app.model.ServerInfo;
import app.model.UserInfo2;
import app.model.VoteInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
                ServerInfo.Builder info = ServerInfo.newBuilder().setBase(PostDetail.newBuilder().setPostId(post.id).setTime(post.time))
                        .setPost(Post.newBuilder().setPostId(post.id).setTitle(post.title).setContent(post.content)
                                .setPostUrl("http://h5.backend.invalid/post/" + post.id)
                                .setLike(com.proto.data.SoftBaseProto.Like.newBuilder().setIsShow(true).setCount(post.likedBy.size()))
                                .setFavorite(Favorite.newBuilder().setIsShow(true).setCount(String.valueOf(marks(post.id, store))))
                                .setReply(Reply.newBuilder().setIsShow(true).setCount(post.comments.size())))
                        .setUserInfo(UserInfo2.newBuilder().setUin(post.authorUin)
                                .setNickName(author == null ? "" : author.nickName))
                        .setVote(vote(post, store.signedIn));
                if (!post.comments.isEmpty()) {
                    info.setRecommendReply(recommendReply(post.comments.get(0), store));
                }
                posts.add(info.build());
            }
        }
        Collections.reverse(posts);
        return BackendServer.Reply.ok(GamePostListResponse.newBuilder().setCode(0)
                .addAllPosts(Store.page(posts, req.getStart(), req.getCount())).build());
    }

    /** The post's vote (empty for a post without one): each option's share of the votes in hundredths of a percent (the view's scale of 10000), and the signed-in user's choice. */
    static VoteInfo vote(Store.Post post, Store.User viewer) {
        VoteInfo.Builder vote = VoteInfo.newBuilder();
        if (post.voteTitle.isEmpty()) {
            return vote.build();
        }
        Integer mine = viewer == null ? null : post.votes.get(viewer.uin);
        vote.setTitle(post.voteTitle).setStatus(mine == null ? VoteStatus.PostVoteStatus_NotVoted : VoteStatus.PostVoteStatus_Voted);
        for (int i = 0; i < post.voteOptions.size(); i++) {
            int count = Collections.frequency(post.votes.values(), i);
            vote.addOptions(VoteOption.newBuilder().setContent(post.voteOptions.get(i))
                    .setVoteRate(post.votes.isEmpty() ? 0 : count * 10000 / post.votes.size())
                    .setSelected(mine != null && mine == i));
        }
        return vote.build();
    }

    /** How many users keep the post among their marked posts (type 3, the mark of the row's favourite button). */
    private static int marks(long postId, Store store) {
        int count = 0;
        for (Map<Integer, Set<Long>> byType : store.favouriteMarks.values()) {
            count += byType.getOrDefault(3, Set.of()).contains(postId) ? 1 : 0;
        }
        return count;
    }

    /** A post's recommended reply: its first comment, with the replier's name. */
    static NetworkInfo recommendReply(Store.Comment first, Store store) {
        Store.User replier = store.users.get(first.authorUin);
        return NetworkInfo.newBuilder().setReplierName(replier == null ? "" : replier.nickName).setReplyMsg(first.text).build();
    }
}
