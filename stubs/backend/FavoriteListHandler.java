/*
 * Part of the stand-in for the game store's backend (see BackendServer): the "my likes" lists of a
 * user's community main page, asked for under code 1536 (app.game.core.request.CommunityRequester:
 * a FavoriteListRequest). Action 1 answers the page of the user's favourite posts of one type (the
 * marks FavoriteButton sets, kept by ServiceHandler; type 1, the official posts, and type 3, the
 * ordinary posts, split the post marks by post type) as ContentInfo; action 2 records that the
 * signed-in user has seen the new answers of a favourite question.
 */
package backend;

import com.data.proto.FavoriteListRequest;
import com.data.proto.FavoriteListResponse;
import com.proto.data.SoftBaseProto.ReplyInfo;

import app.model.ContentInfo;
import app.model.PostDetail;
import app.model.PostItem;
import app.model.Question;
import app.model.Topic;
import app.model.UserInfo2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class FavoriteListHandler implements Handler {
    static final int CODE = 1536;

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        FavoriteListRequest req = FavoriteListRequest.parseFrom(request.body);
        synchronized (store) {
            if (req.getAction() == 2) {
                if (store.signedIn == null) {
                    return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "not signed in");
                }
                store.readQuestions.computeIfAbsent(store.signedIn.uin, k -> new LinkedHashSet<>()).add(req.getPostId());
                return BackendServer.Reply.ok(FavoriteListResponse.newBuilder().setCode(0).build());
            }
            Store.User user = store.users.get(req.getUin());
            if (user == null) {
                return BackendServer.Reply.ok(FavoriteListResponse.newBuilder().setCode(1001).build());
            }
            Set<Long> read = store.readQuestions.getOrDefault(user.uin, new LinkedHashSet<>());
            List<ContentInfo> items = new ArrayList<>();
            boolean official = req.getType() == 1, posts = official || req.getType() == 3;
            for (long id : store.favouritesOf(user, posts ? 3 : req.getType())) {
                for (Store.Post post : store.posts) {
                    if (post.id == id && (!posts || official == (post.postType != 0))) {
                        items.add(contentOf(post, req.getType(), store, !read.contains(post.id)));
                    }
                }
            }
            FavoriteListResponse.Builder answer = FavoriteListResponse.newBuilder().setCode(0);
            answer.addAllItems(Store.page(items, req.getStart(), req.getCount()));
            return BackendServer.Reply.ok(answer.build());
        }
    }

    /**
     * The post as the list of its type shows it, with its id (both fields: the VIP-price and
     * welfare rows read id), its date, its game (name and icon: the header of a rebate or research
     * row), its replies (the count of its comments) and its likes (the like count is read from the
     * part of its content type: a question's, else the topic's); a question has new answers while
     * unread and answered.
     */
    private static ContentInfo contentOf(Store.Post post, int type, Store store, boolean unread) {
        Store.User author = store.users.get(post.authorUin);
        Store.Game game = store.game(post.gameId);
        int replies = post.comments.size();
        PostDetail detail = PostDetail.newBuilder().setId((int) post.id).setPostId(post.id).setTitle(post.title)
                .setContent(post.content).setGameId((int) post.gameId).setTime(post.time)
                .setGameName(game == null ? "" : game.name).setCoverUrl(game == null ? "" : Protos.icon(game))
                .setDetailUrl("http://h5.backend.invalid/post/" + post.id)
                .setLikeInfo(PublishListHandler.likeInfo(post)).setReplyInfo(ReplyInfo.newBuilder().setIsEnabled(true)
                        .setCommentNum(replies).setReplyNum(replies).setReply(String.valueOf(replies))).build();
        UserInfo2 user = UserInfo2.newBuilder().setUin(post.authorUin).setNickName(author == null ? "" : author.nickName).build();
        PostItem item = PostItem.newBuilder().setBase(detail).setPostDetail(detail).setAuthor(user).setUserInfo(user).build();
        ContentInfo.Builder info = ContentInfo.newBuilder();
        switch (type) {
            case 4:
                info.setContentType(4).setQaPost(item).setQuestion(Question.newBuilder()
                        .setHasNewAnswer(unread && !post.comments.isEmpty()).setPost(detail));
                break;
            case 2:
                info.setStrategyPost(item).setTopic(Topic.newBuilder().setPost(detail));
                break;
            default:
                info.setPostType(post.postType).setPost(item).setNormalPost(item).setTopic(Topic.newBuilder().setPost(detail));
                switch (post.postType) {
                    case 1:
                        info.setPost1(item).setRebatePost(item);
                        break;
                    case 2:
                        info.setPost2(item).setVipPricePost(item);
                        break;
                    case 3:
                        info.setPost3(item).setWelfarePost(item);
                        break;
                    case 4:
                        info.setPost4(item).setSearchPost(item);
                        break;
                    case 5:
                        info.setPost5(item).setActivityPost(item);
                        break;
                    default:
                        break;
                }
                break;
        }
        return info.build();
    }
}
