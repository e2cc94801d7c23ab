/*
 * Part of the stand-in for the game store's backend (see BackendServer): the open-server requests
 * (code 1561, app.game.request.OpenServerRequest). Each game opens a new server every day at 10:00
 * (server ids gameId * 100 + n); signed-in users are reminded of the servers they chose and kept
 * as their reminders.
 */
package backend;

import app.model.Item;
import app.proto.main.OpenServerNotice;
import app.proto.main.OpenServerReq;
import app.proto.main.OpenServerRes;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OpenServerHandler implements Handler {
    static final int CODE = 1561;
    static final int SERVERS_PER_GAME = 8;

    /** uin -> server id -> the reminder (channel type 1 set, 0 cancelled). */
    private final Map<Long, Map<Long, OpenServerNotice>> reminders = new LinkedHashMap<>();

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        OpenServerReq req = OpenServerReq.parseFrom(request.body);
        OpenServerRes.Builder res = OpenServerRes.newBuilder().setResult(0);
        switch (req.getType()) {
            case 1: {
                Store.Game game = store.game(req.getAppId());
                if (game != null) {
                    List<Item> servers = servers(game);
                    res.addAllServers(Store.page(servers, req.getStart(), req.getCount() > 0 ? req.getCount() : servers.size()));
                }
                return BackendServer.Reply.ok(res.build());
            }
            case 4: {
                int count = req.getCount() > 0 ? req.getCount() : 3;
                for (Store.Game game : Store.page(Store.filter(store.games, g -> g.id != req.getAppId()), req.getStart(), count)) {
                    app.model.SoftData soft = Protos.softData(game);
                    res.addGames(soft.toBuilder().setAppInfo(soft.getBase()).setGameId((int) game.id));
                    res.addGameServerNames(servers(game).get(2).getServerName());
                }
                return BackendServer.Reply.ok(res.build());
            }
            default:
                break;
        }
        Store.User user = store.user(req.getUin(), req.getLoginKey());
        if (user == null) {
            return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "请先登录");
        }
        synchronized (reminders) {
            Map<Long, OpenServerNotice> mine = reminders.computeIfAbsent(user.uin, k -> new LinkedHashMap<>());
            switch (req.getType()) {
                case 2:
                case 3: {
                    Store.Game game = store.game(req.getAppId());
                    Item server = null;
                    if (game != null) {
                        for (Item s : servers(game)) {
                            if (s.getId() == req.getServerId()) {
                                server = s;
                            }
                        }
                    }
                    if (server == null) {
                        return BackendServer.Reply.ok(res.setResult(1).setErrMsg("no such server").build());
                    }
                    mine.put(req.getServerId(), OpenServerNotice.newBuilder().setId(req.getServerId())
                            .setSoft(Protos.softData(game)).setOpenTime(server.getTime())
                            .setServerName(server.getServerName()).setOpenType(1)
                            .setChannelType(req.getType() == 2 ? 1 : 0).build());
                    return BackendServer.Reply.ok(res.build());
                }
                case 5:
                    if (req.getContact().isEmpty()) {
                        return BackendServer.Reply.ok(res.setResult(1).setErrMsg("no contact").build());
                    }
                    return BackendServer.Reply.ok(res.build());
                case 6: {
                    List<OpenServerNotice> list = new ArrayList<>(mine.values());
                    res.addAllNotices(Store.page(list, req.getStart(), req.getCount() > 0 ? req.getCount() : list.size()));
                    return BackendServer.Reply.ok(res.build());
                }
                case 7:
                    mine.remove(req.getServerId());
                    return BackendServer.Reply.ok(res.build());
                default:
                    return BackendServer.Reply.error(BackendServer.CODE_UNKNOWN_REQUEST,
                            "unknown open-server request type " + req.getType());
            }
        }
    }

    /** The game's servers: one a day at 10:00, from two days ago on. */
    static List<Item> servers(Store.Game game) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 10);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, -2);
        List<Item> servers = new ArrayList<>();
        for (int n = 1; n <= SERVERS_PER_GAME; n++) {
            servers.add(Item.newBuilder().setId((int) (game.id * 100 + n)).setServerName("S" + n)
                    .setTime(day.getTimeInMillis() / 1000).setType(1).setGameId((int) game.id).build());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return servers;
    }
}
