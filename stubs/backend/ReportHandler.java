/*
 * Part of the stand-in for the game store's backend (see BackendServer): the signed-in user's
 * discount reports, asked for under code 1532 (com.game.box.api.ReportApi: a ReportRequest).
 * Action 1 answers the user's reports newest first, a page at a time; action 2 files a new report
 * (it needs the game, the account and the recharge; code 1 with a message otherwise) as waiting
 * (state 1). The first time, player1 has one refused report.
 */
package backend;

import com.data.proto.Report;
import com.data.proto.ReportRequest;
import com.data.proto.ReportResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ReportHandler implements Handler {
    static final int CODE = 1532;

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        ReportRequest req = ReportRequest.parseFrom(request.body);
        synchronized (store) {
            if (store.signedIn == null) {
                return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "not signed in");
            }
            seed(store);
            List<Report> mine = store.reports.computeIfAbsent(store.signedIn.uin, k -> new ArrayList<>());
            if (req.getAction() == 2) {
                Report report = req.getReport();
                if (report.getGameName().isEmpty() || report.getAccount().isEmpty() || report.getRecharge().isEmpty()) {
                    return BackendServer.Reply.ok(ReportResponse.newBuilder().setCode(1).setMessage("举报信息不完整").build());
                }
                mine.add(report.toBuilder().setId(store.newId()).setState(1).setRemark("")
                        .setTime(System.currentTimeMillis() / 1000).build());
                return BackendServer.Reply.ok(ReportResponse.newBuilder().setCode(0).build());
            }
            List<Report> newestFirst = new ArrayList<>(mine);
            Collections.reverse(newestFirst);
            return BackendServer.Reply.ok(ReportResponse.newBuilder().setCode(0)
                    .addAllItems(Store.page(newestFirst, req.getStart(), req.getCount())).build());
        }
    }

    private static void seed(Store store) {
        if (!store.reports.isEmpty()) {
            return;
        }
        store.reports.computeIfAbsent(20001L, k -> new ArrayList<>()).add(Report.newBuilder()
                .setId(store.newId()).setTitle("星河传说 折扣举报").setGameName("星河传说").setAccount("player1")
                .setRecharge("98").setOtherRebate("某平台 0.5折").setState(2).setRemark("截图不清楚，请重新提交")
                .setTime(System.currentTimeMillis() / 1000 - 86400).build());
    }
}
