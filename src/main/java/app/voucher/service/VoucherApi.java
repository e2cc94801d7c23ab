/*
 * Builds and sends one protobuf command per method to the trade, account, recycle, detail and
 * config endpoints. Each call fills a CmdNRequest builder and places it in a CommandRequest with
 * type 0 and the matching command number. It serializes that, hands the bytes and 1523 to
 * buildRequest, and passes the resulting NetRequest bytes with an ApiPaths URL to the shared
 * RequestDispatcher. The boolean from send is returned unchanged, replies reach only the callback
 * passed in, and no state is kept between calls.
 */
package app.voucher.service;

import android.text.TextUtils;

import app.client.main.base.BasePresenter;
import app.channel.ApiUrls.ApiPaths;
import app.net.request.NetRequest;
import app.proto.model.Cmd11Request;
import app.proto.model.Cmd13Request;
import app.proto.model.Cmd17Request;
import app.proto.model.Cmd19Request;
import app.proto.model.Cmd1Request;
import app.proto.model.Cmd21Request;
import app.proto.model.Cmd23Request;
import app.proto.model.Cmd25Request;
import app.proto.model.Cmd27Request;
import app.proto.model.Cmd29Request;
import app.proto.model.Cmd35Request;
import app.proto.model.Cmd37Request;
import app.proto.model.Cmd39Request;
import app.proto.model.Cmd3Request;
import app.proto.model.Cmd43Request;
import app.proto.model.Cmd45Request;
import app.proto.model.Cmd47Request;
import app.proto.model.Cmd51Request;
import app.proto.model.Cmd53Request;
import app.proto.model.Cmd55Request;
import app.proto.model.Cmd57Request;
import app.proto.model.Cmd59Request;
import app.proto.model.Cmd5Request;
import app.proto.model.Cmd61Request;
import app.proto.model.Cmd63Request;
import app.proto.model.Cmd65Request;
import app.proto.model.Cmd67Request;
import app.proto.model.Cmd69Request;
import app.proto.model.Cmd9Request;
import app.proto.model.CommandRequest;
import app.proto.model.QueryOption;
import app.proto.model.QueryType;
import app.data.model.RecycleInfo;
import app.proto.model.TradeTime;
import app.model.net.NetworkCallback;
import app.model.network.NetworkRequest;
import app.model.net.RequestDispatcher;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Extends BasePresenter, which supplies the buildRequest used by every method, including the
 * static ones.
 */
public final class VoucherApi extends BasePresenter {
    /**
     * Single shared object through which the non-static methods are called.
     */
    public static final VoucherApi instance = new VoucherApi();

    /**
     * Delegates with an empty smsCode, which the isEmpty check in payOrderWithSmsCode turns into
     * an unset field; orderNumber is written into the GameName field.
     */
    public static final boolean payOrder(List<Integer> ids, String orderNumber, NetworkCallback callback) {
        return payOrderWithSmsCode(ids, orderNumber, "", callback);
    }

