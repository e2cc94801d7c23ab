/*
 * Binds the price-protection introduction dialog layout, a LinearLayout root holding a discount
 * report view, a title and an ExWebView. The inflate overloads produce the view tree and pass it
 * to bind. bind looks up the report view, casts the root, and then looks up the title and the web
 * view, stopping at the first missing one. The root also serves as contentLayout, so both fields
 * refer to one object.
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

import com.ll.llgame.module.game_detail.widget.GameDetailDiscountReportView;
import com.ll.llgame.view.widget.ExWebView;

public final class GameDetailDialogPriceProtectIntroductionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final GameDetailDiscountReportView discountReportView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ExWebView webView;

  /**
   * Note the argument order: the discount report view comes before contentLayout, matching bind's
   * lookup order rather than the order of the fields.
   */
  public GameDetailDialogPriceProtectIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull GameDetailDiscountReportView discountReportView,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
      @NonNull ExWebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.discountReportView = discountReportView;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailDialogPriceProtectIntroductionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailDialogPriceProtectIntroductionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427519, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailDialogPriceProtectIntroductionBinding bind(@NonNull View rootView) {
    // On a missing view, the exception names the id looked up last.
    int id;
    missingId: {
      id = 2131231498;
      GameDetailDiscountReportView discountReportView =
          (GameDetailDiscountReportView) rootView.findViewById(id);
      if (discountReportView == null) {
        break missingId;
      }

      // Cast after the first lookup, so a non-LinearLayout root is only detected once the report
      // view exists.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131231500;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131231501;
      ExWebView webView = (ExWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // contentLayout is passed for both the root and content positions, which makes getRoot() and
      // contentLayout the same view.
      return new GameDetailDialogPriceProtectIntroductionBinding(contentLayout,
          discountReportView, contentLayout, titleText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
