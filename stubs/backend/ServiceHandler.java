/*
 * Part of the stand-in for the game store's backend (see BackendServer): the service requests the
 * client frames under code 1526 (app.request.sender.RequestSender: a RequestWrapper whose
 * requestType names its payload).
 */
package backend;

import app.model.FavoriteEntry;
import app.model.FavoriteGames;
import app.model.FavoriteProto;
import app.model.FavoriteState;
import app.model.PageReq;
import app.model.RequestWrapper;

import java.util.ArrayList;
import java.util.List;

final class ServiceHandler implements Handler {
    static final int CODE = 1526;
    static final int TYPE_PAGE = 1;
    /** browse (FavoriteManager): remark = add a mark (or change its remark), flag = remove the mark of type flag, check = every mark. */
    static final int TYPE_CHECK = 5;
    static final int TYPE_REMARK = 7;
    static final int TYPE_FLAG = 9;

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        RequestWrapper wrapper = RequestWrapper.parseFrom(request.body);
        switch (wrapper.getRequestType()) {
            case TYPE_PAGE:
                return favourites(wrapper.getPageReq(), store);
            case TYPE_REMARK:
            case TYPE_FLAG:
            case TYPE_CHECK:
                return marks(wrapper, store);
            default:
                return BackendServer.Reply.error(BackendServer.CODE_UNKNOWN_REQUEST,
                        "unknown service request type " + wrapper.getRequestType());
        }
    }

    /** The signed-in user's favourite games, pageIndex being the offset of the first one. */
    private static BackendServer.Reply favourites(PageReq page, Store store) {
        Store.User user = store.user(0, null);
        if (user == null) {
            return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "not signed in");
        }
        List<Store.Game> games = new ArrayList<>();
        for (long id : store.favouritesOf(user)) {
            Store.Game game = store.game(id);
            if (game != null) {
                games.add(game);
            }
        }
        FavoriteGames.Builder list = FavoriteGames.newBuilder();
        for (Store.Game game : Store.page(games, page.getPageIndex(), page.getPageSize())) {
            list.addData(Protos.softData(game));
        }
        return BackendServer.Reply.ok(FavoriteProto.newBuilder().setResult(0).setFavoriteGames(list).build());
    }

    private static BackendServer.Reply marks(RequestWrapper wrapper, Store store) {
        Store.User user = store.user(0, null);
        if (user == null) {
            return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "not signed in");
        }
        if (wrapper.getRequestType() == TYPE_REMARK) {
            store.favouritesOf(user, wrapper.getRemarkReq().getRemarkType()).add(wrapper.getRemarkReq().getPostId());
        } else if (wrapper.getRequestType() == TYPE_FLAG) {
            store.favouritesOf(user, wrapper.getFlagReq().getFlag()).remove(wrapper.getFlagReq().getPostId());
        }
        FavoriteState.Builder state = FavoriteState.newBuilder().setResult(0);
        synchronized (store) {
            for (long id : store.favouritesOf(user)) {
                state.addItems(FavoriteEntry.newBuilder().setId(id).setType(1));
            }
            for (java.util.Map.Entry<Integer, java.util.Set<Long>> byType
                    : store.favouriteMarks.getOrDefault(user.uin, new java.util.LinkedHashMap<>()).entrySet()) {
                for (long id : byType.getValue()) {
                    state.addItems(FavoriteEntry.newBuilder().setId(id).setType(byType.getKey()));
                }
            }
        }
        return BackendServer.Reply.ok(state.build());
    }
}
