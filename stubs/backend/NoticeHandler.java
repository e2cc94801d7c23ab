/*
 * Part of the stand-in for the game store's backend (see BackendServer): the activities and
 * notices of one game (code 1535, ActivityAndNoticeDataSource). Every game of the store has a
 * platform activity (type 1) and a notice (type 2) published when the server started.
 */
package backend;

import app.model.GameNotice;
import app.model.GameNoticeList;
import app.model.GameNoticeRequest;

import java.util.ArrayList;
import java.util.List;

final class NoticeHandler implements Handler {
    static final int CODE = 1535;
    private final long startSeconds = System.currentTimeMillis() / 1000;

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        GameNoticeRequest query = GameNoticeRequest.parseFrom(request.body);
        List<GameNotice> notices = notices(store.game(query.getGameId()), startSeconds);
        int count = query.getCount() > 0 ? query.getCount() : notices.size();
        return BackendServer.Reply.ok(GameNoticeList.newBuilder().setResult(0)
                .addAllItems(Store.page(notices, query.getStart(), count)).build());
    }

    /** The game's activity and notice, published at time (seconds); none for no game. */
    static List<GameNotice> notices(Store.Game game, long time) {
        List<GameNotice> notices = new ArrayList<>();
        if (game != null) {
            notices.add(GameNotice.newBuilder().setId(game.id * 10 + 1).setType(1).setTitle(game.name + " 开服活动")
                    .setTime(time).setUrl("http://page.example/notice/" + (game.id * 10 + 1)).build());
            notices.add(GameNotice.newBuilder().setId(game.id * 10 + 2).setType(2).setTitle(game.name + " 更新公告")
                    .setTime(time).setUrl("http://page.example/notice/" + (game.id * 10 + 2)).build());
        }
        return notices;
    }
}
