package com.veltevio.chat_lib.business.session.module.list;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.local.LocalMessage;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.veltevio.chat_lib.session.ChatAdapterConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The time labels of the message list: which messages show their time. */
@RunWith(RobolectricTestRunner.class)
public class MsgAdapterTest {
    private static final long MINUTE = 60 * 1000L;

    private static IMMessage text(long time) {
        return new LocalMessage("t", SessionTypeEnum.Team, MsgTypeEnum.text, "x", time);
    }

    private MsgAdapter adapter(List<IMMessage> messages) {
        ChatAdapterConfig config = new ChatAdapterConfig(null, "t", 1, 2, "群", SessionTypeEnum.Team, null);
        return new MsgAdapter(new RecyclerView(RuntimeEnvironment.getApplication()), messages, config);
    }

    @Test
    public void aLabelShowsOnlyOnceFiveMinutesPassedSinceTheLastLabel() {
        IMMessage first = text(0);
        IMMessage close = text(MINUTE);
        IMMessage stillClose = text(4 * MINUTE);
        IMMessage later = text(5 * MINUTE);
        List<IMMessage> messages = new ArrayList<>(Arrays.asList(first, close, stillClose, later));
        MsgAdapter adapter = adapter(messages);
        adapter.markMessages(messages, true, true);

        assertTrue(adapter.isMarked(first));
        assertFalse(adapter.isMarked(close));
        assertFalse(adapter.isMarked(stillClose));
        assertTrue(adapter.isMarked(later));
    }

    @Test
    public void notificationsNeverGetALabelAndARemovedLabelMovesToTheNextMessage() {
        LocalMessage notice = new LocalMessage("t", SessionTypeEnum.Team, MsgTypeEnum.notification, null, 0);
        notice.setAttachment(new NotificationAttachment());
        IMMessage first = text(10 * MINUTE);
        IMMessage next = text(11 * MINUTE);
        List<IMMessage> messages = new ArrayList<>(Arrays.asList(notice, first, next));
        MsgAdapter adapter = adapter(messages);
        adapter.markMessages(messages, true, true);
        assertFalse(adapter.isMarked(notice));
        assertTrue(adapter.isMarked(first));
        assertFalse(adapter.isMarked(next));

        adapter.removeMessage(first, true);
        assertTrue(adapter.isMarked(next));
    }
}
