package com.ll.llgame.module.exchange.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.data.model.page.PageLifecycleCallback;
import app.model.AccountExchangeProto;
import app.model.net.NetworkResult;
import app.trade.callback.ConfirmInfoSource;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import backend.BackendRule;

/** Rating an order (AccountCommentActivity's presenter). */
@RunWith(RobolectricTestRunner.class)
public class ConfirmPresenterTest {
    @Rule
    public BackendRule rule = new BackendRule();
    private final Screen screen = new Screen();
    private final ConfirmPresenter presenter = new ConfirmPresenter();

    @Before
    public void start() throws Exception {
        presenter.setConfirmCallback(screen);
    }

    @Test
    public void aBadRatingWithAReasonIsSubmitted() throws Exception {
        presenter.submitComment("O5001", 2, "账号与描述不符");
        BackendRule.await(() -> screen.answered);

        assertTrue(screen.done);
    }

    @Test
    public void aBadRatingWithoutAReasonComesBackWithTheServersMessage() throws Exception {
        presenter.submitComment("O5001", 2, " ");
        BackendRule.await(() -> screen.answered);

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
