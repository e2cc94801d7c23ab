/*
 * Binds one row of up to two discounted-account cards. setData first hides the row, then fills the
 * left card from item 0 and the right card from item 1 with game name, historical price, current
 * price and thumbnail, and makes each card open that account's purchase detail. A one-shot global
 * layout listener sizes both cards as equal squares from the row's width. Thumbnails load through
 * Glide, or fall back to a placeholder, in runnables posted to the card views.
 */
package com.ll.majia.shengxin.home.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderSxHomeCostNiceAccountBinding;

import app.common.ScreenUtils;
import app.ad.config.ViewJumpManager;
import com.ll.llgame.utils.NumberUtils;
import app.dravonia.model.CostNiceAccountData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class HolderSXCostNiceAccount extends BaseViewHolder<CostNiceAccountData> {

    public final HolderSxHomeCostNiceAccountBinding binding;

    public HolderSXCostNiceAccount(@NonNull View itemView) {
        super(itemView);
        binding = HolderSxHomeCostNiceAccountBinding.bind(itemView);
    }

    /**
     * Reads item 0 of the data captured at bind time; setData attaches this click only after its
     * empty check, so item 0 exists.
     */
    public static void onFirstItemClick(CostNiceAccountData data, View inputView) {
        ViewJumpManager.openAccountDetailPurchase(data.getItems().get(0).getAppId(), false);
    }

    /**
     * Uses the first app detail of item 0, so that item needs at least one app detail. It is
     * called only when getAppDetailsCount() is above zero.
     */
    public static void loadFirstThumbnail(HolderSXCostNiceAccount holder, CostNiceAccountData data) {
        String url = data.getItems().get(0).getAppDetails(0).getUrl();
        ((RequestBuilder) ((RequestBuilder) Glide.with(holder.binding.iconLeft.getContext())
                .load(url)
                .placeholder(R.drawable.pic_easy_achieve_loading))
                .centerCrop())
                .into(holder.binding.iconLeft);
    }

    /**
     * Restores the placeholder so a recycled card shows no picture from an earlier item when this
     * item has no app details.
     */
    public static void resetFirstThumbnail(HolderSXCostNiceAccount holder) {
        holder.binding.iconLeft.setImageResource(R.drawable.pic_easy_achieve_loading);
    }

    /**
     * Needs a second item; setData attaches this click only after the single-item return.
     */
    public static void onSecondItemClick(CostNiceAccountData data, View inputView) {
        ViewJumpManager.openAccountDetailPurchase(data.getItems().get(1).getAppId(), false);
    }

    /**
     * Follows the same rule as the first thumbnail, for item 1: it is posted only when that item's
     * app detail count is above zero.
     */
    public static void loadSecondThumbnail(HolderSXCostNiceAccount holder, CostNiceAccountData data) {
        String url = data.getItems().get(1).getAppDetails(0).getUrl();
        ((RequestBuilder) ((RequestBuilder) Glide.with(holder.binding.iconRight.getContext())
                .load(url)
                .placeholder(R.drawable.pic_easy_achieve_loading))
                .centerCrop())
                .into(holder.binding.iconRight);
    }

    public static void resetSecondThumbnail(HolderSXCostNiceAccount holder) {
        holder.binding.iconRight.setImageResource(R.drawable.pic_easy_achieve_loading);
    }

    /**
     * Writes the same value into the existing layout params' width and height, then sets the
     * params back so the view lays out again.
     */
    public final void applySquareSize(View squareView, int size) {
        ViewGroup.LayoutParams layoutParams = squareView.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        squareView.setLayoutParams(layoutParams);
    }

    @Override
    public void setData(CostNiceAccountData data) {
        super.setData(data);

        binding.getRoot().setVisibility(View.VISIBLE);
        binding.layoutLeft.setVisibility(View.VISIBLE);
        binding.layoutRight.setVisibility(View.VISIBLE);
        binding.getRoot()
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself before resizing, because the new layout
                        // params cause another layout pass and a listener left in place would run
                        // on each one.
                        binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        int padding = ScreenUtils.dipToPxInt(binding.getRoot().getContext(), 16);
                        // Half of the row width after 16dp is taken off; e.g. a 720px row at
                        // density 2 gives (720 - 32) / 2 = 344px per card.
                        int equalSquareSize = (binding.getRoot().getWidth() - padding) / 2;
                        applySquareSize(binding.cardLeft, equalSquareSize);
                        applySquareSize(binding.cardRight, equalSquareSize);
                    }
                });

        // Starts from hidden so a recycled holder keeps nothing from an earlier bind: with no
        // items the row stays GONE, and the right card stays INVISIBLE unless a second item
        // exists.
        binding.getRoot().setVisibility(View.GONE);
        binding.layoutLeft.setVisibility(View.INVISIBLE);
        binding.layoutRight.setVisibility(View.INVISIBLE);
        if (data.getItems().isEmpty()) {
            return;
        }
        binding.getRoot().setVisibility(View.VISIBLE);

        binding.layoutLeft.setVisibility(View.VISIBLE);
        binding.subtitleLeft.setText(data.getItems().get(0).getSoftData().getAppDetail().getName());
        Context context = binding.getRoot().getContext();
        binding.titleLeft.setText(context.getString(R.string.home_lowest_historical_price, NumberUtils.format(data.getItems().get(0).getOriginalPrice(), 2)));
        binding.priceLeft.setRMBSymbolSize(mContext.getResources().getDimensionPixelSize(R.dimen.px_29));
        binding.priceLeft.setText(mContext.getString(R.string.app_price_format, NumberUtils.format(data.getItems().get(0).getPrice(), 2)));
        if (data.getItems().get(0).getAppDetailsCount() > 0) {
            // Posted to the card, so the load runs after this bind returns. The else branch keeps
            // a recycled icon from showing another item's picture.
            binding.cardLeft.post(() -> loadFirstThumbnail(this, data));
        } else {
            binding.cardLeft.post(() -> resetFirstThumbnail(this));
        }
        binding.layoutLeft.setOnClickListener(inputView -> {
            onFirstItemClick(data, inputView);
        });

        // With one item the right card stays INVISIBLE: it keeps its space but hides any text left
        // from an earlier bind.
        if (data.getItems().size() == 1) {
            return;
        }
        binding.layoutRight.setVisibility(View.VISIBLE);
        binding.subtitleRight.setText(data.getItems().get(1).getSoftData().getAppDetail().getName());
        binding.titleRight.setText(mContext.getString(R.string.home_lowest_historical_price, NumberUtils.format(data.getItems().get(1).getOriginalPrice(), 2)));
        binding.priceRight.setRMBSymbolSize(mContext.getResources().getDimensionPixelSize(R.dimen.px_29));
        binding.priceRight.setText(mContext.getString(R.string.app_price_format, NumberUtils.format(data.getItems().get(1).getPrice(), 2)));
        if (data.getItems().get(1).getAppDetailsCount() > 0) {
            binding.cardRight.post(() -> loadSecondThumbnail(this, data));
        } else {
            binding.cardRight.post(() -> resetSecondThumbnail(this));
        }
        binding.layoutRight.setOnClickListener(inputView -> {
            onSecondItemClick(data, inputView);
        });
    }

}
