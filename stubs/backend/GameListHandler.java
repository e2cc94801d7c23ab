/*
 * Part of the stand-in for the game store's backend (see BackendServer): the game-list requests
 * the client frames under code 1531 (app.net.RequestExecutor: a GameListReq whose type names the
 * list). The user plays the games they reserved or followed; the others are recommended.
 */
package backend;

import app.data.model.V5DataProto;
import app.data.model.DiscoverData;
import app.model.GameListReq;
import app.model.GameProto;
import app.model.GameSoftList;
import app.model.H5Game;
import app.model.H5GameList;
import app.model.Item;
import app.data.model.LeaderboardData;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class GameListHandler implements Handler {
    static final int CODE = 1531;
    static final int TYPE_MY_GAMES = 1;
    static final int TYPE_RECOMMEND = 2;
    static final int TYPE_DEFAULT = 3;
    static final int TYPE_LEADERBOARD = 4;
    static final int TYPE_NEW_GAMES = 5;
    /** browse (CommonGameListPresenter): 6 the game list of that id (Store.gameLists), 7 the games of category id. */
    static final int TYPE_GAME_LIST = 6;
    static final int TYPE_CATEGORY = 7;
    /** recommend (DiscoverPresenterImpl): 11 the discover recommend page, 12 its filter entries. */
    static final int TYPE_DISCOVER_PAGE = 11;
    static final int TYPE_DISCOVER_FILTERS = 12;
    /** bt (DiscoverBtPresenterImpl): the BT page of the discover tab, answered by a DiscoverBtResponse. */
    static final int TYPE_DISCOVER_BT_PAGE = 13;
    /** leaderboard (RequestExecutor.loadLeaderboardTabs): the list of leaderboards, answered by a LeaderBoardResponse. */
    static final int TYPE_LEADERBOARD_TABS = 9;

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        GameListReq req = GameListReq.parseFrom(request.body);
        int count = req.getCount() > 0 ? req.getCount() : store.games.size();
        switch (req.getType()) {
            case TYPE_MY_GAMES: {
                Store.User user = store.user(req.getUin(), req.getLoginKey());
                if (user == null) {
                    return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "not signed in");
                }
                H5GameList.Builder list = H5GameList.newBuilder();
                for (Store.Game game : Store.page(played(user, store), req.getStart(), count)) {
                    list.addData(H5Game.newBuilder().setSoft(Protos.softData(game)));
                }
                return BackendServer.Reply.ok(GameProto.newBuilder().setResult(0).setMyGames(list).build());
            }
            case TYPE_RECOMMEND: {
                Store.User user = store.user(req.getUin(), req.getLoginKey());
                Set<Long> played = new LinkedHashSet<>();
                if (user != null) {
                    for (Store.Game game : played(user, store)) {
                        played.add(game.id);
                    }
                }
                // heavy recommend (HeavyRecommendDataSource) asks with a game's id: the other games,
                // those sharing its category or a tag first; a tab's index (guess-you-like) is no game
                Store.Game of = store.game(req.getId());
                List<Store.Game> games = new ArrayList<>(Store.filter(store.games, g -> !played.contains(g.id) && g != of));
                if (of != null) {
                    games.sort(java.util.Comparator.comparing(g -> g.categoryId != of.categoryId
                            && java.util.Collections.disjoint(g.tags, of.tags)));
                }
                GameSoftList.Builder list = GameSoftList.newBuilder();
                for (Store.Game game : Store.page(games, req.getStart(), count)) {
                    list.addData(Protos.softData(game));
                }
                // GuessManager (guess-you-like) reads the same games from game_list.items
                return BackendServer.Reply.ok(GameProto.newBuilder().setResult(0).setRecommendGames(list)
                        .setGameList(app.model.GameList.newBuilder().addAllItems(list.getDataList())).build());
            }
            case TYPE_DEFAULT: {
                H5GameList.Builder list = H5GameList.newBuilder();
                for (Store.Game game : Store.page(store.games, 0, 3)) {
                    list.addData(H5Game.newBuilder().setSoft(Protos.softData(game)));
                }
                return BackendServer.Reply.ok(GameProto.newBuilder().setResult(0).setDefaultGames(list).build());
            }
            case TYPE_LEADERBOARD: {
                LeaderboardData.Builder board = LeaderboardData.newBuilder();
                // leaderboard: board id = a category's board (its games); 0 = every game
                List<Store.Game> ranked = req.getId() == 0 ? store.games
                        : Store.filter(store.games, g -> g.categoryId == req.getId());
                for (Store.Game game : Store.page(ranked, req.getStart(), count)) {
                    board.addItems(Item.newBuilder().setSoftData(Protos.softData(game)));
                }
                return BackendServer.Reply.ok(V5DataProto.newBuilder().setResultCode(0).setLeaderboardData(board).build());
            }
            case TYPE_LEADERBOARD_TABS: {
                // leaderboard: one board per category that holds games (DiscoverLeaderBoardFragment's tabs)
                app.proto.data.RankListData.Builder boards = app.proto.data.RankListData.newBuilder();
                for (Store.Category category : store.categories) {
                    if (!Store.filter(store.games, g -> g.categoryId == category.id).isEmpty()) {
                        boards.addRankList(app.model.AdData.newBuilder().setId(category.id).setName(category.name));
                    }
                }
                boards.setCount(boards.getRankListCount());
                return BackendServer.Reply.ok(app.proto.data.LeaderBoardResponse.newBuilder().setCode(0)
                        .setRankListData(boards).build());
            }
            case TYPE_NEW_GAMES: {
                // newest first: the last game of the store was published today, each earlier one a day before
                List<Store.Game> newest = new ArrayList<>(store.games);
                java.util.Collections.reverse(newest);
                long today = System.currentTimeMillis() / 1000;
                DiscoverData.Builder data = DiscoverData.newBuilder();
                int index = 0;
                for (Store.Game game : newest) {
                    if (index >= req.getStart() && index < req.getStart() + count) {
                        data.addItems(Item.newBuilder().setSoftData(Protos.softData(game)).setTime(today - index * 86400L));
                    }
                    index++;
                }
                return BackendServer.Reply.ok(V5DataProto.newBuilder().setResultCode(0).setDiscoverData(data).build());
            }
            case TYPE_GAME_LIST:
            case TYPE_CATEGORY: {
                List<Store.Game> games = Store.filter(store.games, g -> g.categoryId == req.getId());
                if (req.getType() == TYPE_GAME_LIST) {
                    games = new ArrayList<>();
                    for (long id : store.gameLists.getOrDefault(req.getId(), List.of())) {
                        games.add(store.game(id));
                    }
                }
                GameSoftList.Builder list = GameSoftList.newBuilder();
                for (Store.Game game : Store.page(games, req.getStart(), count)) {
                    list.addData(Protos.softData(game));
                }
                return BackendServer.Reply.ok(GameProto.newBuilder().setResult(0).setRecommendGames(list).build());
            }
            case TYPE_DISCOVER_PAGE: {
                // the first games recommended, the first banner as the ad, then a block of the
                // newest games (shown first) and the guess-you-like block
                app.model.RecommendPage.Builder page = app.model.RecommendPage.newBuilder();
                for (Store.Game game : Store.page(store.games, req.getStart(), Math.min(count, 3))) {
                    page.addGame(app.model.RecommendData.newBuilder().setSoftData(Protos.softData(game)));
                }
                if (!store.banners.isEmpty()) {
                    Store.Banner banner = store.banners.get(0);
                    page.setAd(app.model.DravoNiaItem.newBuilder().setId(banner.id).setTitle(banner.title)
                            .setImageUrl(banner.imageUrl)
                            .setJumpInfo(app.model.JumpInfo.newBuilder().setType(1)));
                }
                List<Store.Game> newest = new ArrayList<>(store.games);
                java.util.Collections.reverse(newest);
                H5GameList.Builder newGames = H5GameList.newBuilder();
                for (Store.Game game : Store.page(newest, 0, 4)) {
                    newGames.addData(H5Game.newBuilder().setSoft(Protos.softData(game)));
                }
                page.addGameBlock(app.model.GameBlock.newBuilder().setSortOrder(1).setTitle("猜你喜欢")
                        .setSubtitle("猜你喜欢").setGuessBlock(true));
                page.addGameBlock(app.model.GameBlock.newBuilder().setSortOrder(2).setTitle("新游预告")
                        .setSubtitle("新游预告").setGameList(newGames));
                return BackendServer.Reply.ok(app.model.RecommendResponse.newBuilder().setCode(0).setData(page).build());
            }
            case TYPE_DISCOVER_FILTERS: {
                // one filter entry a category
                app.model.FilterInfo.Builder filters = app.model.FilterInfo.newBuilder();
                for (Store.Category category : store.categories) {
                    filters.addItems(app.model.DravoNiaItem.newBuilder().setId(category.id).setTitle(category.name));
                }
                filters.setCount(filters.getItemsCount());
                return BackendServer.Reply.ok(app.model.RecommendResponse.newBuilder().setCode(0).setFilterInfo(filters).build());
            }
            case TYPE_DISCOVER_BT_PAGE: {
                // the banners (a tap opens the banner's game), one entrance a category, then a module
                // of each category that holds games, with the first banner again after the first module
                app.model.DiscoverBtResponse.Builder page = app.model.DiscoverBtResponse.newBuilder().setCode(0);
                for (Store.Banner banner : store.banners) {
                    page.addBanner(btBanner(banner));
                }
                for (Store.Category category : store.categories) {
                    page.addEntrance(app.model.DravoNiaItem.newBuilder().setId(category.id).setTitle(category.name));
                }
                for (Store.Category category : store.categories) {
                    List<Store.Game> games = Store.filter(store.games, g -> g.categoryId == category.id);
                    if (games.isEmpty()) {
                        continue;
                    }
                    app.model.Detail.Builder detail = app.model.Detail.newBuilder().setId(category.id);
                    for (Store.Game game : games) {
                        detail.addSoft(Protos.softData(game));
                    }
                    page.addBlock(app.model.DiscoverBtBlock.newBuilder().setModule(
                            app.model.AppInfo.newBuilder().setName(category.name).setDetail(detail)));
                    if (page.getBlockCount() == 1 && !store.banners.isEmpty()) {
                        page.addBlock(app.model.DiscoverBtBlock.newBuilder().setBanner(btBanner(store.banners.get(0))));
                    }
                }
                return BackendServer.Reply.ok(page.build());
            }
            default:
                return BackendServer.Reply.error(BackendServer.CODE_UNKNOWN_REQUEST,
                        "unknown game list type " + req.getType());
        }
    }

    /** A banner of the BT page: a tap opens its game's detail (action type 1). */
    private static app.model.DravoNiaItem btBanner(Store.Banner banner) {
        return app.model.DravoNiaItem.newBuilder().setId(banner.id).setTitle(banner.title).setImageUrl(banner.imageUrl)
                .setAction(com.ll.llgame.module.common.view.widget.Action.newBuilder().setType(1).setId((int) banner.gameId))
                .build();
    }

    /** The games the user plays: the ones reserved or followed, in store order. */
    private static List<Store.Game> played(Store.User user, Store store) {
        Set<Long> ids = new LinkedHashSet<>(store.reservationsOf(user));
        ids.addAll(store.favouritesOf(user));
        return Store.filter(store.games, g -> ids.contains(g.id));
    }
}
