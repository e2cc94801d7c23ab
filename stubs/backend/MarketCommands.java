/*
 * Part of the stand-in for the game store's backend (see BackendServer): the account market's
 * commands of frame code 1523 besides the list of accounts on sale (CommandHandler). The client
 * side is app.voucher.service.VoucherApi and the market presenters (AccountDetailPresenter,
 * SalePresenter, PurchaseRecordPresenter, ConfirmPresenter, AccountSalePresenter,
 * HistoryIncomeFragment, ExchangeManager). Accounts come from Store.sales; one its owner has not
 * put on sale is "owned", a bought account becomes "bought" (on sale again when its pay time runs
 * out unpaid, "sold" once paid from the buyer's balance), an account taken off sale "off_sale", a
 * recycled one "recycled" ("owned" again once bought back). The signed-in user is the one who
 * signed in last.
 */
package backend;

import app.data.model.AccountExchangeItem;
import app.data.model.AccountInfo;
import app.data.model.GoodsInfo;
import app.data.model.GoodsItem;
import app.data.model.HistoryLog;
import app.model.AccountExchangeProto;
import app.model.BuyItem;
import app.model.Detail;
import app.model.Item;
import app.model.SaleItem;
import app.proto.model.CommandRequest;
import app.proto.model.SaleDetail;
import com.server.proto.AccountExchangeData;
import com.server.proto.IncomeHistory;

import java.util.List;
import java.util.Map;

final class MarketCommands {

    /** Result code of an account that is sold, delisted or locked. */
    static final int CODE_NOT_ON_SALE = 1013;
    /** Days an account stays on sale (GoodsItem.validity), minutes a buyer has to pay (BuyItem.expire_time), days a recycling's voucher lasts. */
    static final long SALE_DAYS = 30;
    static final long PAY_MINUTES = 15;
    static final int VOUCHER_DAYS = 30;
    /** BuyItem.status of a paid order, of an order waiting for payment, and of one whose pay time ran out, as the purchase records read it (HolderPurchaseRecordItem). */
    static final int ORDER_PAID = 1;
    static final int ORDER_UNPAID = 2;
    static final int ORDER_REFUNDED = 3;

    private MarketCommands() {
    }

    static void install(Map<Integer, CommandHandler.Command> commands) {
        commands.put(5, MarketCommands::incomeHistory);
        commands.put(9, MarketCommands::myPurchases);
        commands.put(13, MarketCommands::saleDetail);
        commands.put(17, MarketCommands::marketConfig);
        commands.put(23, MarketCommands::buy);
        commands.put(27, MarketCommands::confirmUse);
        commands.put(37, MarketCommands::accountDetail);
        commands.put(39, MarketCommands::modifySale);
        commands.put(45, MarketCommands::counterOffer);
        commands.put(35, MarketCommands::mySales);
        commands.put(47, MarketCommands::search);
        commands.put(55, MarketCommands::hotWords);
        commands.put(53, MarketCommands::comment);
        commands.put(69, MarketCommands::serverName);
        commands.put(3, MarketCommands::sendCode);
        commands.put(29, MarketCommands::submitWithCode);
        commands.put(19, MarketCommands::payInfo);
        commands.put(21, MarketCommands::pay);
        commands.put(43, MarketCommands::unpaid);
        commands.put(57, MarketCommands::recycleRecords);
        commands.put(65, MarketCommands::buyBackPrice);
        commands.put(67, MarketCommands::buyBack);
        commands.put(63, MarketCommands::recyclableGames);
    }

    private static BackendServer.Reply ok(AccountExchangeProto.Builder answer) {
        return BackendServer.Reply.ok(answer.setResultCode(0).build());
    }

    private static BackendServer.Reply refused(int code, String message) {
        return BackendServer.Reply.ok(AccountExchangeProto.newBuilder().setResultCode(code).setErrMsg(message).build());
    }

    /** The signed-in user's uin, 0 when no one is signed in. */
    private static long uin(Store store) {
        Store.User user = store.user(0, null);
        return user == null ? 0L : user.uin;
    }

    /** Puts back on sale each bought account whose order was not paid in PAY_MINUTES (CommandHandler, before each command). */
    static void expireOrders(Store store) {
        long now = System.currentTimeMillis() / 1000L;
        for (Store.SaleAccount s : Store.filter(store.sales, s -> "bought".equals(s.status) && s.boughtAt + PAY_MINUTES * 60 <= now)) {
            s.status = "on_sale";
        }
    }

