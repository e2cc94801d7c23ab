/*
 * Wraps a LinearLayout pay-type row, exposing its type and amount text views once bind has found
 * both under the given root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

public final class HolderConsumerItemPayTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView amountText;

  public HolderConsumerItemPayTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView typeText, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.typeText = typeText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderConsumerItemPayTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.typeText;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The amountText field is filled from the view whose id is payAmountText, not amountText.
      id = R.id.payAmountText;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      return new HolderConsumerItemPayTypeBinding((LinearLayout) rootView, typeText, amountText);
    }
    // id holds whichever of the two lookups failed first, since typeText is checked before
    // payAmountText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
