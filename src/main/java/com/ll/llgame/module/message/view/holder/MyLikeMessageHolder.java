/*
 * Shows a like message in the common message layout and opens the message's jump target when the
 * row is tapped. setData fills the views from the message's notice and formatted time; the click
 * handler reads the same bound item, so a tap relies on setData having run for this row.
 */
package com.ll.llgame.module.message.view.holder;

import android.text.TextUtils;
import android.view.View;

import com.ll.llgame.module.message.model.InteractionMessageData;
import app.model.DravoNiaItem;
import com.ll.llgame.utils.AppJumpHelper;
import app.util.TimeFormatter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderCommonMessageBinding;

/**
 * @ClassName:MyLikeMessageHolder.java
 * @ClassPath:com.ll.llgame.module.message.view.holder.MyLikeMessageHolder.java
 * @Description: 点赞消息
 */
public final class MyLikeMessageHolder extends BaseViewHolder<InteractionMessageData> {

    public final HolderCommonMessageBinding binding;

    public MyLikeMessageHolder(View itemView) {
        super(itemView);

        binding = HolderCommonMessageBinding.bind(itemView);

        // Set once per holder; the handler reads the bound item at click time, so rebinding needs
        // no new listener.
        itemView.setOnClickListener(view -> onItemClick(itemView));
    }

    private void onItemClick(View itemView) {
        // Jump types 29 and 30 do nothing. Every other type jumps through a new DravoNiaItem
        // with id 0 and the message's own jump.
        int jumpType = mData.getMessage().getJump().getType();
        // jump types 29 and 30 open nothing
        if (jumpType != 29 && jumpType != 30) {
            DravoNiaItem.Builder builderItem = DravoNiaItem.newBuilder();
            builderItem.setId(0L);
            builderItem.setJump(mData.getMessage().getJump());
            // The title always comes from the gift_text resource, whatever message was tapped.
            builderItem.setTitle(mContext.getString(R.string.gift_text));
            DravoNiaItem item = builderItem.build();
            AppJumpHelper.jump(itemView.getContext(), item);
        }
    }

    @Override
    public void setData(InteractionMessageData data) {
        super.setData(data);

        String title = data.getMessage().getNotice().getTitle();
        String subtitle = data.getMessage().getNotice().getSubtitle();
        String content = data.getMessage().getNotice().getContent();
        String time = TimeFormatter.format(data.getMessage().getTime() * 1000L);

        // Fields land in views whose names differ from their content: subtitle in timeText, title
        // in extraText, formatted time in actionText.
        binding.timeText.setText(subtitle);
        binding.extraText.setText(title);

        // Content is optional; when empty titleText is hidden, so a recycled row shows no earlier
        // content.
        if (TextUtils.isEmpty(content)) {
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(content);
        }

        binding.actionText.setText(time);
    }
}
