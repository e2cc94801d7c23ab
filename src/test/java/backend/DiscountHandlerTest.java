package backend;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.model.GameDiscountRequest;
import app.model.GameRequest;
import app.proto.message.VoucherResponse;

/** The discounted recharges (code 8001, type 5) as the recharge pages frame them (app.pay.request2.PayRequests). */
public class DiscountHandlerTest {
    @Test
    public void everyAmountTheFieldTakesIsPricedAtItsDiscountToTheCent() throws Exception {
        Store store = new Store();
        DiscountHandler handler = new DiscountHandler();
        for (int amount = 1; amount <= 99999; amount++) {
            // the page sends the amount typed times the plan's 8折, a float (RechargePresenter.buyVoucher)
            GameRequest request = GameRequest.newBuilder().setRequestType(5).setGameDiscountRequest(GameDiscountRequest
                    .newBuilder().setGameId(1001).setAmount(amount).setDiscountAmount(amount * 0.8f)).build();
            BackendServer.Reply reply = handler.handle(new BackendServer.Request("", DiscountHandler.CODE, request.toByteArray(), null), store);
            assertEquals(amount * 80, ((VoucherResponse) reply.data).getProduct().getPrice());
        }
    }
}
