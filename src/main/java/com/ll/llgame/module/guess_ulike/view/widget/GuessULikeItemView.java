/*
 * Binds one recommended-game entry into a recycled list row by loading its thumbnail, wiring the
 * row click to the listener carried by the item data, and filling the name and category text. It
 * also decides whether the discount label shows a discount, reservation text or nothing. The
 * binding is made once per holder and reused on every bindData call, so each call overwrites the
 * image, texts and label visibility left by the previous item.
 */
package com.ll.llgame.module.guess_ulike.view.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.proto.model.AppBaseInfo;
import com.proto.model.GameData;
import com.proto.model.ProductConfigs;
import app.domain.ImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.databinding.GuessGameListItemBinding;
import account.validate.DiscountHelper;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import guess.like.model.GuessYouLikeItemData;
import app.model.AppInfo;
import app.model.Category;
import app.model.SoftData;

public final class GuessULikeItemView extends RecyclerView.ViewHolder {
  /**
   * Created once from the holder's item view in the constructor. Every later bind writes into
   * these same child views.
   */
  private GuessGameListItemBinding binding;

  public GuessULikeItemView(View view) {
    super(view);
    this.binding = GuessGameListItemBinding.bind(view);
  }

  public final void bindData(GuessYouLikeItemData guessULikeItemData) {
    SoftData gameItem = guessULikeItemData.getItemData();
    CommonImageView commonImageView = this.binding.gameImage;
    ProductConfigs.Thumbnail thumbnail = gameItem.getBase().getThumbnail();
    commonImageView.setImage(thumbnail.getUrl(), ImageOptions.defaultOptions());
    // The listener comes from the item data rather than the holder, so a recycled row always
    // clicks through to its current item.
    this.binding.getRoot().setOnClickListener(guessULikeItemData.getItemListener());
    DiscountLabelView discountLabelView = this.binding.discountLabel;
    // The label starts hidden. It becomes visible only when the game has a
    // positive discount or non-empty reservation text.
    discountLabelView.setVisibility(View.GONE);
    // The result is only compared against zero, so any positive value selects the discount branch.
    float calculateDiscount = DiscountHelper.instance.getDiscount(gameItem);
    // A discount takes precedence over reservation text. In the reservation branch the label is
    // made visible and shows the reservation text.
    if (calculateDiscount > 0) {
      discountLabelView.setVisibility(View.VISIBLE);
      discountLabelView.setDiscount(calculateDiscount, 2);
    } else if (!TextUtils.isEmpty(guessULikeItemData.getItemData().getReservationInfo().getReservationText())) {
      this.binding.discountLabel.setVisibility(View.VISIBLE);
      discountLabelView.showLayoutForType(2);
      discountLabelView.discountLabel.setVisibility(View.VISIBLE);
      discountLabelView.setDiscountText(gameItem.getReservationInfo().getReservationText(), 2);
    } else {
      discountLabelView.setVisibility(View.GONE);
    }
    TextView textView = this.binding.nameText;
    AppInfo base = gameItem.getBase();
    textView.setText(base.getAppName());
    // Despite its name, this view receives the game's first category name, not a price.
    TextView textView2 = this.binding.priceText;
    // Defaults to empty so that a recycled row never keeps the previous item's category. For
    // example, categories [RPG, Strategy] show "RPG", and no categories show blank text.
    CharSequence charSequence = "";
    if (gameItem.getCategorysCount() > 0) {
      Category category = gameItem.getCategorys(0);
      charSequence = category.getName();
    }
    textView2.setText(charSequence);
  }
}
