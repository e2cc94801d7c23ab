/*
 * Part of the stand-in for the game store's backend (see BackendServer): the open-server reminder
 * requests the client frames under code 1533 (app.pay.request.PayRequests: a ReminderRequest).
 * Each game of the store has three servers, opening 1, 2 and 3 days after the server started;
 * server ids are game id * 10 + 1..3.
 */
package backend;

import app.model.Item;
import app.model.ReminderList;
import app.model.ReminderRequest;
import app.model.ReminderResponse;

import java.util.ArrayList;
import java.util.List;

final class ReminderHandler implements Handler {
    static final int CODE = 1533;
    static final int ACTION_ADD = 1;
    static final int ACTION_CANCEL = 2;
    static final int ACTION_LIST = 3;
    private static final long DAY_SECONDS = 24 * 3600L;
    private final long startSeconds = System.currentTimeMillis() / 1000;

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        ReminderRequest query = ReminderRequest.parseFrom(request.body);
        if (query.getAction() == ACTION_LIST) {
            Store.Game game = store.game(query.getReminderId());
            List<Item> servers = new ArrayList<>();
            if (game != null) {
                for (int i = 1; i <= 3; i++) {
                    servers.add(Item.newBuilder().setAmount(game.id * 10 + i).setType(1)
                            .setTitle(game.name + " " + i + "服").setContent(game.name + " " + i + "服")
                            .setTime(startSeconds + i * DAY_SECONDS).build());
                }
            }
            ReminderList.Builder list = ReminderList.newBuilder();
            list.addAllItems(Store.page(servers, query.getPage(), query.getPageSize()));
            return BackendServer.Reply.ok(ReminderResponse.newBuilder().setCode(0).setList(list).build());
        }
        Store.User user = store.user(0, null);
        if (user == null) {
            return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "not signed in");
        }
        if (query.getAction() == ACTION_ADD) {
            store.remindersOf(user).add(query.getServerId());
        } else if (query.getAction() == ACTION_CANCEL) {
            store.remindersOf(user).remove(query.getServerId());
        } else {
            return BackendServer.Reply.error(BackendServer.CODE_UNKNOWN_REQUEST, "unknown reminder action " + query.getAction());
        }
        return BackendServer.Reply.ok(ReminderResponse.newBuilder().setCode(0).build());
    }
}
