/*
 * Part of the stand-in for the game store's backend (see BackendServer): "my games", code 1552
 * (app.request.MyGameApi, a MyGameReq). The games a user plays are the games they follow
 * or reserved, each with one account and nothing paid yet, last logged in when the user signed in.
 */
package backend;

import app.proto.game.MyGameProto;
import app.proto.game.MyGameReq;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class MyGameHandler implements Handler {
    static final int CODE = 1552;

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        MyGameReq req = MyGameReq.parseFrom(request.body);
        Store.User user = store.user(req.getUin(), req.getLoginKey());
        if (user == null) {
            return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "not signed in");
        }
        Set<Long> ids = new LinkedHashSet<>(store.favouritesOf(user));
        ids.addAll(store.reservationsOf(user));
        List<model.MySoftData> games = new ArrayList<>();
        for (long id : ids) {
            Store.Game game = store.game(id);
            if (game != null) {
                games.add(model.MySoftData.newBuilder().setAccountCount(1).setLastLoginTime(user.signInTime)
                        .setSoft(app.model.Soft.newBuilder().setId(game.id).setAppId((int) game.id)
                                .setBase(app.model.Base.newBuilder().setName(game.name).setPkgName(game.packageName)))
                        .build());
            }
        }
        List<model.MySoftData> page = Store.page(games, req.getStart(), req.getCount() > 0 ? req.getCount() : games.size());
        return BackendServer.Reply.ok(MyGameProto.newBuilder().setCode(0).addAllGames(page).build());
    }
}
