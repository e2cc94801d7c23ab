/*
 * Wraps a for-sale child row. inflate builds the holder_account_for_sale_child layout and passes
 * its root to bind, which finds the price, name, count and status TextViews under a LinearLayout
 * root. Callers that already have the inflated view call bind directly. Any absent child stops
 * bind with a NullPointerException naming its resource.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/** View binding of layout holder_account_for_sale_child (fields named as its users read them). */
public final class HolderAccountForSaleChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  /**
   * Private, so an instance can only come from bind, called directly or through inflate.
   */
  private HolderAccountForSaleChildBinding(@NonNull LinearLayout rootView, @NonNull TextView priceText, @NonNull TextView nameText, @NonNull TextView countText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.nameText = nameText;
    this.countText = countText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached and gets no layout params from a container.
   */
  @NonNull
  public static HolderAccountForSaleChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false and attached afterwards. This keeps the
   * returned view the layout root that bind expects, instead of the parent.
   */
  @NonNull
  public static HolderAccountForSaleChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_account_for_sale_child, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order price, name, count, status, and id is updated before each one, so the
   * throw below reports the first absent view.
   */
  @NonNull
  public static HolderAccountForSaleChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.price_text;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }
      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.count_text;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }
      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }
      // The cast runs after all four lookups pass; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new HolderAccountForSaleChildBinding((LinearLayout) rootView, priceText, nameText, countText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
