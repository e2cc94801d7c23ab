/*
 * Binds one "guess you like" cell from its SoftData: thumbnail with discount badge, app name, and
 * the first tag's name as the title. The click listener comes from the item data rather than the
 * holder.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.domain.ImageOptions;
import account.validate.DiscountHelper;
import guess.like.model.GuessYouLikeItemData;
import app.model.SoftData;

import com.ll.llgame.databinding.HolderGuessULikeItemBinding;

public final class HolderGuessULikeItemView extends RecyclerView.ViewHolder {
    public HolderGuessULikeItemBinding binding;

    public HolderGuessULikeItemView(View itemView) {
        super(itemView);
        binding = HolderGuessULikeItemBinding.bind(itemView);
    }

    public final void bindData(GuessYouLikeItemData data) {
        // The SoftData, its base and thumbnail are all dereferenced without null checks, so each
        // must be present.
        SoftData softData = data.getItemData();

        binding.subTitleIcon.setImage(softData.getBase().getThumbnail().getUrl(), ImageOptions.defaultOptions());
        DiscountHelper.instance.updateDiscountIcon(softData, binding.subTitleIcon);

        binding.getRoot().setOnClickListener(data.getItemListener());
        // Always hidden in this cell, whatever the discount state.
        binding.discountLabel.setVisibility(View.GONE);
        binding.subTitle.setText(softData.getBase().getAppName());

        // Only the first tag is used; with no tags the title is hidden so a recycled cell shows no
        // old tag.
        if (softData.getTagsCount() > 0) {
            binding.title.setText(softData.getTags(0).getName());
            binding.title.setVisibility(View.VISIBLE);
        } else {
            binding.title.setVisibility(View.GONE);
        }
    }
}
