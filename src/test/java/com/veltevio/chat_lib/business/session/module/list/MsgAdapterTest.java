package com.veltevio.chat_lib.business.session.module.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.local.LocalMessage;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.viewholder.game_sdk.SdkMsgViewHolderSharePost;
import com.veltevio.chat_lib.business.session.viewholder.game_sdk.SdkMsgViewHolderTip;
import com.veltevio.chat_lib.databinding.HolderGameSdkTipBinding;
import com.veltevio.chat_lib.manager.SessionManager;
import com.veltevio.chat_lib.model.attachment.CustomSharePostAttachment;
import com.veltevio.chat_lib.session.ChatAdapterConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    @Test
    public void aTipWithoutTextOrContentEntryShowsTheFallback() {
        LocalMessage tip = new LocalMessage("t", SessionTypeEnum.Team, MsgTypeEnum.tip, "", 0);
        Map<String, Object> extension = new HashMap<>();
        extension.put("title", "x");
        tip.setRemoteExtension(extension);
        SdkMsgViewHolderTip holder = new SdkMsgViewHolderTip(adapter(new ArrayList<>()));
        HolderGameSdkTipBinding binding = HolderGameSdkTipBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        holder.bindSubView(binding.getRoot());
        holder.setMessage(tip);
        holder.bindContentView();
        assertEquals("未知通知提醒", binding.contentText.getText().toString());
    }

    @Test
    public void aSharedPostLinkWithAQueryGetsFromAsAnotherParameter() {
        CustomSharePostAttachment post = new CustomSharePostAttachment();
        post.url = "https://example.com/post?id=7";
        LocalMessage message = new LocalMessage("t", SessionTypeEnum.Team, MsgTypeEnum.custom, "", 0);
        message.setAttachment(post);
        SdkMsgViewHolderSharePost holder = new SdkMsgViewHolderSharePost(adapter(new ArrayList<>()));
        holder.bindSubView(LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.holder_game_sdk_post, null));
        holder.setMessage(message);
        holder.bindContentView();
        List<String> opened = new ArrayList<>();
        SessionManager.Router router = SessionManager.getInstance().getRouter();
        SessionManager.getInstance().setRouter(opened::add);
        try {
            holder.onItemClick();
        } finally {
            SessionManager.getInstance().setRouter(router);
        }
        assertEquals(Arrays.asList("https://example.com/post?id=7&from=ql"), opened);
    }
}
