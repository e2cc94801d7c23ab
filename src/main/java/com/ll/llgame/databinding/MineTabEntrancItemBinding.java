/*
 * Binds mine_tab_entranc_item, a ConstraintLayout row with an icon ImageView, an arrow ImageView
 * and a label TextView. bind checks icon, arrow and label in that order and raises a
 * NullPointerException naming the first absent id. inflate optionally attaches the root and then
 * funnels into bind, so both paths produce the same checked binding.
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

public final class MineTabEntrancItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView label;

  /**
   * The constructor takes its arguments as given; only bind verifies that each view exists.
   */
  public MineTabEntrancItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView arrow, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.arrow = arrow;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineTabEntrancItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params for that
    // parent type.
    View root = inflater.inflate(R.layout.mine_tab_entranc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineTabEntrancItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = 2131232142;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131232147;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = 2131232149;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new MineTabEntrancItemBinding((ConstraintLayout) rootView, icon, arrow, label);
    }
    // Reached only through a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
