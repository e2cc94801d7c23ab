/*
 * Binds the discount dialog layout, a LinearLayout root with price, title and discount TextViews
 * plus a GameDetailDiscountReportView. inflate creates the tree and calls bind. bind resolves four
 * ids in sequence, mixing numeric literals with an R.id constant, and constructs the binding only
 * when all four are non-null. A missing view ends in a NullPointerException whose message carries
 * the resource name of that id.
 */
package com.ll.llgame.databinding;

import com.ll.llgame.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.game_detail.widget.GameDetailDiscountReportView;

public final class GameDetailDiscountDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final GameDetailDiscountReportView discountReportView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments follow bind's lookup order (price, report, title, discount), not the field order;
   * passing them in field order would silently swap TextViews of the same type.
   */
  public GameDetailDiscountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView priceText, @NonNull GameDetailDiscountReportView discountReportView,
      @NonNull TextView titleText, @NonNull TextView discountText) {
    this.rootView = rootView;
    this.discountText = discountText;
    this.discountReportView = discountReportView;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailDiscountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailDiscountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; the view is added with addView only if
    // attachToParent is true.
    View root = inflater.inflate(2131427520, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailDiscountDialogBinding bind(@NonNull View rootView) {
    // On a missing view, the exception names the id looked up last.
    int id;
    missingId: {
      id = 2131231502;
      TextView priceText = (TextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131231503;
      GameDetailDiscountReportView discountReportView =
          (GameDetailDiscountReportView) rootView.findViewById(id);
      if (discountReportView == null) {
        break missingId;
      }

      id = 2131231504;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // This lookup uses the generic findViewById, whose return type is inferred from the TextView
      // variable, so no cast is written; a view of another type still fails with
      // ClassCastException at the assignment.
      id = R.id.discount_text;
      TextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new GameDetailDiscountDialogBinding((LinearLayout) rootView, priceText,
          discountReportView, titleText, discountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
