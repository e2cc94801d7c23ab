/*
 * Part of the stand-in for the game store's backend (see BackendServer): the reservation requests
 * the client frames under code 1530 (app.game.request.ReservationRequest: a ReservationReq whose
 * type says what is asked). A reserved game is released unless the store has it upcoming
 * (reserve state 1, not out yet, its release text the day it comes out); each released one is a
 * reminder until the user marks it read, and each reservation's prize is on the user's prizes.
 */
package backend;

import app.model.Data;
import app.proto.model.Remind;
import app.proto.model.Reward;
import app.model.ReservationProto;
import app.model.ReservationSoftData;
import app.model.Reservations;
import app.model.ReserveRes;
import app.model.UnreadCountRes;
import app.proto.main.ReservationReq;
import app.proto.model.UserReservationRemindInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ReservationHandler implements Handler {
    static final int CODE = 1530;
    static final int TYPE_RESERVE = 1;
    static final int TYPE_MY_LIST = 2;
    static final int TYPE_UNREAD_COUNT = 3;
    static final int TYPE_REMIND_LIST = 4;
    static final int TYPE_REMIND_READ = 5;
    static final int TYPE_ALL_LIST = 6;
    static final int TYPE_MY_REWARDS = 7;

    /** When the stand-in started: the time the prizes of reserved games were given. */
    private final long startSeconds = System.currentTimeMillis() / 1000;

    /** The reminders (game ids) each user has read. */
    private final Map<Long, Set<Long>> read = new LinkedHashMap<>();

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        ReservationReq req = ReservationReq.parseFrom(request.body);
        Store.User user = store.user(req.getUin(), req.getLoginKey());
        if (user == null) {
            return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "not signed in");
        }
        Set<Long> reserved = store.reservationsOf(user);
        Set<Long> seen;
        synchronized (read) {
            seen = read.computeIfAbsent(user.uin, k -> new LinkedHashSet<>());
        }
        ReservationProto.Builder reply = ReservationProto.newBuilder().setResult(0);
        switch (req.getType()) {
            case TYPE_RESERVE: {  // The reserved game as the success sheet reads it: a calendar reminder if it has a release time
                Store.Game game = store.game(req.getGameId());
                if (game == null) {
                    return BackendServer.Reply.ok(reply.setResult(1).setErrMsg("no such game").build());
                }
                reserved.add(game.id);
                return BackendServer.Reply.ok(reply.setReserveRes(ReserveRes.newBuilder().addReservationSoftData(
                        ReservationSoftData.newBuilder().setReservationId(game.id).setSoft(Protos.softData(game))
                                .setBeginTime(game.releaseTime).setCanAddCalendar(game.releaseTime > 0))).build());
            }
            case TYPE_MY_LIST: {
                List<Data> list = new ArrayList<>();
                for (long id : reserved) {
                    Store.Game game = store.game(id);
                    if (game != null) {
                        list.add(Data.newBuilder().setSoftData(Protos.softData(game)).setReserveState(game.upcoming ? 1 : 0)
                                .setReleaseTime(game.releaseTime).setReleaseDesc(releaseDesc(game)).build());
                    }
                }
                Reservations.Builder page = Reservations.newBuilder()
                        .addAllData(Store.page(list, req.getStart(), req.getCount() > 0 ? req.getCount() : list.size()));
                return BackendServer.Reply.ok(reply.setReservations(page).build());
            }
            case TYPE_UNREAD_COUNT:
                return BackendServer.Reply.ok(reply.setUnreadCountRes(
                        UnreadCountRes.newBuilder().setCount(unread(reserved, seen, store).size())).build());
            case TYPE_REMIND_LIST: {
                UserReservationRemindInfo.Builder info = UserReservationRemindInfo.newBuilder();
                for (long id : unread(reserved, seen, store)) {
                    Store.Game game = store.game(id);
                    if (game != null) {
                        info.addRemind(Remind.newBuilder().setId(id).setSoftData(Protos.softData(game)));
                    }
                }
                return BackendServer.Reply.ok(reply.setUserReservationRemindInfo(info).build());
            }
            case TYPE_REMIND_READ:
                synchronized (read) {
                    seen.addAll(req.getOnlyUnread() ? req.getIdsList() : reserved);
                }
                return BackendServer.Reply.ok(reply.build());
            case TYPE_ALL_LIST: {  // Every game, as reservable
                List<Data> list = new ArrayList<>();
                for (Store.Game game : store.games) {
                    list.add(Data.newBuilder().setSoftData(Protos.softData(game))
                            .setReserveState(reserved.contains(game.id) ? 1 : 0)
                            .setReleaseTime(game.releaseTime).setReleaseDesc(releaseDesc(game)).build());
                }
                Reservations.Builder page = Reservations.newBuilder()
                        .addAllData(Store.page(list, req.getStart(), req.getCount() > 0 ? req.getCount() : list.size()));
                return BackendServer.Reply.ok(reply.setReservations(page).build());
            }
            case TYPE_MY_REWARDS: {  // Each reserved game, released here, gives its reservation prize
                List<Reward> list = new ArrayList<>();
                for (long id : reserved) {
                    Store.Game game = store.game(id);
                    if (game != null) {
                        list.add(Reward.newBuilder().setTitle(game.name + " 预约礼包").setSubtitle("预约奖励")
                                .setGameName(game.name).setAmount(1).setRewardTime(startSeconds)
                                .setImageUrl("http://pic.portal.example/reward/" + game.id + ".png").build());
                    }
                }
                return BackendServer.Reply.ok(reply.addAllRewards(
                        Store.page(list, req.getStart(), req.getCount() > 0 ? req.getCount() : list.size())).build());
            }
            default:
                return BackendServer.Reply.error(BackendServer.CODE_UNKNOWN_REQUEST,
                        "unknown reservation request type " + req.getType());
        }
    }

    /** The game's release text: the day an upcoming game comes out, else that it is out. */
    private static String releaseDesc(Store.Game game) {
        return game.upcoming ? new SimpleDateFormat("M月d日上线").format(new Date(game.releaseTime * 1000L)) : "已上线";
    }

    /** The reserved games out already whose reminder the user has not read. */
    private List<Long> unread(Set<Long> reserved, Set<Long> seen, Store store) {
        List<Long> out = new ArrayList<>();
        synchronized (read) {
            for (long id : reserved) {
                if (!seen.contains(id) && store.game(id) != null && !store.game(id).upcoming) {
                    out.add(id);
                }
            }
        }
        return out;
    }
}
