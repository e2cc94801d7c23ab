package com.ll.llgame.module.open.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.channel.ApiUrls;
import app.model.AppInfo;
import app.model.SoftData;
import app.pay.data.PayOrderData;
import app.pay.remind.OpenServerRemindManager;
import com.chad.library.adapter.base.ListCallback;
import com.ll.llgame.module.open.contract.OpenServerView;
import com.ll.llgame.module.open.view.adapter.GameOpenServerAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import backend.BackendRule;

/** Open servers of a game in its detail page: the list, and reminding / cancelling a server. */
@RunWith(RobolectricTestRunner.class)
public class GameOpenServerPresenterTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private static final class View implements OpenServerView {
        int changes;

        @Override public Activity getActivity() { return null; }
        @Override public GameOpenServerAdapter getOpenServerAdapter() { return null; }
        @Override public void onListChanged() { changes++; }
    }

    private static final class Page implements ListCallback<Object> {
        final List<Object> items = new ArrayList<>();
        boolean done;
        boolean failed;

        @Override public void onSuccess(List<?> list) { items.addAll(list); done = true; }
        @Override public void onFail() { failed = true; done = true; }
        @Override public void onFail(int status) { onFail(); }
        @Override public void onFail(int status, String message) { onFail(); }
    }

    @Before
    public void startBackend() throws Exception {
        // the client sends no user: the backend takes the one signed in there
        app.ad.config.UserInfoManager.INSTANCE.resetUserInfo();
        ApiUrls.gameCenterExtUrl = "http://page.api.portal.example/ll_game_center_ext";
    }

    private static GameOpenServerPresenter presenterFor(int appId, View view) {
        GameOpenServerPresenter presenter = new GameOpenServerPresenter();
        presenter.attachView(view);
        presenter.setSoftData(SoftData.newBuilder().setAppId(appId)
                .setBase(AppInfo.newBuilder().setAppId(appId)).build());
        return presenter;
    }

    @Test
    public void listsTheServersOfTheGamePageByPage() throws Exception {
        Page first = new Page();
        presenterFor(1001, new View()).loadData(0, 5, first);
        BackendRule.await(() -> first.done);
        assertEquals(5, first.items.size());
        PayOrderData server = (PayOrderData) first.items.get(0);
        assertEquals("S1", server.getContent());
        assertEquals(100101L, server.getAmount());
        assertEquals(1, server.getOpenData().getType());

        Page rest = new Page();
        presenterFor(1001, new View()).loadData(5, 5, rest);
        BackendRule.await(() -> rest.done);
        assertEquals(3, rest.items.size());
    }

    @Test
    public void remindingNeedsASignedInUserAndIsKeptUntilCancelled() throws Exception {
        Page list = new Page();
        View view = new View();
        GameOpenServerPresenter presenter = presenterFor(1002, view);
        presenter.loadData(0, 8, list);
        BackendRule.await(() -> list.done);
        PayOrderData server = (PayOrderData) list.items.get(3);

        presenter.remind(server);
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("nobody signed in", OpenServerRemindManager.getInstance().isReminded(server.getAmount()));

        rule.backend.store().signIn("player1", "secret1");
        presenter.remind(server);
        BackendRule.await(() -> view.changes == 1);
        assertTrue(OpenServerRemindManager.getInstance().isReminded(server.getAmount()));

        presenter.cancelRemind(server);
        BackendRule.await(() -> view.changes == 2);
        assertFalse(OpenServerRemindManager.getInstance().isReminded(server.getAmount()));
    }
}
