package app.request;

import java.util.List;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;
import app.proto.game.VoucherReq;
import com.ll.llgame.model.UserInfo;

/**
 * The voucher requests of the logged-in user, sent to the voucher centre. Every answer is an
 * app.model.LiuLiuXVoucherProto. Each method returns false when nothing was sent.
 */
public final class GameSupportApi {

    public static final int REQUEST_CODE = 1551;

    public static final int TYPE_GAME_VOUCHERS = 1;
    public static final int TYPE_MY_VOUCHERS = 2;
    public static final int TYPE_FUNDS = 3;
    public static final int TYPE_FILTERED = 4;
    public static final int TYPE_SUPPORT_GAMES = 5;
    public static final int TYPE_GAME_PAGE = 6;
    public static final int TYPE_CONSUME_RECORDS = 7;
    public static final int TYPE_VOUCHER_DETAIL = 8;
    public static final int TYPE_GET_VOUCHER = 9;
    public static final int TYPE_CARD_CONSUMES = 10;

    /** The vouchers of the game gameId, in groups of the given types. */
    public static boolean requestGroupedVouchers(int start, List<Integer> groupTypes, long gameId,
                                                 NetworkCallback callback) {
        return send(VoucherReq.newBuilder().setType(TYPE_GAME_VOUCHERS).setStart(start)
                .addAllGroupTypes(groupTypes).setGameId(gameId), callback);
    }

    /** A page of the user's vouchers: channel 0 usable, else used or expired ones; voucher picks the kind. */
    public static boolean requestMyVouchers(int start, int channel, int voucherType, NetworkCallback callback) {
        return send(VoucherReq.newBuilder().setType(TYPE_MY_VOUCHERS).setStart(start).setChannel(channel)
                .setVoucherType(voucherType), callback);
    }

    /** The fund entrances (monthly card, large coupon) shown above the vouchers. */
    public static boolean requestFunds(NetworkCallback callback) {
        return send(VoucherReq.newBuilder().setType(TYPE_FUNDS), callback);
    }

    /** The vouchers that pass the filter. */
    public static boolean requestVouchers(long filter, NetworkCallback callback) {
        return send(VoucherReq.newBuilder().setType(TYPE_FILTERED).setFilter(filter), callback);
    }

    /** The games the voucher voucherId can be used in (answer app.model.SupportInfo); type is the page asking. */
    public static boolean requestSupportGames(int type, long voucherId, NetworkCallback callback) {
        return requestSupportGames(type, voucherId, "", 0, callback);
    }

    /** A page (from start) of the games the voucher supports whose name holds keyword. */
    public static boolean requestSupportGames(int type, long voucherId, String keyword, int start,
                                              NetworkCallback callback) {
        return send(VoucherReq.newBuilder().setType(TYPE_SUPPORT_GAMES).setChannel(type).setVoucherId(voucherId)
                .setKeyword(keyword == null ? "" : keyword).setStart(start), callback);
    }

    /** Limit vouchers of the game appId from offset (answer app.model.SupportInfo, voucher_list). */
    public static boolean requestVouchers(int offset, int limit, long appId, NetworkCallback callback) {
        return send(VoucherReq.newBuilder().setType(TYPE_GAME_PAGE).setStart(offset).setCount(limit)
                .setGameId(appId), callback);
    }

    /** Count of the user's Guobi card consume records from start (answer app.proto.game.VoucherRecordRes). */
    public static boolean requestConsumeRecords(int start, int count, NetworkCallback callback) {
        return send(VoucherReq.newBuilder().setType(TYPE_CONSUME_RECORDS).setStart(start).setCount(count), callback);
    }

    /** The games the voucher voucherId supports, for its detail page (answer app.model.Detail); from is the page asking. */
    public static boolean requestVoucherDetail(int from, long voucherId, NetworkCallback callback) {
        return send(VoucherReq.newBuilder().setType(TYPE_VOUCHER_DETAIL).setChannel(from).setVoucherId(voucherId), callback);
    }

    /** Takes the voucher voucherId for the user (answer com.app.proto.VoucherProto.Response, get_result). */
    public static boolean requestGetVoucher(long voucherId, NetworkCallback callback) {
        return send(VoucherReq.newBuilder().setType(TYPE_GET_VOUCHER).setVoucherId(voucherId), callback);
    }

    /** The consume records of the Guobi card voucherId (answer com.app.proto.VoucherProto.Response, query_consume_res). */
    public static boolean requestConsumeRecords(long voucherId, NetworkCallback callback) {
        return send(VoucherReq.newBuilder().setType(TYPE_CARD_CONSUMES).setVoucherId(voucherId), callback);
    }

    private static boolean send(VoucherReq.Builder request, NetworkCallback callback) {
        UserInfo user = UserInfoManager.getUserInfo();
        request.setUin(user.getUin());
        if (user.getLoginKey() != null) {
            request.setLoginKey(user.getLoginKey());
        }
        return RequestDispatcher.getInstance().send(ApiUrls.voucherInfoUrl,
                BasePresenter.buildRequest(REQUEST_CODE, request.build().toByteArray()).toByteArray(), callback);
    }
}
