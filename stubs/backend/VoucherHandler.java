/*
 * Part of the stand-in for the game store's backend (see BackendServer): the voucher requests the
 * client frames under code 1551 (app.request.GameSupportApi, a VoucherReq). The store's
 * vouchers; every signed-in user holds those of no owner, and those given to him.
 */
package backend;

import app.model.ButtonInfo;
import app.model.FundInfo;
import app.model.GroupInfo;
import app.model.LiuLiuXVoucherProto;
import app.model.VoucherGroup;
import app.model.VoucherInfo;
import app.model.VoucherInfoList;
import app.model.SupportGame;
import app.model.SupportInfo;
import app.proto.game.VoucherReq;

import java.util.List;

final class VoucherHandler implements Handler {
    static final int CODE = 1551;
    static final int TYPE_GAME_VOUCHERS = 1;
    static final int TYPE_MY_VOUCHERS = 2;
    static final int TYPE_FUNDS = 3;
    static final int TYPE_FILTERED = 4;
    static final int TYPE_SUPPORT_GAMES = 5;
    static final int TYPE_GAME_PAGE = 6;
    static final int TYPE_CONSUME_RECORDS = 7;
    static final int TYPE_VOUCHER_DETAIL = 8;  // voucher
    static final int TYPE_GET_VOUCHER = 9;  // voucher
    static final int TYPE_CARD_CONSUMES = 10;  // voucher

