/*
 * Shows a notification-style message. The adapter inflates the notification layout, and
 * bindSubView keeps its binding. bindContentView then formats the message text with the message's
 * session id and renders it into the single label. The holder reports itself as a middle item to
 * the base holder.
 */
package com.veltevio.chat_lib.business.session.viewholder;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.helper.SessionMsgTextFormatter;
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.veltevio.chat_lib.text.TextRenderer;
import com.veltevio.chat_lib.databinding.HolderChatMessageNotificationBinding;

public final class MsgViewHolderNotification extends MsgViewHolderBase {

    /**
     * This stays null until bindSubView runs, and handleTextNotification draws nothing while it is
     * null.
     */
    private HolderChatMessageNotificationBinding subBinding;

    public MsgViewHolderNotification(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.holder_chat_message_notification;
    }

    @Override
    public void bindSubView(View root) {
        subBinding = HolderChatMessageNotificationBinding.bind(root);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    public void bindContentView() {
        final String text = SessionMsgTextFormatter.format(getMessage(), getMessage().getSessionId());
        handleTextNotification(text);
    }

    private void handleTextNotification(String text) {
        if (subBinding != null) {
            Context context = getBinding().getRoot().getContext();
            // The trailing 0 is passed straight through to the renderer.
            TextRenderer.renderText(context, subBinding.messageItemNotificationLabel, text, 0);
            // This is set after rendering so that clickable link spans in the text react to taps;
            // without LinkMovementMethod those spans would not receive clicks.
            subBinding.messageItemNotificationLabel.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
