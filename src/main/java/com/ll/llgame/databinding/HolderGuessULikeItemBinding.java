/*
 * Binds a list item whose root is a ConstraintLayout and exposes a discount label, a subtitle
 * text, a subtitle icon and a title text as final fields. bind looks up each child by id under the
 * given root, in a fixed order. It stops at the first one it can't find and throws a
 * NullPointerException carrying that id's resource name. Only when every lookup succeeds does it
 * cast the root and build the binding.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

public final class HolderGuessULikeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DiscountLabelView discountLabel;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final CommonImageView subTitleIcon;

  @NonNull
  public final TextView title;

  public HolderGuessULikeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout appContainer, @NonNull DiscountLabelView discountLabel,
      @NonNull TextView subTitle, @NonNull CommonImageView subTitleIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.discountLabel = discountLabel;
    this.subTitle = subTitle;
    this.subTitleIcon = subTitleIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGuessULikeItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id of
    // the lookup that failed, which the lines after the block turn into a message.
    int id;
    missingId: {
      // Each id is assigned just before its lookup. The lookups run in this order, so if both
      // subTitle and title are absent, only subTitle's id is reported and title is never searched.
      id = 2131231638;
      FrameLayout appContainer = rootView.findViewById(id);
      if (appContainer == null) {
        break missingId;
      }

      id = 2131231639;
      DiscountLabelView discountLabel = rootView.findViewById(id);
      if (discountLabel == null) {
        break missingId;
      }

      id = 2131231640;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = 2131231641;
      CommonImageView subTitleIcon = rootView.findViewById(id);
      if (subTitleIcon == null) {
        break missingId;
      }

      id = 2131231642;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root itself is a ConstraintLayout. A root of another type raises
      // ClassCastException here, and only after all children were found.
      return new HolderGuessULikeItemBinding((ConstraintLayout) rootView, appContainer,
          discountLabel, subTitle, subTitleIcon, title);
    }
    // getResourceName turns the numeric id into its resource name, so the message names a layout
    // entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
