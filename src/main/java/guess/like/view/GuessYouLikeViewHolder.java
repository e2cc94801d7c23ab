/*
 * Inflates one recommendation cell and fills it from a GuessYouLikeItemData. bind() loads the game
 * icon, attaches the item's click listener to the whole cell, sets the discount label, and writes
 * two text fields. The label is shown on every channel except PI_XXAppStore. Every view is reset
 * on each call, so the same holder can be rebound.
 */
package guess.like.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ll.llgame.databinding.GuessGameListItemBinding;

import app.channel.AppConfig;
import app.domain.ImageOptions;
import app.model.ChannelType;
import app.model.SoftData;

import guess.like.model.GuessYouLikeItemData;

import kotlin.jvm.internal.Intrinsics;

/**
 * 猜你喜欢 列表样式
 */
public final class GuessYouLikeViewHolder {

    public GuessGameListItemBinding binding;

    public GuessYouLikeViewHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated without a parent view.
        this.binding = GuessGameListItemBinding.inflate(LayoutInflater.from(context));
    }

    public final View getRootView() {
        return this.binding.getRoot();
    }

    public final void bind(GuessYouLikeItemData guessYouLikeItemData) {
        Intrinsics.checkNotNullParameter(guessYouLikeItemData, "data");
        // getItemData() throws if the data was never set, so setItemData must be called before
        // bind.
        SoftData itemData = guessYouLikeItemData.getItemData();
        this.binding.gameImage.loadImage(itemData.getAppInfo().getIcon().getUrl(), ImageOptions.defaultOptions());
        this.binding.getRoot().setOnClickListener(guessYouLikeItemData.getItemListener());
        // The label is hidden first. It is shown again only when the app product is not
        // PI_XXAppStore, and in that case it binds the item with argument 1.
        this.binding.discountLabel.setVisibility(View.GONE);
        if (AppConfig.appProduct == ChannelType.PI_XXAppStore) {
            this.binding.discountLabel.setVisibility(View.GONE);
        } else {
            this.binding.discountLabel.setVisibility(View.VISIBLE);
            // third argument left at its default
            this.binding.discountLabel.bindData(itemData, 1);
        }
        this.binding.priceText.setText(itemData.getAppInfo().getName());
        // priceText shows the app name. nameText shows the first tag's title, or is cleared when
        // the item has no tags.
        this.binding.nameText.setText(itemData.getTagCount() > 0 ? itemData.getTag(0).getTitle() : "");
    }
}
