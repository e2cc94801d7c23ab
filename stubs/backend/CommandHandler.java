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
import app.model.Item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class CommandHandler implements Handler {
    static final int CODE = 1523;
    /** Cmd1Request.quantity of the recommended accounts for sale. */
    static final int LIST_RECOMMENDED = 4;

    interface Command {
        BackendServer.Reply run(CommandRequest request, Store store) throws Exception;
    }

    private final Map<Integer, Command> commands = new HashMap<>();

    CommandHandler() {
        commands.put(1, CommandHandler::accountList);
    }

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        CommandRequest command = CommandRequest.parseFrom(request.body);
        Command c = commands.get(command.getCommand());
        if (c == null) {
            return BackendServer.Reply.error(BackendServer.CODE_UNKNOWN_REQUEST, "unknown command " + command.getCommand());
        }
        return c.run(command, store);
    }

    /** Accounts on sale: typeId is the offset, skuId the count, quantity the kind of list. */
    private static BackendServer.Reply accountList(CommandRequest command, Store store) {
        Cmd1Request query = command.getCmd1Request();
        if (query.getQuantity() != LIST_RECOMMENDED) {
            return BackendServer.Reply.error(BackendServer.CODE_UNKNOWN_REQUEST, "unknown list " + query.getQuantity());
        }
        List<Store.SaleAccount> onSale = Store.filter(store.sales, s -> "on_sale".equals(s.status));
        ExchangeItemList.Builder items = ExchangeItemList.newBuilder();
        for (Store.SaleAccount sale : Store.page(onSale, query.getTypeId(), query.getSkuId())) {
            Item.Builder item = Item.newBuilder()
                    .setId((int) sale.id)
                    .setGameId((int) sale.gameId)
                    .setTitle(sale.title)
                    .setPrice(sale.price / 100f);
            Store.Game game = store.game(sale.gameId);
            if (game != null) {
                item.setSoftData(Protos.softData(game));
            }
            items.addItems(item);
        }
        return BackendServer.Reply.ok(ExchangeResponse.newBuilder().setResultCode(0).setExchangeItemList(items).build());
    }
}
