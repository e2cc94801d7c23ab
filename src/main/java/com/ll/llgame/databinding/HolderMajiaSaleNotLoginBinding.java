/*
 * Binds a LinearLayout holding a title text and a tip text. bind finds the two views in order and
 * throws a NullPointerException naming the first absent id. Otherwise it casts the root and stores
 * all three references.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderMajiaSaleNotLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView majiaSaleTipsTxt;

  public HolderMajiaSaleNotLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull TextView majiaSaleTipsTxt) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.majiaSaleTipsTxt = majiaSaleTipsTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMajiaSaleNotLoginBinding bind(@NonNull View rootView) {
    // Declared outside the block so the id of the failed lookup survives the break.
    int id;
    missingId: {
      // The views are looked up in this order. If both are missing, only titleText's id is
      // reported.
      id = 2131232610;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131232611;
      TextView majiaSaleTipsTxt = rootView.findViewById(id);
      if (majiaSaleTipsTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after both
      // lookups succeed.
      return new HolderMajiaSaleNotLoginBinding((LinearLayout) rootView, titleText,
          majiaSaleTipsTxt);
    }
    // The id left in place by the break is turned into a resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
