/*
 * Binds the mine_info_item layout: a ConstraintLayout root with an ImageView icon, a PriceTextView
 * price and a TextView label. bind resolves these in that order by literal id and throws a
 * NullPointerException naming the first one missing. inflate creates the tree, optionally attaches
 * it, then calls bind, so both entry points yield a checked binding.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.PriceTextView;

public final class MineInfoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final PriceTextView price;

  @NonNull
  public final TextView label;

  public MineInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull PriceTextView price, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.price = price;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_info_item, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added here through
    // parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineInfoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = 2131232119;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131232120;
      // findViewById is generic, so a view of another class under this id still compiles but fails
      // with ClassCastException at this assignment instead of reaching the null check.
      PriceTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = 2131232121;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new MineInfoItemBinding((ConstraintLayout) rootView, icon, price, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
