/*
 * Binds an already inflated item view whose ConstraintLayout root holds a discount label, an icon,
 * a title, a tag row, a subtitle and an action text. Only bind is offered, so callers must inflate
 * the layout themselves and pass the root in. bind checks each of the six children in turn and
 * throws NullPointerException naming the first one absent. Otherwise it builds the binding with
 * the root used as both rootView and contentLayout.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

public final class HolderGameDetailOpenServerRemindMeAiGameItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final DiscountLabelView discountLabel;

  @NonNull
  public final CommonImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView titleText;

  public HolderGameDetailOpenServerRemindMeAiGameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscountLabelView discountLabel, @NonNull CommonImageView iconImage,
      @NonNull TextView titleText, @NonNull LinearLayout tagLayout,
      @NonNull TextView subtitleText, @NonNull TextView actionText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
    this.discountLabel = discountLabel;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.tagLayout = tagLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameDetailOpenServerRemindMeAiGameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The six IDs run consecutively from 2131232333 to 2131232338 and are checked in that order,
      // so a layout missing several of them reports the lowest.
      id = 2131232333;
      DiscountLabelView discountLabel = rootView.findViewById(2131232333);
      if (discountLabel == null) {
        break missingId;
      }

      id = 2131232334;
      CommonImageView iconImage = rootView.findViewById(2131232334);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131232335;
      TextView titleText = rootView.findViewById(2131232335);
      if (titleText == null) {
        break missingId;
      }

      id = 2131232336;
      LinearLayout tagLayout = rootView.findViewById(2131232336);
      if (tagLayout == null) {
        break missingId;
      }

      id = 2131232337;
      TextView subtitleText = rootView.findViewById(2131232337);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131232338;
      TextView actionText = rootView.findViewById(2131232338);
      if (actionText == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so if the root is the wrong type a
      // missing child is still reported first. contentLayout and rootView end up as the same
      // object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new HolderGameDetailOpenServerRemindMeAiGameItemBinding((ConstraintLayout) rootView,
          discountLabel, iconImage, titleText, tagLayout, subtitleText, actionText, contentLayout);
    }
    // The message combines the fixed prefix with the resource name of the ID that failed, and no
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
