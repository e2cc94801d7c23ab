/*
 * Shows one interaction message: sender icon and name, the target's content, an optional quoted
 * object, a time and the target's name. The constructor binds the layout and builds a small red
 * dot drawable once; setData then sets every view again from the message, showing the dot only
 * while the message is unread. Each optional part is hidden with GONE when its text is empty and
 * made visible otherwise, so a recycled row does not keep the visibility of an earlier item.
 */
package com.ll.llgame.module.message.view.holder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import app.ad.config.UserInfoManager;
import app.common.ScreenUtils;
import app.common.StringUtils2;
import com.xxlib.utils.log.Logger;
import com.ll.llgame.module.message.model.InteractionMessageData;
import app.util.TimeFormatter;
import app.widget.shape.RoundedTextDrawable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderInteractionMessageBinding;

/**
 * @ClassName:MyInteractionMessageHolder.java
 * @ClassPath:com.ll.llgame.module.message.view.holder.MyInteractionMessageHolder.java
 */
public final class MyInteractionMessageHolder extends BaseViewHolder<InteractionMessageData> {

    public final HolderInteractionMessageBinding binding;
    /**
     * Log tag for the debug lines in setData.
     */
    public final String tag = "MyNoticationMessageHolder";
    public Drawable dotDrawable;


    public MyInteractionMessageHolder(View itemView) {
        super(itemView);
        binding = HolderInteractionMessageBinding.bind(itemView);
        // Gap between the content text and the unread dot placed at its right end.
        binding.contentText.setCompoundDrawablePadding(ScreenUtils.dipToPxInt(itemView.getContext(), 8f));

        // Built once per holder and reused on every rebind, so marking a row unread allocates
        // nothing.
        dotDrawable = createDotDrawable();
        addOnClickListener(R.drawable.ic_arrow_gray_right);
    }

    /**
     * Returns a 6dp by 6dp drawable rounded on both sides and filled red. Its bounds are set here
     * because setCompoundDrawables draws with the drawable's existing bounds, and a drawable
     * without bounds would not show.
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

        // The dot sits in the right slot of contentText; clearing all four slots for a read
        // message removes a dot a recycled view may still carry.
        if (data.getMessage().getIsRead()) {
            binding.contentText.setCompoundDrawables(null, null, null, null);
        } else {
            binding.contentText.setCompoundDrawables(null, null, dotDrawable, null);
        }

        String icon = data.getMessage().getSender().getIcon();
        String content = data.getMessage().getTarget().getContent();
        String name = data.getMessage().getSender().getName();
        CharSequence objectTitle = data.getMessage().getTarget().getObject().getTitle();
        CharSequence objectContent = data.getMessage().getTarget().getObject().getContent();
        // The time is multiplied by 1000 as a long before formatting, so an int value cannot
        // overflow in the product.
        String time = TimeFormatter.format(data.getMessage().getTime() * 1000L);
        String userName = data.getMessage().getTarget().getName();

        // These lines only log the values read above and do not touch the views.
        Logger.debug(tag, "icon : " + icon);
        Logger.debug(tag, "content : " + content);
        Logger.debug(tag, "name : " + name);
        Logger.debug(tag, "objectTitle : " + objectTitle);
        Logger.debug(tag, "objectContent : " + objectContent);
        Logger.debug(tag, "time : " + time);
        Logger.debug(tag, "isRead : " + data.getMessage().getIsRead());


        binding.iconImage.setImage(icon, R.drawable.ic_default_image_round_bg);
        binding.replyText.setText(name);
        binding.contentText.setText(content);

        // The reply block hides only when both object title and object content are empty; if
        // either has text, the block shows and each of its two lines is toggled on its own.
        if (TextUtils.isEmpty(objectContent) && TextUtils.isEmpty(objectTitle)) {
            binding.replyLayout.setVisibility(View.GONE);
        } else {
            binding.replyLayout.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(objectTitle)) {
                binding.likeText.setVisibility(View.GONE);
            } else {
                binding.likeText.setVisibility(View.VISIBLE);
                binding.likeText.setText(objectTitle);
            }

            if (TextUtils.isEmpty(objectContent)) {
                binding.countText.setVisibility(View.GONE);
            } else {
                binding.countText.setVisibility(View.VISIBLE);
                // object type 0 is a reply, 1 is a like
                switch (data.getMessage().getTarget().getObject().getType()) {
                    case 0: {
                        // For a reply, the current user's nickname and the object content are
                        // filled into the reply_message_text resource, and the result passes
                        // through StringUtils2.format before display.
                        String text = mContext.getString(R.string.reply_message_text,
                                UserInfoManager.getUserInfo().getNickName(), objectContent);
                        binding.countText.setText(StringUtils2.format(text));
                    }
                    break;

                    case 1: {
                        binding.countText.setText(objectContent);
                    }
                    break;

                    // For any other object type countText stays visible but its text is not set
                    // here.
                    default:
                        break;
                }
            }
        }

        binding.timeText.setText(time);

        // The target's name line shows only when that name is non-empty.
        if (TextUtils.isEmpty(userName)) {
            binding.nameText.setVisibility(View.GONE);
        } else {
            binding.nameText.setVisibility(View.VISIBLE);
            binding.nameText.setText(userName);
        }
    }
}
