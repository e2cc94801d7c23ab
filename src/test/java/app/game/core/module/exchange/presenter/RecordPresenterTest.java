package app.game.core.module.exchange.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import app.data.model.page.PageLifecycleCallback;
import app.model.SaleItem;
import app.trade.callback.OrderCallback;
import com.ll.llgame.module.exchange.view.activity.AccountCommitSuccessActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import backend.BackendRule;

/** Selling with the verify code (AccountExchangeVerifyCodeActivity's presenter). */
@RunWith(RobolectricTestRunner.class)
public class RecordPresenterTest {
    @Rule
    public BackendRule rule = new BackendRule();
    private final Order order = new Order();
    private final RecordPresenter presenter = new RecordPresenter();

    @Before
    public void start() throws Exception {
        presenter.setOrderCallback(order);
    }

    /** 20003's account not on sale, as the sale page sends it (its game and name, the typed sale). */
    private SaleItem newSale() {
        rule.signIn("13800000003", "secret3");
        return SaleItem.newBuilder().setSaleDetail(app.proto.model.SaleDetail.newBuilder()
                .setSoftData(app.model.SoftData.newBuilder().setSoftId(1005))
                .setGameInfo(app.model.GameInfo.newBuilder().setName("海岛物语 岛主"))
                .setTitle("海岛物语岛主满级").setPrice(8800)).build();
    }

    @Test
    public void aNewSaleWithTheCodeGoesOnSaleAndOpensTheSuccessPage() throws Exception {
        int before = rule.backend.store().sales.size();

        SaleItem sale = newSale();
        presenter.sendVerifyCode(1);
        BackendRule.await(() -> order.refreshed);
        presenter.submitNewSale(sale, rule.backend.store().marketCodes.get(rule.backend.store().signedIn.uin), 1);
        BackendRule.await(() -> order.closed);

        assertTrue(order.closed);
        assertEquals(before, rule.backend.store().sales.size());
        assertEquals("on_sale", rule.backend.store().sales.get(6).status);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountCommitSuccessActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aMissingCodeIsRefusedAndNothingIsPutOnSale() throws Exception {
        presenter.submitNewSale(newSale(), "", 1);
        BackendRule.await(() -> order.answered);

        assertFalse(order.closed);
        assertEquals("owned", rule.backend.store().sales.get(6).status);
    }

    @Test
    public void sendingTheCodeStartsTheCountDown() throws Exception {
        presenter.sendVerifyCode(1);
        BackendRule.await(() -> order.answered);

        assertTrue(order.refreshed);
    }

    static final class Order implements OrderCallback {
        boolean answered;
        boolean closed;
        boolean refreshed;

        @Override
        public PageLifecycleCallback getOrderInfo() {
            return null;
        }

        @Override
        public void onSubmitSuccess() {
            closed = true;
            answered = true;
        }

        @Override
        public void onVerifyCodeSent() {
            refreshed = true;
            answered = true;
        }

        @Override
        public void onSubmitFailed() {
            answered = true;
        }
    }
}
