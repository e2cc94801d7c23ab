package com.ll.llgame.module.main.view.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.domain.ImageOptions;
import account.validate.DiscountHelper;
import guess.like.model.GuessYouLikeItemData;
import app.model.SoftData;

import com.ll.llgame.databinding.HolderGuessULikeItemBinding;

/**
 * Guess-you-like entry showing icon, app name and first tag.
 */
public final class HolderGuessULikeItemView extends RecyclerView.ViewHolder {
    public HolderGuessULikeItemBinding binding;

    public HolderGuessULikeItemView(View itemView) {
        super(itemView);
        binding = HolderGuessULikeItemBinding.bind(itemView);
    }

    public final void bindData(GuessYouLikeItemData data) {
        // softData, its base and its thumbnail are read without null checks.
        SoftData softData = data.getItemData();

        binding.guessYouLikeGameIcon.setImage(softData.getBase().getThumbnail().getUrl(), ImageOptions.defaultOptions());
        DiscountHelper.INSTANCE.updateDiscountIcon(softData, binding.guessYouLikeGameIcon);

        binding.getRoot().setOnClickListener(data.getItemListener());
        // The discount label is always hidden here. The discount shows on the icon instead.
        binding.discountLabel.setVisibility(View.GONE);
        binding.subtitleText.setText(softData.getBase().getAppName());

        // Hidden when there are no tags, so a recycled holder never keeps a previous tag.
        if (softData.getTagsCount() > 0) {
            binding.titleText.setText(softData.getTags(0).getName());
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }
    }
}
