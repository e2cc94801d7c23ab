/*
 * Binds a counter-offer list row whose ConstraintLayout root holds three text views. bind checks
 * nameText, priceText and timeText in that order and reports the first one that is missing.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

public final class HolderCounterOfferListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  public HolderCounterOfferListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameText, @NonNull TextView priceText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCounterOfferListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // statusText is read from the view with id timeText. Renaming either id in the layout
      // changes which view this field points to.
      id = R.id.timeText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three lookups succeed. A wrong root type
      // is therefore reported only when all the ids exist.
      return new HolderCounterOfferListItemBinding((ConstraintLayout) rootView, nameText, priceText,
          statusText);
    }
    // getResourceName turns the failing numeric id into its package:id/name form for the message,
    // for example the timeText entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
