package com.ll.llgame.module.message.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.core.proto.MessageItem;
import com.ll.llgame.module.message.view.holder.MyNotificationMessageHolder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ad.config.UnreadMessageManager;
import java.util.ArrayList;
import java.util.List;
import app.model.Jump;
import app.model.Notice;
import backend.BackendRule;
import backend.BackendTestKit;

@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void setUp() throws Exception {
        List<MessageItem> notices = new ArrayList<>();
        notices.add(notice(1, "维护通知", false));
        notices.add(notice(2, "活动上线", true));
        rule.backend.store().messages.put(0, notices);
    }

    private static MessageItem notice(long id, String title, boolean read) {
        return MessageItem.newBuilder().setMsgId(id).setIsRead(read).setTime(1700000000L)
                .setJump(Jump.newBuilder().setType(30))
                .setNotice(Notice.newBuilder().setTitle(title).setContent("内容" + id)).build();
    }

    private static RecyclerView list(MyMessageActivity activity) {
        return activity.notificationFragment.binding.recyclerView;
    }

    @Test
    public void notificationsLoadAndMarkAllReadSendsTheTypeOfTheVisibleTab() throws Exception {
        MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        BackendTestKit.waitFor(() -> list(activity).getAdapter() != null && list(activity).getAdapter().getItemCount() == 2);
        RecyclerView rv = list(activity);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertEquals("维护通知", ((MyNotificationMessageHolder) rv.findViewHolderForAdapterPosition(0)).binding.extraText.getText().toString());
        MyMessageActivity.onMarkReadClick(activity, null);
        BackendTestKit.waitFor(() -> rule.backend.store().messages.get(0).stream().allMatch(MessageItem::getIsRead));
        BackendTestKit.waitFor(() -> "标为已读成功".equals(ShadowToast.getTextOfLatestToast()));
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
