/*
 * Binds a like-tips row by passing the item's unread count to the tips view in its layout.
 */
package com.ll.llgame.module.message.view.holder;

import android.view.View;

import app.game.base.module.message.data.LikeTipsData;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderMsgLikeTipsBinding;

public final class HolderMsgLikeTips extends BaseViewHolder<LikeTipsData> {

    public final HolderMsgLikeTipsBinding binding;

    public HolderMsgLikeTips(View itemView) {
        super(itemView);

        binding = HolderMsgLikeTipsBinding.bind(itemView);
    }

    @Override
    public void setData(LikeTipsData data) {
        super.setData(data);

        // Runs on each rebind, so the count shown always comes from the current LikeTipsData
        // rather than from state kept in the holder.
        binding.likeTipsView.setUnReadCount(data.getUnreadCount());
    }
}
