package com.veltevio.chat_lib.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.manager.ChatEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util.common.prefs.PrefsUtil;

/** The group chat settings: the group shown, and the receive mode kept per group. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatSettingActivityTest {

    private GroupChatSettingActivity open(long groupId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatSettingActivity.class);
        intent.putExtra("INTENT_KEY_OF_GROUP_ID", groupId);
        intent.putExtra("INTENT_KEY_OF_GROUP_NAME", "测试群");
        intent.putExtra("INTENT_KEY_OF_GROUP_ICON", "");
        return Robolectric.buildActivity(GroupChatSettingActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheGroupAndKeepsTheChosenReceiveMode() {
        GroupChatSettingActivity activity = open(8001L);
        assertEquals("测试群", ((TextView) activity.findViewById(R.id.group_name)).getText().toString());
        CheckBox inApp = activity.findViewById(R.id.group_receive_msg_in_app);
        CheckBox none = activity.findViewById(R.id.group_not_receive_msg);
        assertTrue(inApp.isChecked());

        none.performClick();
        assertEquals(2, ChatEventBus.getInstance().getGroupSettingMap().get(8001L).getReceiveMode());
        assertEquals(2, PrefsUtil.getInt("chat_group_receive_mode_8001", 0));
        assertTrue(none.isChecked());
        assertFalse(inApp.isChecked());
    }

    @Test
    public void pinningOnTopIsKeptPerGroup() {
        GroupChatSettingActivity activity = open(8002L);
        activity.findViewById(R.id.group_set_top).performClick();
        assertTrue(ChatEventBus.getInstance().getGroupSettingMap().get(8002L).isTop());
        assertFalse(ChatEventBus.getInstance().getGroupSettingMap().get(8003L).isTop());
    }

    @Test
    public void aClosedScreenNoLongerFollowsReceiveModeChanges() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatSettingActivity.class);
        ActivityController<GroupChatSettingActivity> controller =
                Robolectric.buildActivity(GroupChatSettingActivity.class, intent.putExtra("INTENT_KEY_OF_GROUP_ID", 8004L)).setup();
        CheckBox none = controller.get().findViewById(R.id.group_not_receive_msg);
        controller.pause().stop().destroy();

        ChatEventBus.getInstance().updateReceiveMode(8004L, 0L, 2);
        assertFalse(none.isChecked());
    }

    @Test
    public void pinningOfflineShowsThePinnedIcon() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        GroupChatSettingActivity activity = open(8005L);
        ImageView pin = activity.findViewById(R.id.group_set_top);
        pin.performClick();
        assertTrue(ChatEventBus.getInstance().getGroupSettingMap().get(8005L).isTop());
        assertEquals(R.drawable.chat_ic_switch_on, shadowOf(pin.getDrawable()).getCreatedFromResId());
    }
}
