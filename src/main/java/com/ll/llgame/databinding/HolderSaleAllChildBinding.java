package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;

/**
 * Binding for a sale list child row rooted at a LinearLayout.
 */
public final class HolderSaleAllChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CommonImageView iconImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Several neighbouring parameters share a type. A swapped argument in bind would still compile
   * but point a field at the wrong view.
   */
  public HolderSaleAllChildBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull LinearLayout iconLayout, @NonNull CommonImageView iconImage,
      @NonNull TextView priceText, @NonNull TextView originalPriceText,
      @NonNull LinearLayout tagLayout, @NonNull LinearLayout infoLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Runs seven lookups in order. The first missing id ends the block and is named in the thrown
   * NullPointerException.
   */
  @NonNull
  public static HolderSaleAllChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131231670;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131231671;
      LinearLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = 2131231672;
      CommonImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131231673;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131231674;
      TextView originalPriceText = rootView.findViewById(id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = 2131232608;
      LinearLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      // infoLayout must exist under rootView for bind to succeed, just like the views that have
      // fields.
      id = 2131232609;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a LinearLayout throws ClassCastException
      // after all lookups pass.
      return new HolderSaleAllChildBinding((LinearLayout) rootView, titleText, iconLayout,
          iconImage, priceText, originalPriceText, tagLayout, infoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
