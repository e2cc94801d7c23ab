package com.ll.llgame.module.open.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.ad.config.ViewJumpManager;
import app.channel.ApiUrls;
import app.game.request.OpenServerRequest;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.pay.data.PayOpenDataItem;
import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.module.open.view.activity.OpenGameNotificationActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import browse.BackendRule;
import gameb.GameBTestKit;

/** The open-game notifications page lists the user's server reminders, set from a game's servers, and lays them out. */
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
    }

    @Test
    public void theRemindersPageLaysOutTwoReminders() throws Exception {
        rule.signIn("player1", "secret1");
        int[] reminded = new int[1];
        for (long server : new long[]{100405, 100505}) {
            OpenServerRequest.remind(server / 100, server, new NetworkCallback() {
                @Override
                public void onSuccess(NetworkResult result) {
                    reminded[0]++;
                }
            });
        }
        BackendRule.await(() -> reminded[0] == 2);

        ViewJumpManager.openNotificationPage(0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(OpenGameNotificationActivity.class, intent).setup().get();
        RecyclerView list = GameBTestKit.findList(page.getWindow().getDecorView());
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, list.getAdapter().getItemCount());
        // each row's title is measured once: no row asks for another layout after its pre-draw
        assertFalse(page.getWindow().getDecorView().isLayoutRequested());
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
