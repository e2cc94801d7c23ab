/*
 * Binds a child row of an account-for-sale list with a LinearLayout root. bind checks seven ids in
 * order: the name text, an icon container, the icon, the count text,
 * holderAccountForSaleCanGetMax, a logs layout and an info layout. It constructs the binding once
 * all are present. The first absence ends the search with a NullPointerException naming that id.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;

public final class HolderSaleAllChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView holderAccountForSaleName;

  @NonNull
  public final CommonImageView holderAccountForSaleIcon;

  @NonNull
  public final TextView holderAccountForSaleCount;

  @NonNull
  public final TextView holderAccountForSaleCanGetMax;

  @NonNull
  public final LinearLayout holderAccountForSaleLogs;

  /**
   * Takes the views in bind's lookup order and stores them without checking, so a direct caller is
   * responsible for passing views from one tree.
   */
  public HolderSaleAllChildBinding(@NonNull LinearLayout rootView, @NonNull TextView holderAccountForSaleName,
      @NonNull LinearLayout iconLayout, @NonNull CommonImageView holderAccountForSaleIcon,
      @NonNull TextView holderAccountForSaleCount, @NonNull TextView holderAccountForSaleCanGetMax,
      @NonNull LinearLayout holderAccountForSaleLogs, @NonNull LinearLayout infoLayout) {
    this.rootView = rootView;
    this.holderAccountForSaleName = holderAccountForSaleName;
    this.holderAccountForSaleIcon = holderAccountForSaleIcon;
    this.holderAccountForSaleCount = holderAccountForSaleCount;
    this.holderAccountForSaleCanGetMax = holderAccountForSaleCanGetMax;
    this.holderAccountForSaleLogs = holderAccountForSaleLogs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The first five ids are consecutive and the last two form a separate pair. The order only
   * decides which id is reported when several views are missing: a row lacking both the count text
   * and the logs layout reports the count id.
   */
  @NonNull
  public static HolderSaleAllChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131231670;
      TextView holderAccountForSaleName = rootView.findViewById(id);
      if (holderAccountForSaleName == null) {
        break missingId;
      }

      id = 2131231671;
      LinearLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = 2131231672;
      CommonImageView holderAccountForSaleIcon = rootView.findViewById(id);
      if (holderAccountForSaleIcon == null) {
        break missingId;
      }

      id = 2131231673;
      TextView holderAccountForSaleCount = rootView.findViewById(id);
      if (holderAccountForSaleCount == null) {
        break missingId;
      }

      id = 2131231674;
      TextView holderAccountForSaleCanGetMax = rootView.findViewById(id);
      if (holderAccountForSaleCanGetMax == null) {
        break missingId;
      }

      id = 2131232608;
      LinearLayout holderAccountForSaleLogs = rootView.findViewById(id);
      if (holderAccountForSaleLogs == null) {
        break missingId;
      }

      id = 2131232609;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new HolderSaleAllChildBinding((LinearLayout) rootView, holderAccountForSaleName, iconLayout,
          holderAccountForSaleIcon, holderAccountForSaleCount, holderAccountForSaleCanGetMax, holderAccountForSaleLogs, infoLayout);
    }
    // id still holds the value of the step that broke out, so its resource name identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
