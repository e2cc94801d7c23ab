/*
 * Shows a plain text message inside a bubble. bindSubView must run before bindContentView, because
 * it stores the binding that bindContentView needs. When the SDK holder reports chat as enabled,
 * bindSubView also sets the body's maximum width to 200dp and its text size to 13. bindContentView
 * picks the bubble and padding, wires click and long-click, and renders the message.
 */
package com.veltevio.chat_lib.business.session.viewholder;

import android.view.View;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.config.ThemeHolder;
import com.veltevio.chat_lib.common.util.display.DimenUtils;
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.veltevio.chat_lib.text.TextRenderer;
import com.veltevio.chat_lib.databinding.HolderChatMessageTextBinding;
import com.veltevio.chat_lib.sdk.ChatSdkManager;
import app.common.AppUtils;
import app.common.ScreenUtils;
/**
 * 文本消息
 */
public final class MsgViewHolderText extends MsgViewHolderBase {
    /**
     * While this is null, bindContentView returns without drawing anything.
     */
    private HolderChatMessageTextBinding subBinding;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.holder_chat_message_text;
    }

    @Override
    public void bindSubView(View subView) {
        subBinding = HolderChatMessageTextBinding.bind(subView);
        if (ChatSdkManager.AppInstanceHolder.getInstance().isChatEnabled()) {
            if (subBinding != null) {
                // 200dp is converted to pixels for this context, so a density of 3 gives 600px.
                subBinding.nimMessageItemTextBody.setMaxWidth(ScreenUtils.dipToPxInt(getBinding().getRoot().getContext(), 200.0F));
                // The float overload of setTextSize uses sp units.
                subBinding.nimMessageItemTextBody.setTextSize(13.0F);
            }
        }
    }

    @Override
    public void bindContentView() {
        if (subBinding == null) {
            return;
        }
        layoutDirection();
        subBinding.nimMessageItemTextBody.setOnClickListener(view -> onItemClick());
        subBinding.nimMessageItemTextBody.setOnLongClickListener(getLongClickListener());
        // The renderer receives the whole message, not a preformatted string.
        TextRenderer.INSTANCE.render(AppUtils.getContext(),
                subBinding.nimMessageItemTextBody, getMessage(), 0);
    }

    private void layoutDirection() {
        // Received messages use the theme's received bubble, and all other messages use the sent
        // bubble.
        if (isReceivedMessage()) {
            subBinding.nimMessageItemTextBody.setBackgroundResource(ThemeHolder.getTheme().receivedBubble);
        } else {
            subBinding.nimMessageItemTextBody.setBackgroundResource(ThemeHolder.getTheme().sentBubble);
        }
        int leftPadding = DimenUtils.dp(12.0F);
        int rightPadding = DimenUtils.dp(12.0F);
        int topPadding = DimenUtils.dp(8.0F);
        int bottomPadding = DimenUtils.dp(8.0F);
        // Padding is applied after setBackgroundResource because setting a background can replace
        // the view's padding with the drawable's own; setting it afterwards keeps 12dp on the
        // sides and 8dp at the top and bottom.
        subBinding.nimMessageItemTextBody.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
    }
}
