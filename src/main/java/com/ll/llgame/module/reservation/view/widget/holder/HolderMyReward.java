/*
 * Binds one reward record to a list row: the reward image, two text lines, and a prefixed time and
 * game name, all read from the item's reward object on each setData call.
 */
package com.ll.llgame.module.reservation.view.widget.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderMyRewardBinding;

import app.domain.ImageOptions;
import app.reservation.item.MyRewardItem;
import app.util.TimeFormatter;

/**
 * 我的奖励
 */
public final class HolderMyReward extends BaseViewHolder<MyRewardItem> {
    private final HolderMyRewardBinding binding;

    public HolderMyReward(@NonNull View itemView) {
        super(itemView);

        binding = HolderMyRewardBinding.bind(itemView);
    }

    @Override
    public void setData(@NonNull MyRewardItem data) {
        super.setData(data);

        binding.rewardImage.setImage(data.getReward().getImageUrl(), ImageOptions.getDefault());
        binding.dateText.setText(data.getReward().getTitle());
        binding.titleText.setText(data.getReward().getSubtitle());

        // The stored reward time is multiplied by 1000L in long arithmetic before formatting, so a
        // value like 1,600,000,000 becomes 1,600,000,000,000 without overflowing an int.
        binding.amountText.setText("获奖时间：" + TimeFormatter.format(data.getReward().getRewardTime() * 1000L));
        binding.subtitleText.setText("获奖游戏：" + data.getReward().getGameName());
    }
}