    /** "uin:voucherId" of every voucher a user has taken; each can be taken once. */
    private final java.util.Set<String> taken = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        VoucherReq req = VoucherReq.parseFrom(request.body);
        Store.User user = store.user(req.getUin(), req.getLoginKey());
        if (user == null) {
            return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "not signed in");
        }
        LiuLiuXVoucherProto.Builder reply = LiuLiuXVoucherProto.newBuilder().setCode(0);
        switch (req.getType()) {
            case TYPE_GAME_VOUCHERS: {
                List<Store.Voucher> ofGame = Store.filter(store.vouchers, v -> v.gameId == req.getGameId());
                VoucherGroup.Builder group = VoucherGroup.newBuilder().setType(1).setLength(ofGame.size());
                for (Store.Voucher voucher : ofGame) {
                    group.addVoucher(info(store, voucher));
                }
                return BackendServer.Reply.ok(reply.setGroupInfo(GroupInfo.newBuilder().addGroups(group)).build());
            }
            case TYPE_MY_VOUCHERS:
            case TYPE_FILTERED: {
                List<Store.Voucher> held = Store.filter(store.vouchers, v -> v.ownerUin == 0 || v.ownerUin == user.uin);
                List<Store.Voucher> page = req.getChannel() == 0 ? Store.page(held, req.getStart(), held.size()) : List.of();
                VoucherInfoList.Builder list = VoucherInfoList.newBuilder().setCount(page.size());
                for (Store.Voucher voucher : page) {
                    list.addVoucher(info(store, voucher));
                }
                return BackendServer.Reply.ok(reply.setVoucherInfoList(list).build());
            }
            case TYPE_SUPPORT_GAMES: {
                // A voucher of a game supports that game; one of game 0 supports every game.
                Store.Voucher voucher = null;
                for (Store.Voucher v : store.vouchers) {
                    if (v.id == req.getVoucherId()) {
                        voucher = v;
                    }
                }
                final Store.Voucher of = voucher;
                List<Store.Game> games = of == null ? List.of()
                        : Store.filter(store.games, g -> (of.gameId == 0 || g.id == of.gameId)
                        && g.name.contains(req.getKeyword()));
                SupportGame.Builder support = SupportGame.newBuilder();
                for (Store.Game game : Store.page(games, req.getStart(), 20)) {
                    support.addGame(Protos.softData(game));
                }
                return BackendServer.Reply.ok(SupportInfo.newBuilder().setResult(0).setSupportGame(support).build());
            }
            case TYPE_GAME_PAGE: {
                // A page of the game's vouchers for its recharge-welfare page.
                List<Store.Voucher> ofGame = Store.filter(store.vouchers, v -> v.gameId == req.getGameId());
                app.model.VoucherList.Builder list = app.model.VoucherList.newBuilder();
                for (Store.Voucher voucher : Store.page(ofGame, req.getStart(), req.getCount() > 0 ? req.getCount() : ofGame.size())) {
                    list.addVouchers(info(store, voucher));
                }
                return BackendServer.Reply.ok(SupportInfo.newBuilder().setResult(0).setVoucherList(list).build());
            }
            case TYPE_CONSUME_RECORDS:
                // The stand-in keeps no Guobi card spending, so every page is empty.
                return BackendServer.Reply.ok(app.proto.game.VoucherRecordRes.newBuilder().setResult(0).build());
            case TYPE_VOUCHER_DETAIL: {
                // The games the voucher supports (as type 5), the first 8 listed, with their count.
                Store.Voucher of = voucher(store, req.getVoucherId());
                List<Store.Game> games = of == null ? List.of()
                        : Store.filter(store.games, g -> of.gameId == 0 || g.id == of.gameId);
                app.model.Detail.Builder detail = app.model.Detail.newBuilder().setTotalGameCount(games.size());
                for (Store.Game game : Store.page(games, 0, 8)) {
                    detail.addGame(SupportGame.newBuilder().setAppId((int) game.id).setBase(app.model.Base.newBuilder()
                            .setAppId((int) game.id).setAppName(game.name).setPackageName(game.packageName)));
                }
                return BackendServer.Reply.ok(detail.build());
            }
            case TYPE_GET_VOUCHER: {
                // 1011 for a voucher the store lacks, 1010 for one the user took already.
                com.app.proto.VoucherProto.Response.Builder answer = com.app.proto.VoucherProto.Response.newBuilder();
                if (voucher(store, req.getVoucherId()) == null) {
                    return BackendServer.Reply.ok(answer.setErrorCode(1011).build());
                }
                if (!taken.add(req.getUin() + ":" + req.getVoucherId())) {
                    return BackendServer.Reply.ok(answer.setErrorCode(1010).build());
                }
                return BackendServer.Reply.ok(answer.setErrorCode(0).setGetResult(com.app.proto.VoucherProto.GetResult
                        .newBuilder().addRemainInfo(com.app.proto.VoucherProto.RemainInfo.newBuilder().setCount(0))).build());
            }
            case TYPE_CARD_CONSUMES:
                // The stand-in keeps no Guobi card spending (as type 7): an empty list.
                return BackendServer.Reply.ok(com.app.proto.VoucherProto.Response.newBuilder().setErrorCode(0)
                        .setQueryConsumeRes(com.app.proto.VoucherProto.ConsumeList.newBuilder()).build());
            case TYPE_FUNDS:
                return BackendServer.Reply.ok(reply.setFundInfo(FundInfo.newBuilder()
                        .setLeftButton(ButtonInfo.newBuilder().setTitle("月卡").setSubTitle("每日领券")
                                .setDesc("30天").setUrl("http://voucher.api.example/monthly_card").setIsShow(true)))
                        .build());
            default:
                return BackendServer.Reply.error(BackendServer.CODE_UNKNOWN_REQUEST, "unknown voucher request type " + req.getType());
        }
    }

    /** The store's voucher of that id, or null. */
    private static Store.Voucher voucher(Store store, long id) {
        for (Store.Voucher v : store.vouchers) {
            if (v.id == id) {
                return v;
            }
        }
        return null;
    }

    /** A voucher as the store keeps it: amounts in yuan, its own type, state, validity and games (every game for game 0). */
    static VoucherInfo info(Store store, Store.Voucher voucher) {
        VoucherInfo.Builder info = VoucherInfo.newBuilder().setId(voucher.id).setVoucherId(voucher.id).setName(voucher.name)
                .setTitle(voucher.name).setFaceValue(voucher.amount / 100f).setAmount(voucher.amount / 100f)
                .setThreshold(voucher.minSpend / 100).setVoucherType(voucher.type).setUseState(voucher.useState)
                .setBeginTime(voucher.beginTime).setEndTime(voucher.endTime)
                .setStartTime(voucher.beginTime).setExpireTime(voucher.endTime);
        for (Store.Game game : store.games) {
            if (voucher.gameId == 0 || game.id == voucher.gameId) {
                info.addGames(Protos.softData(game).getGameInfo());
            }
        }
        return info.build();
    }
}
