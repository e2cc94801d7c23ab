/*
 * Binds the title, value, date and description views of a voucher detail row rooted at a
 * RelativeLayout. bind resolves them in that order and throws with the name of the first one it
 * cannot find. Otherwise it returns a binding whose getRoot is the row view passed in.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderAutoVoucherDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  public HolderAutoVoucherDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleText, @NonNull TextView valueText, @NonNull TextView dateText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAutoVoucherDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = 2131231329;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Lookups run strictly in sequence, so a missing title is reported even when later views are
      // also absent; only the first gap ever appears in the message.
      id = 2131231331;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131231332;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131231333;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      // The cast requires the row root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new HolderAutoVoucherDetailBinding((RelativeLayout) rootView, titleText, valueText,
          dateText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
