/*
 * Binds the views of the voucher support game layout. The two inflate overloads create the view
 * tree from R.layout.holder_recycle_voucher_support_game and hand it to bind. bind finds five
 * children by R.id constants and builds the binding. The constructor is private, so instances come
 * only from bind, directly or through inflate.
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

/** View binding of layout holder_recycle_voucher_support_game (fields named as its users read them). */
public final class HolderRecycleVoucherSupportGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout lowDiscountSupportGame;

  @NonNull
  public final LinearLayout commonSupportGame;

  @NonNull
  public final LinearLayout coolSupportGame;

  private HolderRecycleVoucherSupportGameBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView nameText, @NonNull LinearLayout lowDiscountSupportGame, @NonNull LinearLayout commonSupportGame, @NonNull LinearLayout coolSupportGame) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.nameText = nameText;
    this.lowDiscountSupportGame = lowDiscountSupportGame;
    this.commonSupportGame = commonSupportGame;
    this.coolSupportGame = coolSupportGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere and the XML root's layout
   * params have no parent type to resolve against.
   */
  @NonNull
  public static HolderRecycleVoucherSupportGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and when attachToParent is true the root is added
   * by hand afterwards. This keeps the inflated root, not the parent, as the value passed to bind,
   * because LayoutInflater.inflate returns the parent when it attaches itself. Passing parent
   * still lets the root's layout params be built for that parent's type.
   */
  @NonNull
  public static HolderRecycleVoucherSupportGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_recycle_voucher_support_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five children in a fixed order: title, name, then the low discount, common and cool
   * layouts. The first missing one ends the search and its resource name is put in the exception.
   */
  @NonNull
  public static HolderRecycleVoucherSupportGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.low_discount_support_game;
      LinearLayout lowDiscountSupportGame = rootView.findViewById(id);
      if (lowDiscountSupportGame == null) {
        break missingId;
      }
      id = R.id.common_support_game;
      LinearLayout commonSupportGame = rootView.findViewById(id);
      if (commonSupportGame == null) {
        break missingId;
      }
      id = R.id.cool_support_game;
      LinearLayout coolSupportGame = rootView.findViewById(id);
      if (coolSupportGame == null) {
        break missingId;
      }
      // Reached only when all five lookups found a view. The cast requires the root to be a
      // LinearLayout.
      return new HolderRecycleVoucherSupportGameBinding((LinearLayout) rootView, titleText, nameText, lowDiscountSupportGame, commonSupportGame, coolSupportGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
