/*
 * Shows one notification in the common message layout: sender icon and name, the notice's title,
 * subtitle, content and extra text, and a formatted time. The constructor binds the layout and
 * builds a red dot drawable that setData places at the right of the title text while the message
 * is unread. Content and extra text are optional and hide their views when empty; the other fields
 * are always set on each bind.
 */
package com.ll.llgame.module.message.view.holder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.ll.llgame.module.message.model.InteractionMessageData;
import app.common.ScreenUtils;
import com.xxlib.utils.log.Logger;
import app.util.TimeFormatter;
import app.widget.shape.RoundedTextDrawable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderCommonMessageBinding;

/**
 * @ClassName:MyNotificationMessageHolder.java
 * @ClassPath:com.ll.llgame.module.message.view.holder.MyNotificationMessageHolder.java
 */
public final class MyNotificationMessageHolder extends BaseViewHolder<InteractionMessageData> {

    public final HolderCommonMessageBinding binding;
    public final String tag = "MyNotificationMessageHolder";
    public Drawable dotDrawable;

    public MyNotificationMessageHolder(View itemView) {
        super(itemView);

        binding = HolderCommonMessageBinding.bind(itemView);
        // Gap between the title shown in extraText and the unread dot.
        binding.extraText.setCompoundDrawablePadding(ScreenUtils.dipToPxInt(itemView.getContext(), 8f));

        dotDrawable = createDotDrawable();
        addOnClickListener(R.drawable.ic_arrow_gray_right);
    }

    /**
     * Returns a 6dp red dot rounded on both ends; the bounds are set here because
     * setCompoundDrawables draws with the drawable's own bounds.
     */
    public final Drawable createDotDrawable() {
        RoundedTextDrawable dot = new RoundedTextDrawable(this.itemView.getContext());
        dot.setBounds(0, 0, ScreenUtils.dipToPxInt(itemView.getContext(), 6f),
                ScreenUtils.dipToPxInt(itemView.getContext(), 6f));
        dot.setLeftRounded(true);
        dot.setRightRounded(true);
        dot.setFillColor(Color.parseColor("#FC564C"));

        return dot;
    }

    @Override
    public void setData(InteractionMessageData data) {
        super.setData(data);

        // Clearing every slot for a read message removes a dot a recycled view may still show.
        if (data.getMessage().getIsRead()) {
            binding.extraText.setCompoundDrawables(null, null, null, null);
        } else {
            binding.extraText.setCompoundDrawables(null, null, dotDrawable, null);
        }

        String title = data.getMessage().getNotice().getTitle();
        String titleTips = data.getMessage().getNotice().getSubtitle();
        String content = data.getMessage().getNotice().getContent();
        String footer = data.getMessage().getNotice().getExtra();
        // The time is multiplied by 1000 as a long before formatting, so the product cannot
        // overflow int.
        String time = TimeFormatter.format(data.getMessage().getTime() * 1000L);

        Logger.debug(tag, "title : " + title);
        Logger.debug(tag, "titleTips : " + titleTips);
        Logger.debug(tag, "content : " + content);
        Logger.debug(tag, "time : " + time);
        Logger.debug(tag, "isRead : " + data.getMessage().getIsRead());


        // Sender name goes to footerText, subtitle to timeText and title to extraText; below, the
        // content uses titleText, the extra text contentText and the time actionText.
        binding.iconImage.setImage(data.getMessage().getSender().getIcon());
        binding.footerText.setText(data.getMessage().getSender().getName());
        binding.timeText.setText(titleTips);
        binding.extraText.setText(title);

        if (TextUtils.isEmpty(content)) {
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(content);
        }

        // The extra text is optional like the content; when empty contentText is hidden.
        if (TextUtils.isEmpty(footer)) {
            binding.contentText.setVisibility(View.GONE);
        } else {
            binding.contentText.setVisibility(View.VISIBLE);
            binding.contentText.setText(footer);
        }

        binding.actionText.setText(time);
    }
}
