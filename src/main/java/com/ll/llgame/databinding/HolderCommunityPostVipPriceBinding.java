/*
 * Gives typed access to the views of a community post row that shows a VIP price block, built by
 * bind from a root view that has already been inflated. bind looks up each child by id in a fixed
 * order and stops at the first one findViewById cannot find. It then throws a NullPointerException
 * carrying that id's resource name. The constructor runs only once every lookup succeeds, so each
 * public field and getRoot refer to views that were actually found under that root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.view.widget.CollapsibleTextView;

public final class HolderCommunityPostVipPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CollapsibleTextView contentText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final CommonImageView coverImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView amountText;

  /**
   * The constructor takes eleven views but stores nine. layoutContent and labelLayout still have
   * to exist in the layout, because bind checks them before it reaches this call.
   */
  public HolderCommunityPostVipPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollapsibleTextView contentText, @NonNull ConstraintLayout layoutContent,
      @NonNull TextView labelText, @NonNull CommonImageView coverImage,
      @NonNull LinearLayout labelLayout, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout priceLayout, @NonNull ImageView iconImage,
      @NonNull ImageView arrowImage, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.labelText = labelText;
    this.coverImage = coverImage;
    this.subtitleText = subtitleText;
    this.priceLayout = priceLayout;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCommunityPostVipPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below, with id
    // still holding the view just tried. Reaching the return inside the block skips that error
    // code entirely.
    missingId: {
      id = R.id.contentText;
      CollapsibleTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.vipContentLayout;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.coverImage;
      CommonImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.labelLayout;
      LinearLayout labelLayout = rootView.findViewById(id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.vipSubtitleText;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      ConstraintLayout priceLayout = (ConstraintLayout) rootView;

      id = R.id.vipIconImage;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.vipAmountText;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, so callers
      // must pass the root of the matching layout and not some other view.
      return new HolderCommunityPostVipPriceBinding((ConstraintLayout) rootView, contentText,
          layoutContent, labelText, coverImage, labelLayout, subtitleText, priceLayout, iconImage,
          arrowImage, amountText);
    }
    // Example: if every view up to arrowImage is found but vipAmountText is missing, id still
    // equals R.id.vipAmountText here. The exception message then ends with that entry's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
