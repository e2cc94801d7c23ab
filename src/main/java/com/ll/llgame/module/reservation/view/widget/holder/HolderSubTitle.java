/*
 * Binds a sub-title item by copying its title text into the row's single title view on each
 * setData call; the view binding is created once in the constructor and reused when the row is
 * recycled.
 */
package com.ll.llgame.module.reservation.view.widget.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderSubTitleBinding;

import app.reservation.item.SubTitleItem;

/**
 * 子标题
 */
public final class HolderSubTitle extends BaseViewHolder<SubTitleItem> {
    private final HolderSubTitleBinding binding;

    public HolderSubTitle(@NonNull View itemView) {
        super(itemView);

        binding = HolderSubTitleBinding.bind(itemView);
    }

    @Override
    public void setData(@NonNull SubTitleItem data) {
        super.setData(data);
        binding.title.setText(data.getTitle());
    }
}
