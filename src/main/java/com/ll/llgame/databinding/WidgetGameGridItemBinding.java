/*
 * Binds the game grid item layout, whose ConstraintLayout root holds a FrameLayout container, a
 * discount label, a cover image and two text views. inflate creates the view tree and passes it to
 * bind. bind finds each child by id in a fixed order and builds the binding only once all five
 * lookups succeed. Any missing child stops the lookup and raises an exception naming that child's
 * id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

public final class WidgetGameGridItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DiscountLabelView discountLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final CommonImageView coverImage;

  @NonNull
  public final TextView subtitle;

  public WidgetGameGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container,
      @NonNull DiscountLabelView discountLabel, @NonNull TextView title,
      @NonNull CommonImageView coverImage, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.discountLabel = discountLabel;
    this.title = title;
    this.coverImage = coverImage;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGameGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is non-null, but attaching happens only through
    // addView below, so attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.widget_game_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGameGridItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run container, discount_label, title, cover_image, subtitle. When several are
    // missing, the error names the earliest in that order, for example container before title.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.discount_label;
      DiscountLabelView discountLabel = rootView.findViewById(id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.cover_image;
      CommonImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // The root itself is only cast, not looked up, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view error.
      return new WidgetGameGridItemBinding((ConstraintLayout) rootView, container,
          discountLabel, title, coverImage, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
