/*
 * Part of the stand-in for the game store's backend (see BackendServer): the search-service
 * requests the client frames under code 1521 (app.feed.request.ApiRequests: a SearchRequest whose
 * requestType names its query).
 */
package backend;

import app.model.HotGame;
import app.model.HotGameRes;
import app.model.HotGameResponse;
import app.model.KeywordModel;
import app.model.SearchAnswer;
import app.model.SearchRequest;

final class SearchHandler implements Handler {
    static final int CODE = 1521;
    static final int TYPE_USER = 7;
    /** UserQuery type of the hot-game strip. */
    static final int USER_HOT_GAMES = 8;
    /** Config query: the hot words; search query: suggestions for a typed keyword; game query type 1: a result page. */
    static final int TYPE_CONFIG = 5;
    static final int TYPE_SEARCH = 9;
    static final int TYPE_GAME = 1;
    static final int GAME_QUERY_SEARCH = 1;
    static final int PAGE_SIZE = 10;
    static final int SUGGESTIONS = 5;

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
        if (search.getRequestType() == TYPE_CONFIG) {
            SearchAnswer.Builder answer = SearchAnswer.newBuilder().setResultCode(0);
            for (Store.Game game : store.findGames("热门")) {
                answer.addHotWords(KeywordModel.newBuilder().setKeyword(game.name));
            }
            return BackendServer.Reply.ok(answer.build());
        }
        if (search.getRequestType() == TYPE_SEARCH) {
            SearchAnswer.Builder answer = SearchAnswer.newBuilder().setResultCode(0);
            for (Store.Game game : Store.page(store.findGames(search.getSearchQuery().getKeyword()), 0, SUGGESTIONS)) {
                answer.addGames(Protos.softData(game));
                answer.addNames(game.name);
            }
            return BackendServer.Reply.ok(answer.build());
        }
        if (search.getRequestType() == TYPE_GAME && search.getGameQuery().getType() == GAME_QUERY_SEARCH) {
            SearchAnswer.Builder answer = SearchAnswer.newBuilder().setResultCode(0);
            for (Store.Game game : Store.page(store.findGames(search.getGameQuery().getKeyword()),
                    search.getGameQuery().getArgument(), PAGE_SIZE)) {
                answer.addGames(Protos.softData(game));
            }
            return BackendServer.Reply.ok(answer.build());
        }
        return BackendServer.Reply.error(BackendServer.CODE_UNKNOWN_REQUEST,
                "unknown search request type " + search.getRequestType());
    }
}
