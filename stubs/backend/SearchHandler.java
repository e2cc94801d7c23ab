/*
 * Part of the stand-in for the game store's backend (see BackendServer): the search-service
 * requests the client frames under code 1521 (app.feed.request.ApiRequests: a SearchRequest whose
 * requestType names its query).
 */
package backend;

import app.model.HotGame;
import app.model.HotGameRes;
import app.model.HotGameResponse;
import app.model.SearchRequest;

final class SearchHandler implements Handler {
    static final int CODE = 1521;
    static final int TYPE_USER = 7;
    /** UserQuery type of the hot-game strip. */
    static final int USER_HOT_GAMES = 8;

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        SearchRequest search = SearchRequest.parseFrom(request.body);
        if (search.getRequestType() == TYPE_USER && search.getUserQuery().getType() == USER_HOT_GAMES) {
            HotGameRes.Builder hot = HotGameRes.newBuilder();
            for (Store.Game game : store.findGames("热门")) {
                hot.addHotGames(HotGame.newBuilder().setSoftData(Protos.softData(game)));
            }
            return BackendServer.Reply.ok(HotGameResponse.newBuilder().setResultCode(0).setHotGameRes(hot).build());
        }
        return BackendServer.Reply.error(BackendServer.CODE_UNKNOWN_REQUEST,
                "unknown search request type " + search.getRequestType());
    }
}
