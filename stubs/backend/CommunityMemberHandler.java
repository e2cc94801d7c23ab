/*
 * Part of the stand-in for the game store's backend (see BackendServer): a user's community main
 * page, asked for under code 1542 (app.game.core.request.CommunityRequester.follow: a
 * CommunityMemberRequest with the user's uin). A known user gets code 0 and the page's user info;
 * an unknown uin gets code 1001 (the user has left).
 */
package backend;

import com.data.proto.CommunityMemberRequest;
import com.data.proto.CommunityMemberResponse;
import app.model.StateInfo;

import app.model.StateEvent;

final class CommunityMemberHandler implements Handler {
    static final int CODE = 1542;

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        CommunityMemberRequest req = CommunityMemberRequest.parseFrom(request.body);
        if (req.getCommunityId() != 0) {
            // the games a user has played (CommunityMemberLoader for CommunityPlayedGameActivity, which
            // passes the user's uin): the games of the user's posts and comments, a page at a time
            java.util.List<Store.Game> played = new java.util.ArrayList<>();
            synchronized (store) {
                for (Store.Post post : store.posts) {
                    boolean took = post.authorUin == req.getCommunityId();
                    for (Store.Comment c : post.comments) {
                        took |= c.authorUin == req.getCommunityId();
                    }
                    Store.Game game = store.game(post.gameId);
                    if (took && game != null && !played.contains(game)) {
                        played.add(game);
                    }
                }
            }
            com.data.proto.MemberList.Builder list = com.data.proto.MemberList.newBuilder();
            for (Store.Game game : Store.page(played, req.getStart(), req.getCount())) {
                list.addItems(com.data.proto.MemberInfo.newBuilder().setSoft(Protos.softData(game)));
            }
            return BackendServer.Reply.ok(CommunityMemberResponse.newBuilder().setCode(0).setMemberList(list).build());
        }
        Store.User user = store.users.get(req.getUin());
        if (user == null) {
            return BackendServer.Reply.ok(CommunityMemberResponse.newBuilder().setCode(1001).build());
        }
        // the follow count: the games the user follows
        StateEvent info = StateEvent.newBuilder().setNickName(user.nickName)
                .setFollowCount(store.favouritesOf(user).size()).setFansCount(0).build();
        return BackendServer.Reply.ok(CommunityMemberResponse.newBuilder().setCode(0)
                .setStateInfo(StateInfo.newBuilder().setUserInfo(info)).build());
    }
}
