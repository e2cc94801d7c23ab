/*
 * Binds a sale record item whose root is a FrameLayout. bind makes eighteen child lookups: title
 * and subtitle, an info layout, price, original price, a badge image, count, a divider, an action
 * layout, a label, a normal and a gray icon, a date and time container, date, time, status, a
 * PriceTextView and an extra text. It looks them up one by one in ascending id order and builds
 * the binding only when every lookup succeeds. On the first failure it throws a
 * NullPointerException naming that id. The constructor takes the same views directly without any
 * lookup.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.view.widget.PriceTextView;

public final class HolderSaleRecordItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView countText;

  /**
   * Declared as plain View, so any view class at its id satisfies the lookup and no cast can fail
   * there.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final TextView labelText;

  /**
   * recordItemIcon and recordItemGrayIcon sit at different ids, and a row must contain both or
   * bind fails.
   */
  @NonNull
  public final CommonImageView recordItemIcon;

  @NonNull
  public final CommonImageView recordItemGrayIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  /**
   * Differs from priceText: this field is the app's PriceTextView, so the view at its id must be
   * that class, while priceText accepts any TextView.
   */
  @NonNull
  public final PriceTextView priceView;

  @NonNull
  public final TextView extraText;

  /**
   * Takes the nineteen views in bind's lookup order, root first. Nothing here checks them at
   * runtime, so direct callers must pass views from one tree.
   */
  public HolderSaleRecordItemBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout infoLayout,
      @NonNull TextView priceText, @NonNull TextView originalPriceText,
      @NonNull ImageView badgeImage, @NonNull TextView countText, @NonNull View divider,
      @NonNull RelativeLayout actionLayout, @NonNull TextView labelText,
      @NonNull CommonImageView recordItemIcon, @NonNull CommonImageView recordItemGrayIcon,
      @NonNull FrameLayout dateTimeLayout, @NonNull TextView dateText, @NonNull TextView timeText,
      @NonNull TextView statusText, @NonNull PriceTextView priceView,
      @NonNull TextView extraText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.infoLayout = infoLayout;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.badgeImage = badgeImage;
    this.countText = countText;
    this.divider = divider;
    this.actionLayout = actionLayout;
    this.labelText = labelText;
    this.recordItemIcon = recordItemIcon;
    this.recordItemGrayIcon = recordItemGrayIcon;
    this.dateText = dateText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.priceView = priceView;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The eighteen checks run in sequence. A row missing only its extra text runs all eighteen
   * lookups before failing, while one missing its title stops after the first lookup.
   */
  @NonNull
  public static HolderSaleRecordItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131232484;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131232485;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131232486;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131232487;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131232488;
      TextView originalPriceText = rootView.findViewById(id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = 2131232489;
      ImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131232490;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = 2131232491;
      // Assigned to View, so this lookup accepts any view type at the id and fails only when
      // nothing is found.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131232492;
      RelativeLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131232493;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131232494;
      CommonImageView recordItemIcon = rootView.findViewById(id);
      if (recordItemIcon == null) {
        break missingId;
      }

      id = 2131232495;
      CommonImageView recordItemGrayIcon = rootView.findViewById(id);
      if (recordItemGrayIcon == null) {
        break missingId;
      }

      id = 2131232496;
      // Required to be a FrameLayout. A different container class at this id throws
      // ClassCastException at this assignment instead of the NullPointerException below.
      FrameLayout dateTimeLayout = rootView.findViewById(id);
      if (dateTimeLayout == null) {
        break missingId;
      }

      id = 2131232497;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131232498;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131232499;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131232500;
      // The assignment casts to PriceTextView. A plain TextView at this id passes the null check's
      // precondition but fails with ClassCastException here.
      PriceTextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = 2131232501;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups. The root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new HolderSaleRecordItemBinding((FrameLayout) rootView, titleText, subtitleText,
          infoLayout, priceText, originalPriceText, badgeImage, countText, divider, actionLayout,
          labelText, recordItemIcon, recordItemGrayIcon, dateTimeLayout, dateText, timeText, statusText,
          priceView, extraText);
    }
    // Resolves the id from the failed step into a resource name, so the message points at the
    // first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
