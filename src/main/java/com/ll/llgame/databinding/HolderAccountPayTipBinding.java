/*
 * Binds the two tip text views of a pay-tip row. bind looks up each one by id in order and throws
 * with the name of the first one missing; otherwise it builds a binding whose getRoot returns the
 * row as a LinearLayout.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderAccountPayTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tipTextFirst;

  @NonNull
  public final TextView tipTextSecond;

  public HolderAccountPayTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tipTextFirst,
      @NonNull TextView tipTextSecond) {
    this.rootView = rootView;
    this.tipTextFirst = tipTextFirst;
    this.tipTextSecond = tipTextSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAccountPayTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break jumps past this block with id still set to the failed lookup, so the exception names
    // that view. For example, a row that has only the first tip text reports the second one's id.
    missingId: {
      id = 2131232833;
      TextView tipTextFirst = rootView.findViewById(id);
      if (tipTextFirst == null) {
        break missingId;
      }

      id = 2131232834;
      TextView tipTextSecond = rootView.findViewById(id);
      if (tipTextSecond == null) {
        break missingId;
      }

      return new HolderAccountPayTipBinding((LinearLayout) rootView, tipTextFirst, tipTextSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
