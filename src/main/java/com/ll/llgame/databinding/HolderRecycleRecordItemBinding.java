/*
 * Holds typed references to the views of one recycle record row under a ConstraintLayout root.
 * bind takes an already inflated row, looks up eight child views by id one after another, and
 * returns a binding holding all of them, or throws on the first one absent. The public constructor
 * can also be called directly with views already in hand. getRoot returns the ConstraintLayout
 * given at construction.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;

public final class HolderRecycleRecordItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CommonImageView recycleRecordIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  public HolderRecycleRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull CommonImageView recycleRecordIcon, @NonNull TextView timeText,
      @NonNull TextView statusText, @NonNull TextView priceText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.layout = layout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.recycleRecordIcon = recycleRecordIcon;
    this.timeText = timeText;
    this.statusText = statusText;
    this.priceText = priceText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches rootView and its descendants. The order of the lookups decides which id
   * is reported when several views are missing: with both layout and titleText absent, only the
   * layout id reaches the message.
   */
  @NonNull
  public static HolderRecycleRecordItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131232483;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = 2131232522;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131232524;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131232525;
      CommonImageView recycleRecordIcon = rootView.findViewById(id);
      if (recycleRecordIcon == null) {
        break missingId;
      }

      id = 2131232526;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131232527;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131232528;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131232530;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast needs the root to be a
      // ConstraintLayout and throws ClassCastException otherwise, after every child lookup has
      // already passed.
      return new HolderRecycleRecordItemBinding((ConstraintLayout) rootView, layout, titleText,
          subtitleText, recycleRecordIcon, timeText, statusText, priceText, countText);
    }
    // id still holds the value set just before the failed lookup, so if only subtitleText is
    // absent, the resource name of its id goes into the message. getResourceName throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than a partial binding, so no caller
    // receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
