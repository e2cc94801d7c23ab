package com.ll.llgame.module.message.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.core.proto.MessageItem;
import com.ll.llgame.module.message.view.holder.MyNotificationMessageHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.ad.config.UnreadMessageManager;
import app.channel.ApiUrls;
import backend.BackendServer;
import java.util.ArrayList;
import java.util.List;
import app.model.Jump;
import app.model.Notice;

@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start(0);
        backend.useAsProxy();
        ApiUrls.INSTANCE.initReleaseUrls();
        List<MessageItem> notices = new ArrayList<>();
        notices.add(notice(1, "维护通知", false));
        notices.add(notice(2, "活动上线", true));
        backend.store().messages.put(0, notices);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static MessageItem notice(long id, String title, boolean read) {
        return MessageItem.newBuilder().setMsgId(id).setIsRead(read).setTime(1700000000L)
                .setJump(Jump.newBuilder().setType(30))
                .setNotice(Notice.newBuilder().setTitle(title).setContent("内容" + id)).build();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static RecyclerView list(MyMessageActivity activity) {
        return activity.notificationFragment.binding.recyclerView;
    }

    @Test
    public void notificationsLoadAndMarkAllReadSendsTheTypeOfTheVisibleTab() throws Exception {
        MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        waitFor(() -> list(activity).getAdapter() != null && list(activity).getAdapter().getItemCount() == 2);
        RecyclerView rv = list(activity);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertEquals("维护通知", ((MyNotificationMessageHolder) rv.findViewHolderForAdapterPosition(0)).binding.extraText.getText().toString());
        MyMessageActivity.onMarkReadClick(activity, null);
        waitFor(() -> backend.store().messages.get(0).stream().allMatch(MessageItem::getIsRead));
        waitFor(() -> "标为已读成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theRedPointOfInteractionsShowsOnlyWhileUnreadAndLeavesWithTheTab() {
        UnreadMessageManager.getInstance().setHasUnreadMessages(true);
        MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.binding.tabIndicator.getSlidingTabLayout().getMsgView(1).getVisibility());

        activity.binding.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UnreadMessageManager.getInstance().getHasUnreadMessages());
        assertEquals(View.GONE, activity.binding.tabIndicator.getSlidingTabLayout().getMsgView(1).getVisibility());
    }
}
