package com.ll.llgame.module.open.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import app.channel.ApiUrls;
import app.game.request.OpenServerRequest;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.pay.data.PayOpenDataItem;
import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.R;
import com.ll.llgame.module.open.view.holder.OpenGameNotificationHolder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import backend.BackendRule;

/** The open-game notifications page lists the user's server reminders, set from a game's servers; a row lays out once and its status offers the cancel. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPresenterTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private static final class Page implements ListCallback<ListItemBase> {
        final List<Object> items = new ArrayList<>();
        boolean done;
        int failStatus;

        @Override public void onSuccess(List<?> list) { items.addAll(list); done = true; }
        @Override public void onFail() { done = true; }
        @Override public void onFail(int status) { failStatus = status; done = true; }
        @Override public void onFail(int status, String message) { failStatus = status; done = true; }
    }

    @Before
    public void startBackend() throws Exception {
        // the client sends no user: the backend takes the one signed in there
        app.ad.config.UserInfoManager.INSTANCE.resetUserInfo();
        ApiUrls.gameCenterExtUrl = "http://page.api.portal.example/ll_game_center_ext";
    }

    @Test
    public void listsTheRemindersTheUserSet() throws Exception {
        rule.backend.store().signIn("player1", "secret1");
        boolean[] reminded = new boolean[1];
        OpenServerRequest.remind(1004, 100405, new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                reminded[0] = true;
            }
        });
        BackendRule.await(() -> reminded[0]);

        Page page = new Page();
        new NotificationPresenter(0).loadFirst(20, page);
        BackendRule.await(() -> page.done);
        assertEquals(1, page.items.size());
        PayOpenDataItem item = (PayOpenDataItem) page.items.get(0);
        assertEquals(2004, item.getItemType());
        assertEquals("剑影江湖", item.getOpenData().getSoft().getBase().getAppName());
        assertEquals("S5", item.getOpenData().getServerName());
        assertEquals(1, item.getChannelType());

        // its row sizes the game's name at the first drawing pass, and leaves the layout alone after
        OpenGameNotificationHolder row = new OpenGameNotificationHolder(LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.holder_my_notification, null));
        row.setData(item);
        // its status is the view whose tap the page answers with the cancel dialog
        assertEquals(R.id.notification, row.getBinding().contentText.getId());
        row.getBinding().actionText.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(View.VISIBLE, row.getBinding().actionText.getVisibility());
        row.getBinding().actionText.setVisibility(View.GONE);
        row.getBinding().actionText.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(View.GONE, row.getBinding().actionText.getVisibility());
    }

    @Test
    public void signedOutUserGetsTheLoginExpiredStatus() throws Exception {
        Page page = new Page();
        new NotificationPresenter(0).loadFirst(20, page);
        BackendRule.await(() -> page.done);
        assertTrue(page.items.isEmpty());
        assertEquals(NetworkResult.CODE_LOGIN_EXPIRED, page.failStatus);
    }
}
