/*
 * Binds one row of the message list: title tips, title, optional content and a formatted time. A
 * small red dot is drawn to the right of the title while the message is unread. The dot drawable
 * is built once per holder and reused on every bind.
 */
package com.ll.llgame.module.message.view.adapter.holder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.drawable.DotDrawable;
import com.ll.llgame.R;
import com.ll.llgame.module.message.view.adapter.model.MessageItem;
import com.xxlib.utils.DisplayUtils;
import com.xxlib.utils.TimeUtils;
import com.xxlib.utils.log.LogUtils;

public class MyMessageHolder extends BaseViewHolder<MessageItem> {

    private final String tag = "MyMessageHolder";

    @BindView(R.id.tv_my_message_title_tips) TextView mTvTitleTips;
    @BindView(R.id.tv_my_message_title) TextView mTvTitle;
    @BindView(R.id.tv_my_message_content) TextView mTvContent;
    @BindView(R.id.tv_my_message_time) TextView mTime;

    /**
     * One shared drawable per holder; setData only attaches or detaches it, so its bounds are set
     * once.
     */
    Drawable dotDrawable;

    public MyMessageHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
        // Keeps an 8 dp gap between the title text and the unread dot.
        mTvTitle.setCompoundDrawablePadding(DisplayUtils.dip2px(view.getContext(), 8));
        dotDrawable = createDotDrawable();
        addOnClickListener(R.id.my_message_and_activity_root);
    }

    private Drawable createDotDrawable() {
        DotDrawable drawable = new DotDrawable(itemView.getContext());
        // setCompoundDrawables uses the drawable's existing bounds, so the dot needs its 6 dp
        // square set here or it would not show.
        drawable.setBounds(0, 0, DisplayUtils.dip2px(itemView.getContext(), 6), DisplayUtils.dip2px(itemView.getContext(), 6));
        drawable.setFilled(true).setCircle(true);
        drawable.setColor(Color.parseColor("#ff4d52"));
        return drawable;
    }

    @Override
    public void setData(MessageItem model) {
        super.setData(model);

        // Clearing the drawables in the read branch matters because the holder may still carry the
        // dot from an earlier unread item.
        if (model.isRead()) {
            mTvTitle.setCompoundDrawables(null, null, null, null);
        } else {
            mTvTitle.setCompoundDrawables(null, null, dotDrawable, null);
        }
        String title = model.getMessage().getTitle();
        String titleTips = model.getMessage().getTitleTips();
        String content = model.getMessage().getContent();
        // The message time is multiplied by 1000 to get milliseconds, so a value of 1,600,000,000
        // becomes 1,600,000,000,000 before formatting.
        String time = TimeUtils.formatDateTime(model.getMessage().getTime() * 1000L);
        LogUtils.d(tag, "title : " + title);
        LogUtils.d(tag, "titleTips : " + titleTips);
        LogUtils.d(tag, "content : " + content);
        LogUtils.d(tag, "time : " + time);
        LogUtils.d(tag, "isRead : " + model.getMessage().getIsRead());

        mTvTitleTips.setText(titleTips);
        mTvTitle.setText(title);
        // A null or empty body hides the content line completely instead of leaving an empty gap.
        if (TextUtils.isEmpty(content)) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(content);
        }
        mTime.setText(time);
    }
}
