/*
 * Reply-count button that passes taps on to an optional outside listener and updates its label
 * when a matching ReplySuccessEvent arrives. It listens on the default EventBus only while
 * attached to a window: it registers in onAttachedToWindow, unregisters in onDetachedFromWindow
 * and handles events on the main thread. Events are ignored until setReplyID has given it an id.
 */
package com.ll.llgame.module.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ll.llgame.databinding.WidgetReplyButtonBinding;

import app.client.core.module.common.event.ReplySuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ReplyButton extends FrameLayout implements View.OnClickListener {

    public WidgetReplyButtonBinding binding;
    public View.OnClickListener clickListener;
    public Long replyId;

    public ReplyButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public final void initView() {
        binding = WidgetReplyButtonBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setOnClickListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View view) {
        if (this.clickListener != null) {
            View.OnClickListener onClickListener = this.clickListener;
            onClickListener.onClick(view);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReplySuccessEvent(ReplySuccessEvent replySuccessEvent) {
        long eventId = replySuccessEvent.getReplyId();
        Long currentId = this.replyId;
        // Compares by value after unboxing, so an event for another reply leaves the label
        // unchanged.
        if (currentId != null && eventId == currentId.longValue()) {
            setReplyNum(replySuccessEvent.getReplyNum());
        }
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setReplyID(long replyId) {
        this.replyId = replyId;
    }

    public final void setReplyNum(long replyNum) {
        // Example: 1500 shows "999+", 42 shows "42", and 0 or any negative count shows an empty
        // label.
        String labelText = replyNum > 999 ? "999+" : replyNum > 0 ? String.valueOf(replyNum) : "";
        binding.label.setText(labelText);
    }
}
