package com.ll.llgame.module.community.view.holder.game;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderCommunityPostOfficialCollectionBinding;

import app.ad.config.ViewJumpManager;
import app.item.model.ProfileItem;

/**
 * The official collection row of a game's community list (view type 8): the official account's
 * avatar and name and its labels; a tap opens the collection's page (the item's email field holds
 * its address).
 */
public final class HolderPostOfficialCollection extends BaseViewHolder<ProfileItem> {
    public final HolderCommunityPostOfficialCollectionBinding binding;

    public HolderPostOfficialCollection(View itemView) {
        super(itemView);
        binding = HolderCommunityPostOfficialCollectionBinding.bind(itemView);
        itemView.setOnClickListener(v -> {
            if (mData != null && !TextUtils.isEmpty(mData.getEmail())) {
                ViewJumpManager.openWebView(mContext, "", mData.getEmail());
            }
        });
    }

    @Override
    public void setData(ProfileItem data) {
        super.setData(data);
        binding.avatarImage.setImage(data.getAvatar());
        binding.nameText.setText(data.getName());
        binding.labelText.setText(TextUtils.join(" · ", data.getLabels()));
        binding.labelText.setVisibility(data.getLabels().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
