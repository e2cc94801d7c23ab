/*
 * Part of the stand-in for the game store's backend (see BackendServer): the game detail requests
 * (code 1560, app.game.request.GameDetailRequest): the game by id (else by package name), and joining
 * a game's test flight (signed-in users).
 */
package backend;

import app.model.SoftDataEx;
import app.proto.main.GameDetailReq;
import app.proto.main.GameDetailRes;

final class GameDetailHandler implements Handler {
    static final int CODE = 1560;
    static final int TYPE_DETAIL = 1;
    static final int TYPE_JOIN_TEST_FLIGHT = 2;

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        GameDetailReq req = GameDetailReq.parseFrom(request.body);
        Store.Game game = find(req, store);
        switch (req.getType()) {
            case TYPE_DETAIL:
                if (game == null) {
                    return BackendServer.Reply.ok(GameDetailRes.newBuilder().setResult(1)
                            .setErrMsg("no such game").build());
                }
                app.model.SoftData soft = Protos.softData(game);
                // The detail modules read the game's names from app_info as well as from base.
                return BackendServer.Reply.ok(GameDetailRes.newBuilder().setResult(0)
                        .setSoftData(soft.toBuilder().setAppInfo(soft.getBase()).setAppId((int) game.id).setGameId((int) game.id))
                        .setSoftDataEx(SoftDataEx.getDefaultInstance()).build());
            case TYPE_JOIN_TEST_FLIGHT:
                if (store.user(req.getUin(), req.getLoginKey()) == null) {
                    return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "not signed in");
                }
                return BackendServer.Reply.ok(GameDetailRes.newBuilder()
                        .setResult(game == null ? 1 : 0).build());
            default:
                return BackendServer.Reply.error(BackendServer.CODE_UNKNOWN_REQUEST,
                        "unknown game detail request type " + req.getType());
        }
    }

    private static Store.Game find(GameDetailReq req, Store store) {
        if (req.getAppId() != 0) {
            return store.game(req.getAppId());
        }
        for (Store.Game game : store.games) {
            if (game.packageName.equals(req.getPkgName())) {
                return game;
            }
        }
        return null;
    }
}