    public static final boolean payOrderWithSmsCode(List<Integer> ids, String gameName, String
            smsCode, NetworkCallback callback) {
        // A null smsCode throws here; pass an empty string to leave the code out.
        Intrinsics.checkNotNullParameter(smsCode, "smsCode");
        Cmd21Request.Builder builder = Cmd21Request.newBuilder();
        // Every id in the list is appended to the repeated ids field, in list order.
        builder.addAllIds(ids);
        builder.setGameName(gameName);
        // TextUtils.isEmpty is true for null and for an empty string, so only a non-empty code is
        // written.
        if(!TextUtils.isEmpty(smsCode)) {
            builder.setSmsCode(smsCode);
        }
        Cmd21Request items = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd21Request(items);
        // Command 21 matches the Cmd21Request payload set above; every method pairs its command
        // number with the payload of the same number.
        request.setCommand(21);

        // buildRequest wraps the serialized CommandRequest together with 1523, the value every
        // method here passes.
        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        // Account URL; send's boolean goes straight back to the caller, and the reply is delivered
        // to callback.
        return RequestDispatcher.getInstance().send(ApiPaths.getAccountUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Command 19 carrying one id, sent on the account URL.
     */
    public static final boolean queryPayInfo(long id, NetworkCallback callback) {
        Cmd19Request.Builder builder = Cmd19Request.newBuilder();
        builder.setId(id);
        Cmd19Request detail = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setCmd19Request(detail);
        // The order of setType, the payload setter and setCommand does not matter; each fills one
        // field before build.
        request.setType(0);
        request.setCommand(19);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiPaths.getAccountUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Command 23 with one id, on the trade URL rather than the account URL used by queryPayInfo.
     */
    public static final boolean requestBuyOrder(long id, NetworkCallback callback) {
        Cmd23Request.Builder builder = Cmd23Request.newBuilder();
        builder.setId(id);
        Cmd23Request item = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setCmd23Request(item);
        request.setType(0);
        request.setCommand(23);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiPaths.getTradeUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Instance method, called through VoucherApi.instance; one and two go into the First and
     * Second fields of Cmd3Request unchanged.
     */
    public final boolean sendVerifyCode(int one, int two, NetworkCallback callback) {
        Cmd3Request.Builder builder = Cmd3Request.newBuilder();
        builder.setFirst(one);
        builder.setSecond(two);
        Cmd3Request detail = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd3Request(detail);
        request.setCommand(3);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiPaths.getAccountUrl(), netRequest.toByteArray(), callback);
    }

    public final boolean requestDefault(NetworkCallback callback) {
        // Command 51 with an empty payload built from a fresh builder.
        Cmd51Request details = Cmd51Request.newBuilder().build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd51Request(details);
        request.setCommand(51);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiPaths.getAccountUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Command 1 with optional fields: smsCode and gameAccountId are written only when non-empty,
     * and purchaseDate and purchaseTime only when non-null. typeId, skuId and quantity are always
     * written. No sort type is set, unlike the other overload.
     */
    public static final boolean queryAccountList(int typeId, int skuId, int quantity,
                                            String gameAccountId,
                                            String smsCode, TradeTime purchaseDate,
                                            TradeTime purchaseTime, NetworkCallback callback) {
        Cmd1Request.Builder builder = Cmd1Request.newBuilder();
        builder.setTypeId(typeId);
        builder.setSkuId(skuId);
        builder.setQuantity(quantity);
        // smsCode and gameAccountId use the same isEmpty test, so null and an empty string both
        // leave their fields unset.
        if(!TextUtils.isEmpty(smsCode)) {
            builder.setSmsCode(smsCode);
        }
        // A null TradeTime is skipped here because the protobuf message setter would throw on
        // null.
        if(purchaseDate != null) {
            builder.setPurchaseDate(purchaseDate);
        }
        if(purchaseTime != null) {
            builder.setPurchaseTime(purchaseTime);
        }
        if(!TextUtils.isEmpty(gameAccountId)) {
            builder.setGameAccountId(gameAccountId);
        }
        builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        // Passing the builder makes protobuf build the Cmd1Request at this point, after all
        // optional fields are set.
        request.setCmd1Request(builder);
        request.setCommand(1);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        // Trade URL, as for every command 1 request.
        return RequestDispatcher.getInstance().send(ApiPaths.getTradeUrl(), netRequest.toByteArray(), callback);
    }

    /** Command 1 for a list of accounts on sale in the sort the user picked (ExchangeDataManager's sort types). */
    public static final boolean queryAccountList(int typeId, int skuId, int quantity, int sortType, NetworkCallback callback) {
        // Builds the whole request in one chain: sortType is set, and none of the optional fields
        // of the other overload are.
        CommandRequest request = CommandRequest.newBuilder().setType(0).setCommand(1).setCmd1Request(Cmd1Request.newBuilder()
                .setTypeId(typeId).setSkuId(skuId).setQuantity(quantity).setSortType(sortType)).build();
        // Same trade URL and 1523 wrapping as the longer overload.
        return RequestDispatcher.getInstance().send(ApiPaths.getTradeUrl(), buildRequest(1523, request.toByteArray()).toByteArray(), callback);
    }

    /**
     * Command 45 with an id and two ints written into Second and Third; requestModifySale has the
     * same shape but sends command 39.
     */
    public final boolean requestCounterOffer(long id, int two, int three,
                                                NetworkCallback callback) {
        Cmd45Request.Builder builder = Cmd45Request.newBuilder();
        builder.setId(id);
        builder.setSecond(two);
        builder.setThird(three);
        Cmd45Request detail = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd45Request(detail);
        request.setCommand(45);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiPaths.getTradeUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Command 43 with two longs in First and Second, on the trade URL.
     */
    public final boolean queryOrderState(long one, long two, NetworkCallback callback) {
        Cmd43Request.Builder builder = Cmd43Request.newBuilder();
        builder.setFirst(one);
        builder.setSecond(two);
        Cmd43Request detail = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd43Request(detail);
        request.setCommand(43);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiPaths.getTradeUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Command 11 on the trade URL. All three arguments are written with no checks, unlike the
     * optional fields of queryAccountList.
     */
    public final boolean queryWithEnumAndString(QueryType type, String value, int of,
                                                NetworkCallback callback) {
        Cmd11Request.Builder builder = Cmd11Request.newBuilder();
        builder.setType(type);
        // A null value makes the protobuf string setter throw before anything is sent.
        builder.setValue(value);
        // of is an int written as given; 0 is sent like any other value.
        builder.setOf(of);
        Cmd11Request items = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd11Request(items);
        request.setCommand(11);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiPaths.getTradeUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Command 47 on the trade URL; start, max and query are written as given, and a null query
     * throws in the setter.
     */
    public final boolean searchAccounts(int start, int max, String query,
                                                  NetworkCallback callback) {
        Cmd47Request.Builder builder = Cmd47Request.newBuilder();
        builder.setStart(start);
        // No bound is checked; the values reach the server exactly as passed.
        builder.setMax(max);
        builder.setQuery(query);
        Cmd47Request details = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd47Request(details);
        request.setCommand(47);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiPaths.getTradeUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Command 35 goes to the config URL, while the similar paged commands 9 and 5 use the detail
     * and trade URLs.
     */
    public final boolean queryMySales(int start, int max, NetworkCallback callback) {
        Cmd35Request.Builder builder = Cmd35Request.newBuilder();
        builder.setStart(start);
        builder.setMax(max);
        Cmd35Request tasks = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setCmd35Request(tasks);
        request.setType(0);
        request.setCommand(35);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        // Config URL, shared only with requestInit.
        return RequestDispatcher.getInstance().send(ApiPaths.getConfigUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Command 55 with an empty payload on the trade URL.
     */
    public final boolean queryHotWords(NetworkCallback callback) {
        Cmd55Request payload = Cmd55Request.newBuilder().build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd55Request(payload);
        request.setCommand(55);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiPaths.getTradeUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Command 37 with a long id, sent to the detail URL.
     */
    public final boolean queryAccountDetail(long id, NetworkCallback callback) {
        Cmd37Request.Builder builder = Cmd37Request.newBuilder();
        builder.setId(id);
        Cmd37Request items = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd37Request(items);
        request.setCommand(37);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        // Detail URL, shared only with queryMyPurchases.
        return RequestDispatcher.getInstance().send(ApiPaths.getDetailUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Command 13 takes an int id, unlike the long ids of commands 19, 23 and 37.
     */
    public final boolean querySaleDetail(int id, NetworkCallback callback) {
        Cmd13Request.Builder builder = Cmd13Request.newBuilder();
        builder.setId(id);
        Cmd13Request profile = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd13Request(profile);
        request.setCommand(13);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiPaths.getAccountUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Passes an empty smsCode and type 0; the checks in submitOptionWithSmsCode skip both, so only
     * the option is sent.
     */
    public final boolean submitOption(QueryOption options, NetworkCallback callback) {
        return submitOptionWithSmsCode(options, "", 0, callback);
    }

    public final boolean submitOptionWithSmsCode(QueryOption options, String smsCode, int type,
                                             NetworkCallback callback) {
        // Throws on a null smsCode; submitOption avoids this by passing an empty string.
        Intrinsics.checkNotNullParameter(smsCode, "smsCode");
        Cmd29Request.Builder builder = Cmd29Request.newBuilder();
        // addOption appends this one option to the request's repeated option list.
        builder.addOption(options);
        if(!TextUtils.isEmpty(smsCode)) {
            builder.setSmsCode(smsCode);
        }
        // Type 0 counts as not given and leaves the field unset; any other value, negative
        // included, is written.
        if(type != 0) {
            builder.setType(type);
        }
        Cmd29Request items = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd29Request(items);
        request.setCommand(29);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiPaths.getTradeUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Command 9 with start and max, sent to the detail URL.
     */
    public final boolean queryMyPurchases(int start, int max, NetworkCallback callback) {
        Cmd9Request.Builder builder = Cmd9Request.newBuilder();
        builder.setStart(start);
        builder.setMax(max);
        Cmd9Request tasks = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd9Request(tasks);
        request.setCommand(9);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiPaths.getDetailUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Command 27 carrying one code string, on the account URL.
     */
    public final boolean requestConfirmUse(String code, NetworkCallback callback) {
        Cmd27Request.Builder builder = Cmd27Request.newBuilder();
        builder.setCode(code);
        Cmd27Request items = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd27Request(items);
        request.setCommand(27);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiPaths.getAccountUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Command 39 with the same id, second and third layout as requestCounterOffer.
     */
    public final boolean requestModifySale(long id, int two, int three,
                                                 NetworkCallback callback) {
        Cmd39Request.Builder builder = Cmd39Request.newBuilder();
        builder.setId(id);
        builder.setSecond(two);
        builder.setThird(three);
        Cmd39Request items = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd39Request(items);
        request.setCommand(39);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        // Trade URL, like command 45, which has the same field layout.
        return RequestDispatcher.getInstance().send(ApiPaths.getTradeUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Command 25 with a ticket string on the account URL; a null ticket throws in the setter.
     */
    public final boolean queryWithTicket(String ticket, NetworkCallback callback) {
        Cmd25Request.Builder builder = Cmd25Request.newBuilder();
        builder.setTicket(ticket);
        Cmd25Request items = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd25Request(items);
        request.setCommand(25);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiPaths.getAccountUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Static, unlike queryMySales and queryMyPurchases; command 5 goes to the trade URL.
     */
    public static final boolean queryIncomeHistory(int start, int max, NetworkCallback callback) {
        Cmd5Request.Builder builder = Cmd5Request.newBuilder();
        builder.setStart(start);
        builder.setMax(max);
        Cmd5Request tasks = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd5Request(tasks);
        request.setCommand(5);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiPaths.getTradeUrl(), netRequest.toByteArray(), callback);
    }

    public final boolean queryRecycleInfo(RecycleInfo recycleInfo, NetworkCallback callback) {
        // Fails fast on a null recycleInfo before any builder is made.
        Intrinsics.checkNotNullParameter(recycleInfo, "recycleInfo");
        Cmd61Request.Builder builder = Cmd61Request.newBuilder();
        builder.setRecycleInfo(recycleInfo);
        Cmd61Request tasks = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd61Request(tasks);
        request.setCommand(61);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        // Commands 57, 59, 61, 63, 65 and 67 all go to the recycle URL.
        return RequestDispatcher.getInstance().send(ApiPaths.getRecycleUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Command 67 with one id, on the recycle URL.
     */
    public final boolean requestBuyBack(long id, NetworkCallback callback) {
        Cmd67Request.Builder builder = Cmd67Request.newBuilder();
        builder.setId(id);
        Cmd67Request tasks = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd67Request(tasks);
        request.setCommand(67);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiPaths.getRecycleUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Command 65 with one id; same shape as requestBuyBack, different command number.
     */
    public final boolean queryBuyBackPrice(long id, NetworkCallback callback) {
        Cmd65Request.Builder builder = Cmd65Request.newBuilder();
        builder.setId(id);
        Cmd65Request tasks = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd65Request(tasks);
        request.setCommand(65);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiPaths.getRecycleUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Command 57 with start and max, on the recycle URL.
     */
    public final boolean queryRecycleRecords(int start, int max, NetworkCallback callback) {
        Cmd57Request.Builder builder = Cmd57Request.newBuilder();
        builder.setStart(start);
        builder.setMax(max);
        Cmd57Request tasks = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd57Request(tasks);
        request.setCommand(57);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiPaths.getRecycleUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Command 63 with start and max; same shape as queryRecycleRecords.
     */
    public final boolean queryRecyclableGames(int start, int max, NetworkCallback callback) {
        Cmd63Request.Builder builder = Cmd63Request.newBuilder();
        builder.setStart(start);
        builder.setMax(max);
        Cmd63Request tasks = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd63Request(tasks);
        request.setCommand(63);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiPaths.getRecycleUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Static command 17 with an empty payload, sent to the config URL like command 35.
     */
    public static final boolean requestInit(NetworkCallback callback) {
        Cmd17Request payload = Cmd17Request.newBuilder().build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd17Request(payload);
        request.setCommand(17);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiPaths.getConfigUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * gameUin is checked for null before building; command 59 goes to the recycle URL.
     */
    public final boolean queryWithGameUinCmd59(long id, String gameUin, NetworkCallback callback) {
        Intrinsics.checkNotNullParameter(gameUin, "gameUin");
        Cmd59Request.Builder builder = Cmd59Request.newBuilder();
        builder.setId(id);
        // Both id and gameUin are always written; gameUin was checked above, so the setter sees a
        // non-null string.
        builder.setGameUin(gameUin);
        Cmd59Request tasks = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd59Request(tasks);
        request.setCommand(59);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiPaths.getRecycleUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Takes a NetworkRequest rather than a NetworkCallback and rejects a null one. Command 69
     * carries the same id and gameUin pair as command 59 but goes to the trade URL.
     */
    public final boolean queryServerName(long id, String gameUin,
                                                NetworkRequest callback) {
        Intrinsics.checkNotNullParameter(gameUin, "gameUin");
        // This check runs after the gameUin check, so a null gameUin is reported first.
        Intrinsics.checkNotNullParameter(callback, "callback");
        Cmd69Request.Builder builder = Cmd69Request.newBuilder();
        builder.setId(id);
        builder.setGameUin(gameUin);
        Cmd69Request tasks = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd69Request(tasks);
        request.setCommand(69);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        return RequestDispatcher.getInstance().send(ApiPaths.getTradeUrl(), netRequest.toByteArray(), callback);
    }

    /**
     * Command 53 on the account URL. type is written even when 0, unlike in
     * submitOptionWithSmsCode.
     */
    public final boolean requestOrderRating(String key, int type, String value,
                                                NetworkCallback callback) {
        Cmd53Request.Builder builder = Cmd53Request.newBuilder();
        // key and value go in unchecked, so null in either makes the protobuf setter throw.
        builder.setKey(key);
        builder.setType(type);
        builder.setValue(value);
        Cmd53Request items = builder.build();
        CommandRequest.Builder request = CommandRequest.newBuilder();
        request.setType(0);
        request.setCmd53Request(items);
        request.setCommand(53);

        NetRequest netRequest = buildRequest(1523, request.build().toByteArray());
        // Same account URL as commands 3, 13, 19, 21, 25, 27 and 51.
        return RequestDispatcher.getInstance().send(ApiPaths.getAccountUrl(), netRequest.toByteArray(), callback);
    }

}
