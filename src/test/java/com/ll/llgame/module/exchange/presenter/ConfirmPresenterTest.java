package com.ll.llgame.module.exchange.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.data.model.page.PageLifecycleCallback;
import app.model.AccountExchangeProto;
import app.model.net.NetworkResult;
import app.trade.callback.ConfirmInfoSource;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rating an order (AccountCommentActivity's presenter). */
@RunWith(RobolectricTestRunner.class)
public class ConfirmPresenterTest {
    private BackendServer backend;
    private final Screen screen = new Screen();
    private final ConfirmPresenter presenter = new ConfirmPresenter();

    @Before
    public void start() throws Exception {
        backend = new BackendServer().start(0);
        backend.useAsProxy();
        presenter.setConfirmCallback(screen);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private void await() throws InterruptedException {
        for (int i = 0; i < 500 && !screen.answered; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aBadRatingWithAReasonIsSubmitted() throws Exception {
        presenter.onConfirmResult("O5001", 2, "账号与描述不符");
        await();

        assertTrue(screen.done);
    }

    @Test
    public void aBadRatingWithoutAReasonComesBackWithTheServersMessage() throws Exception {
        presenter.onConfirmResult("O5001", 2, " ");
        await();

        assertFalse(screen.done);
        assertEquals("请填写原因", ((AccountExchangeProto) screen.refused.data).getErrMsg());
    }

    static final class Screen implements ConfirmInfoSource {
        boolean answered;
        boolean done;
        NetworkResult refused;

        @Override
        public PageLifecycleCallback getConfirmInfo() {
            return null;
        }

        @Override
        public void onConfirmDone() {
            done = true;
            answered = true;
        }

        @Override
        public void onConfirmSelect(NetworkResult result) {
            refused = result;
            answered = true;
        }
    }
}
