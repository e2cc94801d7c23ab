/*
 * Part of the stand-in for the game store's backend (see BackendServer): the gift requests,
 * code 1554 (com.ll.llgame.request.GiftRequester, a GiftReq). Each game of the store has
 * one gift (id = game id * 10 + 1) of TOTAL codes; a user claims one code once (result 1017 when
 * none is left), a search hands out a code already claimed (1012 when none was).
 */
package backend;

import app.model.GiftItem;
import app.proto.game.GiftAccountList;
import app.proto.game.GiftCodeList;
import app.proto.game.GiftCodeResponse;
import app.proto.game.GiftReq;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GiftHandler implements Handler {
    static final int CODE = 1554;
    static final int TOTAL = 100;

    /** Per gift: the codes claimed, by user. */
    private final Map<Long, Map<Long, String>> claimed = new LinkedHashMap<>();

    @Override
    public synchronized BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        GiftReq req = GiftReq.parseFrom(request.body);
        Store.User user = store.user(req.getUin(), req.getLoginKey());
        if (user == null) {
            return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "not signed in");
        }
        Store.Game game = store.game(req.getGiftId() / 10);
        if (game == null || req.getGiftId() % 10 != 1) {
            return BackendServer.Reply.ok(GiftCodeResponse.newBuilder().setResultCode(1012).setMessage("没有这个礼包").build());
        }
        Map<Long, String> codes = claimed.computeIfAbsent(req.getGiftId(), k -> new LinkedHashMap<>());
        if (req.getType() == 1) {
            String code = codes.get(user.uin);
            if (code == null) {
                if (codes.size() >= TOTAL) {
                    return BackendServer.Reply.ok(GiftCodeResponse.newBuilder().setResultCode(1017).setMessage("礼包已领完").build());
                }
                code = "LL" + req.getGiftId() + "-" + user.uin;
                codes.put(user.uin, code);
            }
            return BackendServer.Reply.ok(GiftCodeResponse.newBuilder().setResultCode(0)
                    .setGiftList(GiftCodeList.newBuilder().setCount(1).addItem(item(game, req.getGiftId(), code, codes.size())))
                    .build());
        }
        if (req.getType() == 2) {
            List<String> all = new ArrayList<>(codes.values());
            if (all.isEmpty()) {
                return BackendServer.Reply.ok(GiftCodeResponse.newBuilder().setResultCode(1012).setMessage("暂无可淘的号").build());
            }
            String code = all.get((int) (System.nanoTime() % all.size()));
            return BackendServer.Reply.ok(GiftCodeResponse.newBuilder().setResultCode(0)
                    .setAccountList(GiftAccountList.newBuilder().setCount(1).addItem(item(game, req.getGiftId(), code, codes.size())))
                    .build());
        }
        return BackendServer.Reply.error(BackendServer.CODE_UNKNOWN_REQUEST, "unknown gift request type " + req.getType());
    }

    private static GiftItem item(Store.Game game, long giftId, String code, int received) {
        return GiftItem.newBuilder().setId(giftId).setName("新手礼包").setGameName(game.name).setGameId(game.id)
                .setPackageName(game.packageName).setCode(code).setStatus(2).setReceivedCount(received)
                .setTotalCount(TOTAL).build();
    }
}
