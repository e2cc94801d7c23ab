/*
 * Part of the stand-in for the game store's backend (see BackendServer): the voucher requests the
 * client frames under code 1551 (app.request.GameSupportApi, a VoucherReq). gameB: the store's
 * vouchers; every signed-in user holds all of them, usable (use state 1) for 30 days.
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
import app.proto.gameb.VoucherReq;

import java.util.List;

final class VoucherHandler implements Handler {
    static final int CODE = 1551;
    static final int TYPE_GAME_VOUCHERS = 1;
    static final int TYPE_MY_VOUCHERS = 2;
    static final int TYPE_FUNDS = 3;
    static final int TYPE_FILTERED = 4;
    static final int TYPE_SUPPORT_GAMES = 5;  // gameB2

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
                    group.addVoucher(info(voucher));
                }
                return BackendServer.Reply.ok(reply.setGroupInfo(GroupInfo.newBuilder().addGroups(group)).build());
            }
            case TYPE_MY_VOUCHERS:
            case TYPE_FILTERED: {
                List<Store.Voucher> page = req.getChannel() == 0
                        ? Store.page(store.vouchers, req.getStart(), store.vouchers.size()) : List.of();
                VoucherInfoList.Builder list = VoucherInfoList.newBuilder().setCount(page.size());
                for (Store.Voucher voucher : page) {
                    list.addVoucher(info(voucher));
                }
                return BackendServer.Reply.ok(reply.setVoucherInfoList(list).build());
            }
            case TYPE_SUPPORT_GAMES: {
                // gameB2: a voucher of a game supports that game; one of game 0 supports every game.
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
            case TYPE_FUNDS:
                return BackendServer.Reply.ok(reply.setFundInfo(FundInfo.newBuilder()
                        .setLeftButton(ButtonInfo.newBuilder().setTitle("月卡").setSubTitle("每日领券")
                                .setDesc("30天").setUrl("http://voucher.api.example/monthly_card").setIsShow(true)))
                        .build());
            default:
                return BackendServer.Reply.error(BackendServer.CODE_UNKNOWN_REQUEST, "unknown voucher request type " + req.getType());
        }
    }

    static VoucherInfo info(Store.Voucher voucher) {
        long now = System.currentTimeMillis() / 1000;
        return VoucherInfo.newBuilder().setId(voucher.id).setVoucherId(voucher.id).setName(voucher.name)
                .setTitle(voucher.name).setFaceValue(voucher.amount).setAmount(voucher.amount)
                .setThreshold(voucher.minSpend).setVoucherType(1).setUseState(1)
                .setStartTime(now).setExpireTime(now + 30 * 24 * 3600).build();
    }
}
