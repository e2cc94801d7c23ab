/*
 * Part of the stand-in for the game store's backend (see BackendServer): the seller's income page
 * (frame code 1571, client app.net.request.ProtoRequests): his income records (the sold
 * accounts of Store.sales: amount in yuan, the time bought), his withdrawal records (none) and the page's notice.
 */
package backend;

import com.core.proto.IncomeEntry;
import com.core.proto.IncomeEntryList;
import com.core.proto.IncomeNotice;
import com.core.proto.IncomeRequest;
import com.core.proto.IncomeResponse;

import java.util.List;

final class IncomeHandler implements Handler {
    static final int CODE = 1571;

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        IncomeRequest q = IncomeRequest.parseFrom(request.body);
        Store.User user = store.user(q.getUin(), q.getLoginKey());
        if (user == null) {
            return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "login expired");
        }
        IncomeResponse.Builder answer = IncomeResponse.newBuilder().setCode(0);
        switch (q.getType()) {
            case 1: {
                List<Store.SaleAccount> sold = Store.filter(store.sales, s -> s.sellerUin == user.uin && "sold".equals(s.status));
                IncomeEntryList.Builder list = IncomeEntryList.newBuilder();
                for (Store.SaleAccount s : Store.page(sold, q.getStart(), q.getCount())) {
                    list.addItems(IncomeEntry.newBuilder().setId(s.id).setTitle(s.title).setAmount(s.price / 100f)
                            .setTime(s.boughtAt != 0 ? s.boughtAt : s.listedAt));
                }
                answer.setIncomeList(list);
                break;
            }
            case 2:
                answer.setDetailList(IncomeEntryList.newBuilder());
                break;
            case 3:
                answer.setNotice(IncomeNotice.newBuilder().setHasNotice(true).setId(1).setTitle("收入说明")
                        .setContent("账号售出后，收入在买家确认后到账。"));
                break;
            default:
                answer.setCode(1);
        }
        return BackendServer.Reply.ok(answer.build());
    }
}
