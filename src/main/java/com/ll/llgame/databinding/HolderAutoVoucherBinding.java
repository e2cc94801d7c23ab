/*
 * Binds the views of a voucher card whose root is a FrameLayout. bind looks up six children in a
 * fixed order and stops at the first one that is absent, throwing an exception that carries its
 * resource name. When all six are found, the constructor assigns the name, code, price, expiry and
 * status fields, and getRoot returns the card itself.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.PriceTextView;

public final class HolderAutoVoucherBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final PriceTextView priceText;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final TextView statusText;

  /**
   * Only assigns fields from its arguments; it performs no lookups, so all checking happens in
   * bind.
   */
  public HolderAutoVoucherBinding(@NonNull FrameLayout rootView, @NonNull TextView nameText,
      @NonNull TextView codeText, @NonNull PriceTextView priceText, @NonNull TextView expireText,
      @NonNull TextView statusText, @NonNull ImageView extraImage) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.codeText = codeText;
    this.priceText = priceText;
    this.expireText = expireText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAutoVoucherBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = 2131231029;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131231030;
      TextView codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      id = 2131231031;
      PriceTextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131231032;
      TextView expireText = rootView.findViewById(id);
      if (expireText == null) {
        break missingId;
      }

      id = 2131231033;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The image view is required too: a card without it makes bind throw even when every text
      // view was found.
      id = 2131231034;
      ImageView extraImage = rootView.findViewById(id);
      if (extraImage == null) {
        break missingId;
      }

      return new HolderAutoVoucherBinding((FrameLayout) rootView, nameText, codeText, priceText,
          expireText, statusText, extraImage);
    }
    // id here is the failing lookup. For example, a card missing only the status view reports that
    // id, because the lookups before it succeeded and the ones after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
