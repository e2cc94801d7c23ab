/*
 * Binds a recharge-record row whose root is a RelativeLayout, exposing its time, order and amount
 * text views. bind finds the three in that order and throws with the resource name of the first
 * one missing; otherwise getRoot returns the row it was given.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderBillRechargeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView amountText;

  public HolderBillRechargeBinding(@NonNull RelativeLayout rootView, @NonNull TextView timeText,
      @NonNull TextView orderText, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.timeText = timeText;
    this.orderText = orderText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBillRechargeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed check breaks out of this block with id left at the failing lookup, which skips
    // the return and reaches the exception below. For example, a row missing only the amount view
    // reports the amount view's id.
    missingId: {
      id = 2131231690;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131231691;
      TextView orderText = rootView.findViewById(id);
      if (orderText == null) {
        break missingId;
      }

      id = 2131231692;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      return new HolderBillRechargeBinding((RelativeLayout) rootView, timeText, orderText,
          amountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
