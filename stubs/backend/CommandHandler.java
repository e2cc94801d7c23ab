/*
 * Part of the stand-in for the game store's backend (see BackendServer): the account-market
 * commands the client frames under code 1523 (app.voucher.service.VoucherApi: a CommandRequest whose
 * command number names its CmdNRequest payload). One entry per command in COMMANDS.
 */
package backend;

import app.proto.model.Cmd1Request;
import app.proto.model.CommandRequest;
import app.model.ExchangeItemList;
import app.model.ExchangeResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class CommandHandler implements Handler {
    static final int CODE = 1523;
    /** Cmd1Request.quantity of the recommended accounts for sale. */
    static final int LIST_RECOMMENDED = 4;
    /** The other account lists: 2 accounts on sale (hot games page), 3 the user's favourite accounts, 6 the cost-nice rows. */
    static final int LIST_EXCHANGE = 2;
    static final int LIST_FAVORITE = 3;
    static final int LIST_COST_NICE = 6;
    /** The purchase list's tabs (AccountPurchaseListActivity), sortType their tab: 6 低价区, 2 中价区, 3 高价区, 4 成交榜. */
    static final int LIST_PURCHASE_TAB = 5;
    static final int FAVORITE_ACCOUNT = 2;

    interface Command {
        BackendServer.Reply run(CommandRequest request, Store store) throws Exception;
    }

    private final Map<Integer, Command> commands = new HashMap<>();

    CommandHandler() {
        commands.put(1, CommandHandler::accountList);
        MarketCommands.install(commands);
    }

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        CommandRequest command = CommandRequest.parseFrom(request.body);
        MarketCommands.expireOrders(store);
        Command c = commands.get(command.getCommand());
        if (c == null) {
            return BackendServer.Reply.error(BackendServer.CODE_UNKNOWN_REQUEST, "unknown command " + command.getCommand());
        }
        return c.run(command, store);
    }

    /** Accounts on sale: typeId is the offset, skuId the count, quantity the kind of list, sortType their order. */
    private static BackendServer.Reply accountList(CommandRequest command, Store store) {
        Cmd1Request query = command.getCmd1Request();
        List<Store.SaleAccount> onSale = Store.filter(store.sales, s -> "on_sale".equals(s.status));
        if (query.getQuantity() == LIST_FAVORITE) {
            // The accounts the signed-in user marked as favourite (FavoriteManager, type 2)
            Store.User user = store.user(0, null);
            if (user == null) {
                return BackendServer.Reply.error(BackendServer.CODE_LOGIN_EXPIRED, "not signed in");
            }
            java.util.Set<Long> marked = store.favouritesOf(user, FAVORITE_ACCOUNT);
            onSale = Store.filter(onSale, s -> marked.contains(s.id));
        } else if (query.getQuantity() == LIST_EXCHANGE && !query.getGameAccountId().isEmpty()) {
            // The accounts on sale of one game (GameAccountExchangePresenter names it in gameAccountId)
            long gameId = Long.parseLong(query.getGameAccountId());
            onSale = Store.filter(onSale, s -> s.gameId == gameId);
        } else if (query.getQuantity() != LIST_RECOMMENDED && query.getQuantity() != LIST_EXCHANGE
                && query.getQuantity() != LIST_COST_NICE && query.getQuantity() != LIST_PURCHASE_TAB) {
            return BackendServer.Reply.error(BackendServer.CODE_UNKNOWN_REQUEST, "unknown list " + query.getQuantity());
        }
        List<Store.SaleAccount> listed = query.getQuantity() == LIST_PURCHASE_TAB ? byTab(onSale, query.getSortType())
                : MarketCommands.sorted(onSale, query.getSortType());
        ExchangeItemList.Builder items = ExchangeItemList.newBuilder();
        for (Store.SaleAccount sale : Store.page(listed, query.getTypeId(), query.getSkuId())) {
            items.addItems(MarketCommands.goodsItem(store, sale));
        }
        return BackendServer.Reply.ok(ExchangeResponse.newBuilder().setResultCode(0).setExchangeItemList(items).build());
    }

    /**
     * The accounts in a purchase tab's order: 低价区 the cheapest first, 高价区 and 成交榜 (the top
     * prices) the dearest first, 中价区 those nearest the middle price first; any other as stored.
     */
    private static List<Store.SaleAccount> byTab(List<Store.SaleAccount> onSale, int tab) {
        List<Store.SaleAccount> out = MarketCommands.sorted(onSale, tab == 6 || tab == 2 ? 3 : tab == 3 || tab == 4 ? 4 : 0);
        if (tab == 2 && !out.isEmpty()) {
            int middle = out.get(out.size() / 2).price;
            out.sort(java.util.Comparator.comparingInt(s -> Math.abs(s.price - middle)));
        }
        return out;
    }
}
