package com.ll.llgame.module.message.view.holder;

import android.util.SparseBooleanArray;
import android.view.View;

import app.domain.ImageOptions;
import app.game.base.module.message.data.CommentMessageData;
import app.protocol.model.CommentInfo;
import app.util.TimeFormatter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderMyCommentBinding;

import app.common.ScreenUtils;

public final class HolderCommentMsg extends BaseViewHolder<CommentMessageData> {

    public final HolderMyCommentBinding binding;

    public HolderCommentMsg(View itemView) {
        super(itemView);

        binding = HolderMyCommentBinding.bind(itemView);

        binding.avatarImage.setCornerRadius(ScreenUtils.dipToPxFloat(mContext, 3f));

        // On expand, setExpanded(true) is called on mData. setData later reads isExpanded from its data to
        // restore the state.
        binding.commentList.setOnExpandListener(() -> mData.setExpanded(true));
    }

    @Override
    public void setData(CommentMessageData data) {
        super.setData(data);

        SparseBooleanArray expandStates = new SparseBooleanArray(1);

        boolean expanded = data.isExpanded();
        CommentInfo info = data.getInfo();

        // Without info nothing is rebound, so the row keeps whatever the recycled holder showed
        // last.
        if (info != null) {
            String display = info.getUser().getNickName();
            // comment type 1 is a friend's review
            if (info.getCommentType() == 1) {
                display = String.format("%s(好友点评)", display);
            }

            binding.contentText.setText(display);
            binding.avatarImage.setImage(info.getUser().getAvatar().getUrl(), ImageOptions.defaultOptions());
            // The time is in seconds; 1000L keeps the product in long. For example, 1,700,000,000
            // s becomes 1,700,000,000,000 ms.
            binding.timeText.setText(TimeFormatter.format(info.getTime() * 1000L));

            // Entry 0 holds the negation of isExpanded and is passed with the comment text.
            expandStates.append(0, !expanded);
            binding.commentList.setTextAndState(info.getContent(), expandStates, 0);
        }
    }
}
