/*
 * Binds an income-history row on a RelativeLayout root to its title, time and amount text views.
 * bind checks the three ids in order and throws with the first missing one.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

public final class HolderExchangeIncomeHistoryItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView amountText;

  public HolderExchangeIncomeHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleText, @NonNull TextView timeText, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.timeText = timeText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderExchangeIncomeHistoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // titleText is taken from the view with id incomeTitleText.
      id = R.id.incomeTitleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the bound layout's root is another
      // type.
      return new HolderExchangeIncomeHistoryItemBinding((RelativeLayout) rootView, titleText,
          timeText, amountText);
    }
    // If only amountText is missing, id equals R.id.amountText here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
