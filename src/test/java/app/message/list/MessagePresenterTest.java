package app.message.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.core.proto.MessageItem;
import com.game.box.app.common.event.RefreshEvent;
import com.ll.llgame.module.message.contract.MessageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.channel.ApiUrls;
import app.common.AppUtils;
import app.data.model.page.PageLifecycleCallback;
import core.game.app.module.message.presenter.LikeMessagePresenter;
import backend.BackendRule;
import backend.BackendTestKit;

@RunWith(RobolectricTestRunner.class)
public class MessagePresenterTest {
    @Rule
    public BackendRule rule = new BackendRule();
    private final List<List<ListItemBase>> pages = new ArrayList<>();
    private int fails;
    private int refreshes;
    private final List<RefreshEvent> events = new ArrayList<>();

    private final MessageView view = new MessageView() {
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void refreshList() { refreshes++; }
        @Override public PageLifecycleCallback getHelper() { return null; }
    };

    private final ListCallback<ListItemBase> callback = new ListCallback<ListItemBase>() {
        @SuppressWarnings("unchecked")
        @Override public void onSuccess(List<?> items) { pages.add((List<ListItemBase>) items); }
        @Override public void onFail() { fails++; }
        @Override public void onFail(int status) { fails++; }
        @Override public void onFail(int status, String message) { fails++; }
    };

    @Subscribe
    public void onRefresh(RefreshEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private void likes(long... ids) {
        List<MessageItem> list = new ArrayList<>();
        for (long id : ids) {
            list.add(MessageItem.newBuilder().setMsgId(id).build());
        }
        rule.backend.store().messages.put(4, list);
    }

    @Test
    public void theFirstPageOfLikesShowsAsLikeRowsAndMarksTheLikesRead() throws Exception {
        likes(7);
        new LikeMessagePresenter(view).loadMessages(0, 15, callback);
        BackendTestKit.waitFor(() -> !pages.isEmpty() && refreshes == 1);
        assertEquals(1, pages.get(0).size());
        assertEquals(8, pages.get(0).get(0).getItemType());
        assertTrue(rule.backend.store().messages.get(4).get(0).getIsRead());
        assertEquals(1, events.size());
    }

    @Test
    public void aLaterPageOfLikesMarksNothing() throws Exception {
        likes(7, 8);
        new LikeMessagePresenter(view).loadMessages(1, 15, callback);
        BackendTestKit.waitFor(() -> !pages.isEmpty());
        assertEquals(1, pages.get(0).size());
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, refreshes);
        assertTrue(!rule.backend.store().messages.get(4).get(0).getIsRead());
    }

    @Test
    public void withTheBackendDownThePageFailsWithTheNoNetworkText() throws Exception {
        rule.backend.stop();
        new NotificationPresenter(view).loadMessages(0, 15, callback);
        BackendTestKit.waitFor(() -> fails == 1);
        // R.string.gp_game_no_net
        assertEquals(AppUtils.getContext().getString(2131624228), ShadowToast.getTextOfLatestToast());
        assertTrue(pages.isEmpty());
    }

    @Test
    public void withNowhereToSendThePageFailsAtOnce() {
        ApiUrls.messageInfoUrl = null;
        new InteractPresenter(view).loadMessages(0, 15, callback);
        assertEquals(1, fails);
    }
}
