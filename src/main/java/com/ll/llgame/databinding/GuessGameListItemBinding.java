/*
 * Binds a game list item whose root is a ConstraintLayout, holding the game image, name, price and
 * a discount label. inflate creates the layout and passes the root to bind. bind looks up five
 * views by id, in the order discount layout, discount label, name, image and price, and throws a
 * NullPointerException naming the first one absent. Four of those views are kept in fields, and
 * the root is cast to ConstraintLayout only after every lookup succeeds.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

public final class GuessGameListItemBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. A root of another class throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DiscountLabelView discountLabel;

  @NonNull
  public final CommonImageView gameImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  /**
   * The parameters follow bind's lookup order, in which nameText comes before gameImage, while the
   * fields list gameImage first.
   */
  public GuessGameListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout discountLayout, @NonNull DiscountLabelView discountLabel,
      @NonNull TextView nameText, @NonNull CommonImageView gameImage,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.discountLabel = discountLabel;
    this.gameImage = gameImage;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuessGameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuessGameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is attached below only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(2131427542, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuessGameListItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = 2131231638;
      FrameLayout discountLayout = rootView.findViewById(id);
      if (discountLayout == null) {
        break missingId;
      }

      id = 2131231639;
      // The cast to DiscountLabelView happens at assignment, so a view of another class under this
      // id throws ClassCastException.
      DiscountLabelView discountLabel = rootView.findViewById(id);
      if (discountLabel == null) {
        break missingId;
      }

      id = 2131231640;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131231641;
      // Cast to CommonImageView. A plain ImageView under this id would fail the cast rather than
      // return null.
      CommonImageView gameImage = rootView.findViewById(id);
      if (gameImage == null) {
        break missingId;
      }

      id = 2131231642;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. Only the root cast can still fail after
      // this point.
      return new GuessGameListItemBinding((ConstraintLayout) rootView, discountLayout, discountLabel,
          nameText, gameImage, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
