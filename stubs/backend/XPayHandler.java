/*
 * Part of the stand-in for the game store's backend (see BackendServer): the signed-in user's
 * balance records on the pay service (frame code 1570, client com.app.client.net.RecordCleaner):
 * pages of his recharges and spendings, and clearing either list. Each user starts with a few
 * records; the lists live in this handler.
 */
package backend;

import app.model.ClearRecordResponse;
import app.model.XPayHistory;
import app.model.XPayList;
import app.model.XPayRecordRequest;
import common.proto.model.ConsumeLog;
import common.proto.model.RechargeLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class XPayHandler implements Handler {
    static final int CODE = 1570;

    private final Map<Long, List<RechargeLog>> recharges = new HashMap<>();
    private final Map<Long, List<ConsumeLog>> consumes = new HashMap<>();

    @Override
    public synchronized BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        XPayRecordRequest q = XPayRecordRequest.parseFrom(request.body);
        Store.User user = store.user(q.getUin(), q.getLoginKey());
        if (user == null) {
            return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "login expired");
        }
        List<RechargeLog> recharge = recharges.computeIfAbsent(user.uin, k -> seedRecharges());
        List<ConsumeLog> consume = consumes.computeIfAbsent(user.uin, k -> seedConsumes());
        ClearRecordResponse.Builder answer = ClearRecordResponse.newBuilder().setResult(0);
        switch (q.getType()) {
            case 1:
                answer.setXPayList(XPayList.newBuilder().addAllItems(Store.page(recharge, q.getStart(), q.getCount())));
                break;
            case 2:
                answer.setXPayHistory(XPayHistory.newBuilder().addAllItems(Store.page(consume, q.getStart(), q.getCount())));
                break;
            case 3:
                recharge.clear();
                break;
            case 4:
                consume.clear();
                break;
            default:
                return BackendServer.Reply.ok(ClearRecordResponse.newBuilder().setResult(1)
                        .setErrorMsg("unknown record type " + q.getType()).build());
        }
        return BackendServer.Reply.ok(answer.build());
    }

    private static List<RechargeLog> seedRecharges() {
        List<RechargeLog> list = new ArrayList<>();
        list.add(RechargeLog.newBuilder().setAmount(50f).setOrderNo("R1001").setPayTime(1765000000L).build());
        list.add(RechargeLog.newBuilder().setAmount(10f).setOrderNo("R1002").setPayTime(1765100000L).build());
        return list;
    }

    private static List<ConsumeLog> seedConsumes() {
        List<ConsumeLog> list = new ArrayList<>();
        list.add(ConsumeLog.newBuilder().setName("星河传说 礼包").setAmount(6f).setBalanceAmount(6f).setPayTime(1765200000L).build());
        return list;
    }
}
