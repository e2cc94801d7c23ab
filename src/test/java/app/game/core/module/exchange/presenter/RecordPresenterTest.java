package app.game.core.module.exchange.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.data.model.page.PageLifecycleCallback;
import app.model.Item;
import app.model.SaleItem;
import app.trade.callback.OrderCallback;
import backend.BackendServer;
import com.ll.llgame.module.exchange.view.activity.AccountCommitSuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Selling with the verify code (AccountExchangeVerifyCodeActivity's presenter). */
@RunWith(RobolectricTestRunner.class)
public class RecordPresenterTest {
    private BackendServer backend;
    private final Order order = new Order();
    private final RecordPresenter presenter = new RecordPresenter();

    @Before
    public void start() throws Exception {
        backend = new BackendServer().start(0);
        backend.useAsProxy();
        presenter.setRecordCallback(order);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private void await() throws InterruptedException {
        for (int i = 0; i < 500 && !order.answered; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static SaleItem newSale() {
        return SaleItem.newBuilder().setTitle("消消乐园 满级").setPrice(8800)
                .setItem(Item.newBuilder().setGameId(1003)).build();
    }

    @Test
    public void aNewSaleWithTheCodeGoesOnSaleAndOpensTheSuccessPage() throws Exception {
        int before = backend.store().sales.size();

        presenter.onRecordItem(newSale(), "123456", 1);
        await();

        assertTrue(order.closed);
        assertEquals(before + 1, backend.store().sales.size());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountCommitSuccessActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aMissingCodeIsRefusedAndNothingIsPutOnSale() throws Exception {
        int before = backend.store().sales.size();

        presenter.onRecordItem(newSale(), "", 1);
        await();

        assertFalse(order.closed);
        assertEquals(before, backend.store().sales.size());
    }

    @Test
    public void sendingTheCodeStartsTheCountDown() throws Exception {
        presenter.onRecordStatus(1);
        await();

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
        public void onOrderCancel() {
            closed = true;
            answered = true;
        }

        @Override
        public void onOrderRefresh() {
            refreshed = true;
            answered = true;
        }

        @Override
        public void onOrderSubmit() {
            answered = true;
        }
    }
}
