/*
 * Part of the stand-in for the game store's backend (see BackendServer): the discount / recharge
 * welfare requests the client frames under code 8001 (app.pay.request2.PayRequests, a GameRequest).
 * Every game has a discount plan of 8折 with a first-recharge voucher (6 yuan experience);
 * type 1 answers the plan (RechargeInfoResponse: its recharge info and its RechargeProto.WelfareInfo), type 3 keeps the contact left for a game,
 * type 5 orders a discounted recharge (VoucherResponse with its product, price in cents), kept as the
 * signed-in user's product for the pay center to order (Store.rechargeProducts).
 */
package backend;

import app.model.GameRequest;
import app.model.RechargeInfo;
import app.model.RechargeInfoResponse;
import app.proto.message.RechargeProduct;
import app.proto.message.VoucherResponse;
import com.protocol.data.RechargeProto;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class DiscountHandler implements Handler {
    static final int CODE = 8001;

    /** game id -> the contact left for it. */
    final Map<Integer, String> contacts = new ConcurrentHashMap<>();
    private final AtomicInteger nextProduct = new AtomicInteger(5001);

    @Override
    public BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception {
        GameRequest req = GameRequest.parseFrom(request.body);
        switch (req.getRequestType()) {
            case 1:
                // The card-info answer is a RechargeInfoResponse (RechargeWelfarePresenter reads it):
                // the 8折 plan as recharge info, and the whole welfare plan that DiscountActivity shows
                return BackendServer.Reply.ok(RechargeInfoResponse.newBuilder()
                        .setRechargeInfo(RechargeInfo.newBuilder().setDiscountType(2).setDiscount(0.8f)
                                .setPurchaseNotice("充值后到账至当前游戏账号，折扣充值不可退款"))
                        .setWelfareInfo(RechargeProto.WelfareInfo.newBuilder()
                                .setType(req.getCardInfoRequest().getDiscountType() == 2 ? 2 : 1)
                                .setDiscount(0.8f)
                                .setDesc("仅限当前游戏使用，在游戏内消费时抵扣订单金额")
                                .setServiceQQ("10001")
                                .setContactType(2)
                                .addVoucher("首充扶持券")
                                .setVoucherPrice(10)
                                .setExperiencePrice(6)
                                .setVoucherLimitDesc("满30元可用")
                                .setVoucherDesc("有效期30天"))
                        .build());
            case 3:
                contacts.put(req.getCardBalanceRequest().getDiscountId(), req.getCardBalanceRequest().getPkgName());
                return BackendServer.Reply.ok(VoucherResponse.newBuilder().setCode(0).build());
            case 5: {
                RechargeProduct product = RechargeProduct.newBuilder().setProductId(nextProduct.getAndIncrement())
                        // the amount in cents, rounded from the float's own value (its shortest figure strays: 79988.8046875 reads 79988.805)
                        .setPrice(new BigDecimal(req.getGameDiscountRequest().getDiscountAmount())
                                .movePointRight(2).setScale(0, RoundingMode.HALF_UP).intValue()).build();
                Store.User user = store.user(0, null);
                if (user != null) {
                    synchronized (store) {
                        store.rechargeProducts.put(user.uin, product);
                    }
                }
                return BackendServer.Reply.ok(VoucherResponse.newBuilder().setCode(0).setProduct(product).build());
            }
            default:
                return BackendServer.Reply.ok(VoucherResponse.newBuilder().setCode(1)
                        .setMessage("unknown request type " + req.getRequestType()).build());
        }
    }
}
