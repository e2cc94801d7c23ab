package app.model.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.client.main.base.BasePresenter;
import app.model.FavoriteProto;
import app.model.PageReq;
import app.model.RequestWrapper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;
import backend.BackendRule;

/**
 * Requests go over HTTP to the backend stand-in (reached through the proxy setting, the app's host
 * names kept) and come back on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestDispatcherTest {
    private static final String URL = "http://page.api.portal.example/ll_service";
    @Rule
    public BackendRule rule = new BackendRule();

    /** A favourites page: the request type 1 of code 1526, as RequestSender.sendPage frames it. */
    private static byte[] favouritesPage(int offset, int size) {
        RequestWrapper wrapper = RequestWrapper.newBuilder().setSource(0).setRequestType(1)
                .setPageReq(PageReq.newBuilder().setPageIndex(offset).setPageSize(size)).build();
        return BasePresenter.buildRequest(1526, wrapper.toByteArray()).toByteArray();
    }

    private static final class Outcome implements NetworkCallback {
        final AtomicReference<NetworkResult> success = new AtomicReference<>();
        final AtomicReference<NetworkResult> failure = new AtomicReference<>();
        Thread thread;

        @Override
        public void onSuccess(NetworkResult result) {
            thread = Thread.currentThread();
            success.set(result);
        }

        @Override
        public void onFailure(NetworkResult result) {
            thread = Thread.currentThread();
            failure.set(result);
        }

        void await() throws InterruptedException {
            BackendRule.await(() -> success.get() != null || failure.get() != null);
        }
    }

    @Test
    public void listPageComesBackParsedOnTheMainThread() throws Exception {
        rule.backend.store().signIn("player1", "secret1");
        rule.backend.store().favouritesOf(rule.backend.store().signedIn).add(1001L);
        rule.backend.store().favouritesOf(rule.backend.store().signedIn).add(1002L);
        rule.backend.store().favouritesOf(rule.backend.store().signedIn).add(1003L);
        Outcome outcome = new Outcome();

        assertTrue(RequestDispatcher.getInstance().send(URL, favouritesPage(1, 5), outcome));
        outcome.await();

        NetworkResult result = outcome.success.get();
        assertEquals(NetworkResult.CODE_SUCCESS, result.code);
        assertSame(Looper.getMainLooper().getThread(), outcome.thread);
        FavoriteProto page = (FavoriteProto) result.data;
        assertEquals(0, page.getResult());
        assertEquals(2, page.getFavoriteGames().getDataCount());
        assertEquals("三国战略", page.getFavoriteGames().getData(0).getBase().getAppName());
        assertEquals(1003L, page.getFavoriteGames().getData(1).getSoftId());
    }

    @Test
    public void expiredLoginFailsWithCode1001AndNoData() throws Exception {
        Outcome outcome = new Outcome();

        assertTrue(RequestDispatcher.getInstance().send(URL, favouritesPage(0, 5), outcome));
        outcome.await();

        NetworkResult result = outcome.failure.get();
        assertEquals(NetworkResult.CODE_LOGIN_EXPIRED, result.code);
        assertNull(result.data);
        assertNull(outcome.success.get());
    }

    @Test
    public void nothingIsSentWithoutUrl() {
        assertEquals(false, RequestDispatcher.getInstance().send("", favouritesPage(0, 5), new Outcome()));
    }
}
