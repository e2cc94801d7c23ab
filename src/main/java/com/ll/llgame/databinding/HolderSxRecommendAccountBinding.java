/*
 * Binds a ConstraintLayout root to a divider View, a DKVideoContainer, two TextViews, a
 * CommonImageView and a PriceTextView, so a row can show a video, an image, text and a price
 * through fields. bind looks these up by ID in a fixed order and throws with the resource name of
 * the first absent one. The root is also cast to ConstraintLayout partway through, after the
 * divider is found.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.view.video.widget.DKVideoContainer;
import com.ll.llgame.view.widget.PriceTextView;

public final class HolderSxRecommendAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final DKVideoContainer videoContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final CommonImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final PriceTextView price;

  public HolderSxRecommendAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout root,
      @NonNull DKVideoContainer videoContainer, @NonNull TextView title,
      @NonNull CommonImageView image, @NonNull TextView subtitle, @NonNull PriceTextView price) {
    this.rootView = rootView;
    this.divider = divider;
    this.videoContainer = videoContainer;
    this.title = title;
    this.image = image;
    this.subtitle = subtitle;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSxRecommendAccountBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = 2131231052;
      // The divider is taken as a plain View with no cast, so its class in the layout does not
      // matter.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root of the wrong class throws
      // ClassCastException here even if every later child is present.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = 2131231453;
      DKVideoContainer videoContainer = (DKVideoContainer) rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = 2131231680;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131231683;
      CommonImageView image = (CommonImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131231684;
      TextView subtitle = (TextView) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131232433;
      PriceTextView price = (PriceTextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly. title and subtitle share a type, so
      // reordering them would compile and go unnoticed until the wrong text appeared.
      return new HolderSxRecommendAccountBinding((ConstraintLayout) rootView, divider, root,
          videoContainer, title, image, subtitle, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
