/*
 * Part of the stand-in for the game store's backend (see BackendServer): the signed-in user's
 * balance records on the pay service (frame code 1570, client com.app.client.net.RecordCleaner):
 * pages of his recharges and spendings (the Store's, by user), and clearing either list.
 */
package backend;

import app.model.ClearRecordResponse;
import app.model.XPayHistory;
import app.model.XPayList;
import app.model.XPayRecordRequest;
import common.proto.model.ConsumeLog;
import common.proto.model.RechargeLog;

import java.util.ArrayList;
import java.util.List;

final class XPayHandler implements Handler {
    static final int CODE = 1570;

    @Override
    public synchronized BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        XPayRecordRequest q = XPayRecordRequest.parseFrom(request.body);
        Store.User user = store.user(q.getUin(), q.getLoginKey());
        if (user == null) {
            return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "login expired");
        }
        List<RechargeLog> recharge = store.recharges.computeIfAbsent(user.uin, k -> new ArrayList<>());
        List<ConsumeLog> consume = store.consumes.computeIfAbsent(user.uin, k -> new ArrayList<>());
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
}
