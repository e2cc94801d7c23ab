/*
 * Part of the stand-in for the game store's backend (see BackendServer): the requests of the
 * recharge-welfare page. Code 1555 (app.api.ActivityApi, an ActivityReq): the game's
 * exclusive activity, one per game. Code 1556 (app.game.request.GameRequests, a UserGamesReq): the
 * games the user plays (followed or reserved) whose name holds the keyword.
 */
package backend;

import app.model.ActivityResponse;
import app.model.GameList;
import app.model.GameListResponse;
import app.model.ProductInfo;
import app.model.UserBestData;
import app.proto.game.ActivityReq;
import app.proto.game.UserGamesReq;
import core.proto.model.ActivityNoticeInfo;

import java.util.LinkedHashSet;
import java.util.Set;

final class RechargeWelfareHandler implements Handler {
    static final int CODE_ACTIVITY = 1555;
    static final int CODE_USER_GAMES = 1556;
    private final long startSeconds = System.currentTimeMillis() / 1000;

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        if (request.code == CODE_ACTIVITY) {
            ActivityReq req = ActivityReq.parseFrom(request.body);
            if (store.user(req.getUin(), req.getLoginKey()) == null) {
                return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "not signed in");
            }
            Store.Game game = store.game(req.getAppId());
            UserBestData.Builder best = UserBestData.newBuilder();
            if (game != null) {
                long id = game.id * 10 + 3;
                best.addProductInfo(ProductInfo.newBuilder().setActivityInfo(ActivityNoticeInfo.newBuilder()
                        .setNoticeId(id).setTitle(game.name + " 充值活动").setTagName("活动")
                        .setUrl("http://page.example/notice/" + id).setTimestampSeconds(startSeconds)));
            }
            return BackendServer.Reply.ok(ActivityResponse.newBuilder().setErrCode(0).setUserBestData(best).build());
        }
        UserGamesReq req = UserGamesReq.parseFrom(request.body);
        Store.User user = store.user(req.getUin(), req.getLoginKey());
        if (user == null) {
            return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "not signed in");
        }
        Set<Long> ids = new LinkedHashSet<>(store.favouritesOf(user));
        ids.addAll(store.reservationsOf(user));
        GameList.Builder games = GameList.newBuilder();
        for (long id : ids) {
            Store.Game game = store.game(id);
            if (game != null && game.name.contains(req.getKeyword())) {
                games.addGames(Protos.softData(game).toBuilder().setAppId((int) game.id));
            }
        }
        return BackendServer.Reply.ok(GameListResponse.newBuilder().setErrCode(0).setGameList(games).build());
    }
}