    private static Store.SaleAccount sale(Store store, long id) {
        for (Store.SaleAccount s : store.sales) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    private static AccountExchangeItem exchangeItem(Store store, Store.SaleAccount sale) {
        AccountExchangeItem.Builder item = AccountExchangeItem.newBuilder()
                .setId((int) sale.id).setTitle(sale.title).setPrice(sale.price);
        Store.Game game = store.game(sale.gameId);
        if (game != null) {
            item.setSoftData(Protos.softData(game));
        }
        return item.build();
    }

    private static Item item(Store store, Store.SaleAccount sale) {
        Item.Builder item = Item.newBuilder().setId((int) sale.id).setGameId((int) sale.gameId)
                .setTitle(sale.title).setPrice(sale.price).setServerName(sale.server);
        Store.Game game = store.game(sale.gameId);
        if (game != null) {
            item.setSoftData(Protos.softData(game));
        }
        return item.build();
    }

    private static BuyItem buyItem(Store store, Store.SaleAccount sale) {
        return BuyItem.newBuilder().setItem(item(store, sale)).setItemId(String.valueOf(sale.id))
                .setOrderNumber("O" + sale.id).setStatus("bought".equals(sale.status) ? ORDER_UNPAID : "sold".equals(sale.status) ? ORDER_PAID : ORDER_REFUNDED).setTradeType(0)
                .setCreateTime(sale.boughtAt).setExpireTime(sale.boughtAt + PAY_MINUTES * 60)
                .setGoodsInfo(GoodsInfo.newBuilder().setGoodsId(sale.id)).build();
    }

    /**
     * Command 37: one account on sale, or one the signed-in user bought (his order's page shows
     * it) or sold (his sale record opens it); other sold or delisted accounts are refused with 1013.
     */
    private static BackendServer.Reply accountDetail(CommandRequest command, Store store) {
        Store.SaleAccount sale = sale(store, command.getCmd37Request().getId());
        long uin = uin(store);
        if (sale == null || !"on_sale".equals(sale.status)
                && !(("bought".equals(sale.status) || "sold".equals(sale.status)) && uin != 0 && (sale.buyerUin == uin || sale.sellerUin == uin))) {
            return refused(CODE_NOT_ON_SALE, "当前商品已下架或被锁定");
        }
        return ok(AccountExchangeProto.newBuilder().setExchangeItem(exchangeItem(store, sale))
                .setAccountInfo(accountInfo(store, sale)).addAllPictures(pictures(sale)).setPublishTime(sale.listedAt));
    }

    /** Two pictures of the account (pictures that CloudSwitches serves), as GameDetailHandler gives a game its screenshots. */
    private static List<String> pictures(Store.SaleAccount sale) {
        return List.of("http://pic.portal.example/images/account_" + sale.id + "_1.png",
                "http://pic.portal.example/images/account_" + sale.id + "_2.png");
    }

    /**
     * The account as the detail shows it: its time value is what its seller recharged (his recharge
     * records, in cents), its protection lasts as long as its sale (SALE_DAYS from its listing).
     */
    private static AccountInfo accountInfo(Store store, Store.SaleAccount sale) {
        double recharged = store.recharges.getOrDefault(sale.sellerUin, List.of()).stream().mapToDouble(r -> r.getAmount()).sum();
        AccountInfo.Builder info = AccountInfo.newBuilder().setName(sale.title).setPrice(sale.price)
                .setTotalCount(sale.price).setServiceName(sale.server).setTime(Math.round(recharged * 100))
                .setAccountData(app.data.model.AccountData.newBuilder().setExpireTime(sale.listedAt + SALE_DAYS * 86400L));
        Store.Game game = store.game(sale.gameId);
        if (game != null) {
            info.setSoftData(Protos.softData(game));
        }
        return info.build();
    }

    /** Command 23: buying an account on sale makes the signed-in user's order (the buy item) and marks it bought. */
    private static BackendServer.Reply buy(CommandRequest command, Store store) {
        Store.SaleAccount sale = sale(store, command.getCmd23Request().getId());
        if (sale == null || !"on_sale".equals(sale.status)) {
            return refused(CODE_NOT_ON_SALE, "当前商品已售出");
        }
        sale.status = "bought";
        sale.boughtAt = System.currentTimeMillis() / 1000L;
        sale.buyerUin = uin(store);
        return ok(AccountExchangeProto.newBuilder().setBuyItem(buyItem(store, sale)));
    }

    /** Command 9: a page of the signed-in user's orders (an unpaid one past its pay time refunded). */
    private static BackendServer.Reply myPurchases(CommandRequest command, Store store) {
        long uin = uin(store);
        List<Store.SaleAccount> bought = Store.filter(store.sales, s -> s.boughtAt != 0 && s.buyerUin == uin);
        AccountExchangeProto.Builder answer = AccountExchangeProto.newBuilder();
        for (Store.SaleAccount s : Store.page(bought, command.getCmd9Request().getStart(), command.getCmd9Request().getMax())) {
            answer.addBuyItems(buyItem(store, s));
        }
        return ok(answer);
    }

    /** Command 27: the buyer confirms taking the bought account (order number) into use. */
    private static BackendServer.Reply confirmUse(CommandRequest command, Store store) {
        String order = command.getCmd27Request().getCode();
        Store.SaleAccount sale = order.startsWith("O") ? sale(store, parse(order.substring(1))) : null;
        if (sale == null || !"bought".equals(sale.status)) {
            return refused(1, "订单不存在");
        }
        return ok(AccountExchangeProto.newBuilder());
    }

    /** Command 35: a page of the signed-in seller's accounts, each with its state. */
    private static BackendServer.Reply mySales(CommandRequest command, Store store) {
        long uin = uin(store);
        AccountExchangeProto.Builder answer = AccountExchangeProto.newBuilder();
        for (Store.SaleAccount s : Store.page(Store.filter(store.sales, s -> s.sellerUin == uin
                && !"owned".equals(s.status) && !"recycled".equals(s.status)),
                command.getCmd35Request().getStart(), command.getCmd35Request().getMax())) {
            // the record's status (2 on sale, 5 off sale, 9 in a trade, 6 done); the type picks the seller detail's buttons (4 edit the price, 5 sell again or edit)
            int status = "on_sale".equals(s.status) ? 2 : "off_sale".equals(s.status) ? 5 : "bought".equals(s.status) ? 9 : 6;
            answer.addSaleItems(SaleItem.newBuilder().setAccount(exchangeItem(store, s)).setItem(item(store, s))
                    .setGoodsId((int) s.id).setTitle(s.title).setPrice(s.price).setStatus(status).setState(status).setTimestamp(s.listedAt)
                    .setType("on_sale".equals(s.status) ? 4 : status == 5 ? 5 : 0)
                    .setInfo(app.model.Info.newBuilder().setAccountId(s.id)).setSaleDetail(saleDetail(store, s)));
        }
        return ok(answer);
    }

    /**
     * Command 47: a page of the accounts on sale whose title holds the word (the query is the word,
     * then the sort, the server filter and the days and price ranges typed, min and max, -1 where
     * none: the days the list shows before it comes off sale, the price in yuan; tab-separated).
     */
    private static BackendServer.Reply search(CommandRequest command, Store store) {
        String[] query = command.getCmd47Request().getQuery().split("\t", -1);
        String word = query[0].trim();
        String server = query.length > 2 ? query[2].trim() : "";
        java.time.LocalDate today = java.time.LocalDate.now();
        List<Store.SaleAccount> found = sorted(Store.filter(store.sales, s -> "on_sale".equals(s.status)
                && s.title.contains(word) && s.server.contains(server)
                && within(Math.max(1, java.time.temporal.ChronoUnit.DAYS.between(today, java.time.Instant.ofEpochSecond(
                        s.listedAt + SALE_DAYS * 86400L).atZone(java.time.ZoneId.systemDefault()).toLocalDate())), query, 3, 1)
                && within(s.price, query, 5, 100)), query.length > 1 ? (int) parse(query[1]) : 0);
        AccountExchangeProto.Builder answer = AccountExchangeProto.newBuilder();
        for (Store.SaleAccount s : Store.page(found, command.getCmd47Request().getStart(), command.getCmd47Request().getMax())) {
            answer.addGoodsItems(goodsItem(store, s));
        }
        return ok(answer);
    }

    /** Command 55: the hot words of the account search (the games with accounts on sale). */
    private static BackendServer.Reply hotWords(CommandRequest command, Store store) {
        AccountExchangeProto.Builder answer = AccountExchangeProto.newBuilder();
        for (Store.SaleAccount s : Store.filter(store.sales, s -> "on_sale".equals(s.status))) {
            Store.Game game = store.game(s.gameId);
            if (game != null && !answer.getHotWordsList().contains(game.name)) {
                answer.addHotWords(game.name);
            }
        }
        return ok(answer);
    }

    /** Command 39: the seller changes his sale (id, price, status 5 = take it off sale). */
    private static BackendServer.Reply modifySale(CommandRequest command, Store store) {
        Store.SaleAccount sale = sale(store, command.getCmd39Request().getId());
        if (sale == null || !"on_sale".equals(sale.status)) {
            return refused(CODE_NOT_ON_SALE, "商品状态已变化");
        }
        if (command.getCmd39Request().getThird() == 5) {
            sale.status = "off_sale";
        } else if (command.getCmd39Request().getSecond() > 0) {
            sale.price = command.getCmd39Request().getSecond();
        }
        return ok(AccountExchangeProto.newBuilder());
    }

    /** Command 45: a counter offer (id, price, kind) on an account on sale. */
    private static BackendServer.Reply counterOffer(CommandRequest command, Store store) {
        Store.SaleAccount sale = sale(store, command.getCmd45Request().getId());
        if (sale == null || !"on_sale".equals(sale.status)) {
            return refused(CODE_NOT_ON_SALE, "当前商品已下架");
        }
        if (command.getCmd45Request().getSecond() <= 0) {
            return refused(1, "议价金额有误");
        }
        return ok(AccountExchangeProto.newBuilder());
    }

    /** Command 13: the stored sale (to fill the modify form). */
    private static BackendServer.Reply saleDetail(CommandRequest command, Store store) {
        Store.SaleAccount sale = sale(store, command.getCmd13Request().getId());
        if (sale == null) {
            return refused(1, "商品不存在");
        }
        return ok(AccountExchangeProto.newBuilder().setSaleDetail(saleDetail(store, sale)));
    }

    private static SaleDetail saleDetail(Store store, Store.SaleAccount sale) {
        SaleDetail.Builder detail = SaleDetail.newBuilder().setSaleId((int) sale.id).setTitle(sale.title)
                .setPrice(sale.price).setServerName(sale.server);
        Store.Game game = store.game(sale.gameId);
        if (game != null) {
            detail.setSoftData(Protos.softData(game));
        }
        return detail.build();
    }

    /** Command 69: the server (区服) of a game account. */
    private static BackendServer.Reply serverName(CommandRequest command, Store store) {
        return ok(AccountExchangeProto.newBuilder().setServerName(
                command.getCmd69Request().getGameUin().isEmpty() ? "" : "一区"));
    }

    /** Command 53: the rating of an order (order number, type 1 good / 2 bad, reason). */
    private static BackendServer.Reply comment(CommandRequest command, Store store) {
        if (command.getCmd53Request().getType() == 2 && command.getCmd53Request().getValue().trim().isEmpty()) {
            return refused(1, "请填写原因");
        }
        return ok(AccountExchangeProto.newBuilder());
    }

    /** Command 17: the market's notices and rules. */
    private static BackendServer.Reply marketConfig(CommandRequest command, Store store) {
        return ok(AccountExchangeProto.newBuilder().setDetail(Detail.newBuilder()
                .setBuyerNotice("购买须知：账号交易由平台担保，购买后请及时修改密码。")
                .setSellerNotice("出售须知：账号出售后将转移给买家。")
                .setRecyclerWarn(store.recyclerWarn)
                .addAllEntrancs(store.entrances)));
    }

    /** Command 5: a page of the signed-in seller's income (his sold accounts, each at the time it was bought). */
    private static BackendServer.Reply incomeHistory(CommandRequest command, Store store) {
        long uin = uin(store);
        List<Store.SaleAccount> sold = Store.filter(store.sales, s -> s.sellerUin == uin && "sold".equals(s.status));
        IncomeHistory.Builder history = IncomeHistory.newBuilder();
        for (Store.SaleAccount s : Store.page(sold, command.getCmd5Request().getStart(), command.getCmd5Request().getMax())) {
            history.addHistoryLog(HistoryLog.newBuilder().setName(s.title).setAmount(s.price)
                    .setDirection(1).setTime(s.boughtAt != 0 ? s.boughtAt : s.listedAt));
        }
        return BackendServer.Reply.ok(AccountExchangeData.newBuilder().setResult(0).setIncomeHistory(history).build());
    }

    /** Command 3: sends the signed-in user a verify code (of the given type) by SMS, which commands 21 and 29 check. */
    private static BackendServer.Reply sendCode(CommandRequest command, Store store) {
        store.marketCodes.put(uin(store), String.valueOf(100000 + (store.newId() % 900000)));
        return ok(AccountExchangeProto.newBuilder());
    }

    /** Whether the code is the last one command 3 sent the signed-in user. */
    private static boolean codeSent(Store store, String code) {
        return code.equals(store.marketCodes.get(uin(store)));
    }

    /**
     * Command 29: a new sale, a recycling or a sale change with the verify code. A new sale puts
     * the user's account it names (recyclableGames offers them) on sale at once, a change of type 2
     * puts an account taken off sale back on sale (one of type 1 edits it there); a recycled account
     * leaves its owner for the voucher chosen (as recyclableGames values it: universal half the
     * price, cool the price).
     */
    private static BackendServer.Reply submitWithCode(CommandRequest command, Store store) throws Exception {
        app.proto.model.Cmd29Request q = command.getCmd29Request();
        if (!codeSent(store, q.getSmsCode())) {
            return refused(1, "验证码错误");
        }
        if (q.getOptionCount() > 0 && q.getOption(0).hasSaleItem()) {
            // the app sends the typed sale in sale_detail (AccountSaleBaseActivity.fillSaleItem), the price in cents
            SaleDetail typed = q.getOption(0).getSaleItem().getSaleDetail();
            long uin = uin(store);
            // the account tapped in the sale list (SalePresenter names it in game_info)
            List<Store.SaleAccount> mine = Store.filter(store.sales, s -> s.sellerUin == uin && "owned".equals(s.status)
                    && s.gameId == typed.getSoftData().getSoftId() && s.title.equals(typed.getGameInfo().getName()));
            if (mine.isEmpty()) {
                return refused(CODE_NOT_ON_SALE, "商品状态已变化");
            }
            Store.SaleAccount sale = mine.get(0);
            sale.title = typed.getTitle().isEmpty() ? sale.title : typed.getTitle();
            sale.price = (int) typed.getPrice();
            sale.server = typed.getServerName();
            sale.status = "on_sale";
            sale.listedAt = System.currentTimeMillis() / 1000L;
        } else if (q.getOptionCount() > 0 && q.getOption(0).hasModifySaleItem()) {
            // ModifySaleItem carries the edited SaleItem's fields (AccountExchangeVerifyCodeActivity reads it from those bytes)
            SaleDetail typed = SaleItem.parseFrom(q.getOption(0).getModifySaleItem().toByteString()).getSaleDetail();
            Store.SaleAccount sale = sale(store, typed.getSaleId());
            // type 2: put on sale again (the sale record's 上架, the seller detail's sell again); type 1 (the
            // modify page, which the record offers once taken off sale) edits it as it stands
            if (sale == null || !"on_sale".equals(sale.status) && !"off_sale".equals(sale.status)) {
                return refused(CODE_NOT_ON_SALE, "商品状态已变化");
            }
            sale.status = q.getType() == 2 ? "on_sale" : sale.status;
            sale.title = typed.getTitle();
            sale.price = (int) typed.getPrice();
            sale.server = typed.getServerName();
        } else if (q.getOptionCount() > 0 && q.getOption(0).hasAccountGameUin()) {
            app.model.AccountGameUin recycled = q.getOption(0).getAccountGameUin();
            long uin = uin(store);
            List<Store.SaleAccount> mine = Store.filter(store.sales, s -> s.sellerUin == uin && "owned".equals(s.status)
                    && s.title.equals(recycled.getGameUin().getName()));
            if (mine.isEmpty()) {
                return refused(CODE_NOT_ON_SALE, "商品状态已变化");
            }
            Store.SaleAccount sale = mine.get(0);
            sale.status = "recycled";
            sale.recycledAt = System.currentTimeMillis() / 1000L;
            boolean universal = recycled.getVoucherType() == app.proto.model.VoucherType.LLXAccountExchangeConsignmentVoucherType_Universal;
            Store.Voucher voucher = new Store.Voucher(store.newId(), 0, (universal ? "通用代金券 " : "转游代金券 ") + sale.title,
                    universal ? sale.price / 2 : sale.price, 0, System.currentTimeMillis() / 1000L, VOUCHER_DAYS);
            voucher.ownerUin = uin;
            store.vouchers.add(voucher);
            sale.recycleVoucher = voucher;
        }
        return ok(AccountExchangeProto.newBuilder());
    }

    /** Command 19: what the buyer pays an account with: the account, his balance, the channels (the pay sheet's rows: Alipay 1, WeChat 512). */
    private static BackendServer.Reply payInfo(CommandRequest command, Store store) {
        Store.SaleAccount sale = sale(store, command.getCmd19Request().getId());
        if (sale == null) {
            return refused(1, "商品不存在");
        }
        Store.User buyer = store.user(0, null);
        // his balance (yuan) in cents, as the pay sheet reads it (NumberUtils.formatNumber)
        return ok(AccountExchangeProto.newBuilder().setAccountInfo(accountInfo(store, sale))
                .setBalance(buyer == null ? 0 : Math.round(buyer.balance * 100d))
                .addPayChannels(1).addPayChannels(512));
    }

    /**
     * Command 21: the payment of the signed-in buyer's order (the pay channels, 0 his balance; the
     * order, the bought account's id as its BuyItem.item_id; the verify code command 3 sent him, with
     * a payment from the balance). Paid from the balance alone when it covers the price: the account
     * is sold to him and his spendings list it; any other channel goes to billing, which answers unpaid.
     */
    private static BackendServer.Reply pay(CommandRequest command, Store store) {
        app.proto.model.Cmd21Request q = command.getCmd21Request();
        Store.SaleAccount sale = sale(store, parse(q.getGameName()));
        Store.User buyer = store.user(0, null);
        // a payment from the balance comes with the code; one by another channel alone without (PayAccountActivity)
        if (!q.getSmsCode().isEmpty() && !codeSent(store, q.getSmsCode())) {
            return refused(1, "验证码错误");
        }
        if (!q.getIdsList().equals(List.of(0)) || q.getSmsCode().isEmpty() || sale == null || buyer == null
                || !"bought".equals(sale.status) || sale.buyerUin != buyer.uin || Math.round(buyer.balance * 100d) < sale.price) {
            return unpaid(command, store);
        }
        buyer.balance = (Math.round(buyer.balance * 100d) - sale.price) / 100f;
        sale.status = "sold";
        store.consumes.computeIfAbsent(buyer.uin, k -> new java.util.ArrayList<>()).add(0, common.proto.model.ConsumeLog.newBuilder()
                .setName(sale.title).setAmount(sale.price / 100f).setBalanceAmount(sale.price / 100f)
                .setPayTime(System.currentTimeMillis() / 1000L).build());
        return ok(AccountExchangeProto.newBuilder());
    }

    /** Commands 21 (a channel other than the balance), 43 (an order's state after a third-party payment): the billing stand-in answers unpaid. */
    private static BackendServer.Reply unpaid(CommandRequest command, Store store) {
        return refused(2, "未支付");
    }

    /** Command 57: a page of the signed-in user's recycled accounts, each at the time it was recycled. */
    private static BackendServer.Reply recycleRecords(CommandRequest command, Store store) {
        long uin = uin(store);
        List<Store.SaleAccount> recycled = Store.filter(store.sales, s -> s.sellerUin == uin && "recycled".equals(s.status));
        AccountExchangeProto.Builder answer = AccountExchangeProto.newBuilder();
        for (Store.SaleAccount s : Store.page(recycled, command.getCmd57Request().getStart(), command.getCmd57Request().getMax())) {
            app.data.model.RecycleLog.Builder log = app.data.model.RecycleLog.newBuilder().setId(s.id).setStatus(1).setTime(s.recycledAt)
                    .setRecycleData(app.data.model.RecycleData.newBuilder().setRole(app.data.model.Role.newBuilder().setName(s.title)));
            Store.Game game = store.game(s.gameId);
            if (game != null) {
                log.setSoftData(Protos.softData(game));
            }
            answer.addRecycleLogs(log);
        }
        return ok(answer);
    }

    /** Command 65: the price of buying back a recycled account. */
    private static BackendServer.Reply buyBackPrice(CommandRequest command, Store store) {
        Store.SaleAccount sale = sale(store, command.getCmd65Request().getId());
        if (sale == null || !"recycled".equals(sale.status)) {
            return refused(1, "记录不存在");
        }
        return ok(AccountExchangeProto.newBuilder().setGoldNum(sale.price).setRecycleType(0)
                .setRecycleDesc("赎回需支付" + sale.price + "金币"));
    }

    /** Command 67: the signed-in user buys back his recycled account, which is his again, not on sale, and gives back the voucher its recycling gave. */
    private static BackendServer.Reply buyBack(CommandRequest command, Store store) {
        Store.SaleAccount sale = sale(store, command.getCmd67Request().getId());
        if (sale == null || sale.sellerUin != uin(store) || !"recycled".equals(sale.status)) {
            return refused(1, "记录不存在");
        }
        sale.status = "owned";
        // the voucher its recycling gave goes back with it
        store.vouchers.remove(sale.recycleVoucher);
        sale.recycleVoucher = null;
        return ok(AccountExchangeProto.newBuilder());
    }

    /** Command 63: a page of the games whose accounts the signed-in user can sell or recycle, those not on sale (each game once, with its count). */
    private static BackendServer.Reply recyclableGames(CommandRequest command, Store store) {
        long uin = uin(store);
        java.util.LinkedHashMap<Long, Integer> counts = new java.util.LinkedHashMap<>();
        for (Store.SaleAccount s : Store.filter(store.sales, s -> s.sellerUin == uin && "owned".equals(s.status))) {
            counts.merge(s.gameId, 1, Integer::sum);
        }
        AccountExchangeProto.Builder answer = AccountExchangeProto.newBuilder();
        List<Long> games = new java.util.ArrayList<>(counts.keySet());
        for (Long gameId : Store.page(games, command.getCmd63Request().getStart(), command.getCmd63Request().getMax())) {
            app.data.model.MyRecycleGame.Builder game = app.data.model.MyRecycleGame.newBuilder().setCount(counts.get(gameId));
            Store.Game g = store.game(gameId);
            if (g != null) {
                game.setSoftData(Protos.softData(g));
            }
            for (Store.SaleAccount s : Store.filter(store.sales, s -> s.gameId == gameId && s.sellerUin == uin && "owned".equals(s.status))) {
                // recycled at half the asking price (recyclable_value in yuan); recyclable until recycled. The detail
                // reads the common vouchers (yuan) from recyclable_count, the transform vouchers from recycle_type
                game.addAccounts(app.model.RecycleAccountItem.newBuilder()
                        .setAccountInfo(app.data.model.AccountInfo.newBuilder().setName(s.title)
                                .setRecyclePrice(s.price / 2).setRecyclable(true))
                        .setRecyclableValue(s.price / 200).setRecyclableCount(s.price / 200).setRecycleType(s.price / 100));
            }
            answer.addRecycleGames(game);
        }
        return ok(answer);
    }

    /** An account on sale as the lists show it: prices in cents, on sale for SALE_DAYS from its listing. */
    static GoodsItem goodsItem(Store store, Store.SaleAccount s) {
        GoodsItem.Builder goods = GoodsItem.newBuilder().setId((int) s.id).setGoodsId((int) s.id).setTitle(s.title)
                .setPrice(s.price).setSalePrice(s.price).setStatus(1)
                .setValidity(app.data.model.Validity.newBuilder().setTimestamp(s.listedAt + SALE_DAYS * 86400L));
        Store.Game game = store.game(s.gameId);
        if (game != null) {
            goods.setSoftData(Protos.softData(game));
        }
        return goods.build();
    }

    /** The accounts in a list's sort (ExchangeDataManager): 2 latest, 3 price ascending, 4 price descending, else as stored. */
    static List<Store.SaleAccount> sorted(List<Store.SaleAccount> sales, int sortType) {
        List<Store.SaleAccount> out = new java.util.ArrayList<>(sales);
        if (sortType == 2) {
            out.sort(java.util.Comparator.comparingLong((Store.SaleAccount s) -> s.id).reversed());
        } else if (sortType == 3) {
            out.sort(java.util.Comparator.comparingInt(s -> s.price));
        } else if (sortType == 4) {
            out.sort(java.util.Comparator.comparingInt((Store.SaleAccount s) -> s.price).reversed());
        }
        return out;
    }

    /** Whether value lies in the range at query[at] and query[at + 1] (in units of scale), a bound of -1 or none leaving that side open. */
    private static boolean within(long value, String[] query, int at, long scale) {
        long min = query.length > at ? parse(query[at]) : -1;
        long max = query.length > at + 1 ? parse(query[at + 1]) : -1;
        return (min < 0 || value >= min * scale) && (max < 0 || value <= max * scale);
    }

    private static long parse(String number) {
        try {
            return Long.parseLong(number);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
