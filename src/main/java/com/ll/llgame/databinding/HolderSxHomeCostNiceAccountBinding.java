/*
 * Holds a LinearLayout root and twelve child views arranged as a left set and a right set. Each
 * set has an icon, a CardView, an inner LinearLayout, a title, a price and a subtitle, so a row
 * showing two items side by side can fill both halves through fields. bind looks all twelve up by
 * ID, taking each left view just before its right counterpart. The first absent view ends the
 * search, and its resource name goes into the thrown exception. Only a complete set of twelve
 * produces a binding.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.PriceTextView;

public final class HolderSxHomeCostNiceAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Fields come in Left/Right pairs of each kind; code filling one half should use the matching
   * side of every pair so the two items do not mix.
   */
  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final CardView cardLeft;

  @NonNull
  public final CardView cardRight;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final TextView titleLeft;

  @NonNull
  public final TextView titleRight;

  @NonNull
  public final PriceTextView priceLeft;

  @NonNull
  public final PriceTextView priceRight;

  @NonNull
  public final TextView subtitleLeft;

  @NonNull
  public final TextView subtitleRight;

  /**
   * Takes thirteen views: the root, then each pair with left before right. bind passes them in
   * exactly this order, so any change to these parameters must be mirrored in its constructor
   * call.
   */
  public HolderSxHomeCostNiceAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconLeft, @NonNull ImageView iconRight, @NonNull CardView cardLeft,
      @NonNull CardView cardRight, @NonNull LinearLayout layoutLeft,
      @NonNull LinearLayout layoutRight, @NonNull TextView titleLeft,
      @NonNull TextView titleRight, @NonNull PriceTextView priceLeft,
      @NonNull PriceTextView priceRight, @NonNull TextView subtitleLeft,
      @NonNull TextView subtitleRight) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.cardLeft = cardLeft;
    this.cardRight = cardRight;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
    this.priceLeft = priceLeft;
    this.priceRight = priceRight;
    this.subtitleLeft = subtitleLeft;
    this.subtitleRight = subtitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSxHomeCostNiceAccountBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, so a layout missing several views
      // reports only the first one in this sequence.
      id = 2131231128;
      ImageView iconLeft = (ImageView) rootView.findViewById(id);
      if (iconLeft == null) {
        break missingId;
      }

      id = 2131231129;
      ImageView iconRight = (ImageView) rootView.findViewById(id);
      if (iconRight == null) {
        break missingId;
      }

      id = 2131231311;
      // Each result is cast to its field's class; a view present under this ID but of another
      // class throws ClassCastException, which is not converted into the missing-view message.
      CardView cardLeft = (CardView) rootView.findViewById(id);
      if (cardLeft == null) {
        break missingId;
      }

      id = 2131231312;
      CardView cardRight = (CardView) rootView.findViewById(id);
      if (cardRight == null) {
        break missingId;
      }

      id = 2131231997;
      LinearLayout layoutLeft = (LinearLayout) rootView.findViewById(id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = 2131231998;
      LinearLayout layoutRight = (LinearLayout) rootView.findViewById(id);
      if (layoutRight == null) {
        break missingId;
      }

      id = 2131232868;
      TextView titleLeft = (TextView) rootView.findViewById(id);
      if (titleLeft == null) {
        break missingId;
      }

      id = 2131232869;
      TextView titleRight = (TextView) rootView.findViewById(id);
      if (titleRight == null) {
        break missingId;
      }

      id = 2131232872;
      // The layout must declare a PriceTextView, or a subclass of it, under this ID for the cast
      // to succeed.
      PriceTextView priceLeft = (PriceTextView) rootView.findViewById(id);
      if (priceLeft == null) {
        break missingId;
      }

      id = 2131232873;
      PriceTextView priceRight = (PriceTextView) rootView.findViewById(id);
      if (priceRight == null) {
        break missingId;
      }

      id = 2131232931;
      TextView subtitleLeft = (TextView) rootView.findViewById(id);
      if (subtitleLeft == null) {
        break missingId;
      }

      id = 2131232932;
      TextView subtitleRight = (TextView) rootView.findViewById(id);
      if (subtitleRight == null) {
        break missingId;
      }

      // Reaching this line means every one of the twelve lookups returned a non-null view.
      return new HolderSxHomeCostNiceAccountBinding((LinearLayout) rootView, iconLeft, iconRight,
          cardLeft, cardRight, layoutLeft, layoutRight, titleLeft, titleRight, priceLeft,
          priceRight, subtitleLeft, subtitleRight);
    }
    // Only reached through a break, so id is always the ID whose lookup returned null, never one
    // that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
