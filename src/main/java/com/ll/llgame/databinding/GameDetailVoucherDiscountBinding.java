/*
 * Binds a voucher discount section whose root is a LinearLayout. inflate builds the layout and
 * passes the root to bind, which finds the list layout, title, pager, tips text and indicator
 * layout by id in that order. bind throws a NullPointerException naming the first of these that is
 * absent. The first three ids are literals and the last two come by name from the app's R class.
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
import androidx.viewpager2.widget.ViewPager2;

public final class GameDetailVoucherDiscountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView discountTipsText;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 voucherPager;

  /**
   * The parameters follow bind's lookup order: listLayout, titleText and voucherPager first, then
   * discountTipsText and indicatorLayout.
   */
  public GameDetailVoucherDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listLayout, @NonNull TextView titleText,
      @NonNull ViewPager2 voucherPager, @NonNull TextView discountTipsText, @NonNull LinearLayout indicatorLayout) {
    this.rootView = rootView;
    this.discountTipsText = discountTipsText;
    this.indicatorLayout = indicatorLayout;
    this.listLayout = listLayout;
    this.titleText = titleText;
    this.voucherPager = voucherPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailVoucherDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailVoucherDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned. The parent is used only for
    // layout params.
    View root = inflater.inflate(2131427528, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailVoucherDiscountBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = 2131231543;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131231545;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131231546;
      // The result is cast to ViewPager2 on assignment. Another view class under this id throws
      // ClassCastException rather than reaching the missing-view error.
      ViewPager2 voucherPager = rootView.findViewById(id);
      if (voucherPager == null) {
        break missingId;
      }

      // Named R.id constants from here on, so a removed id fails at compile time rather than in
      // this check.
      id = R.id.discount_tips_text;

      TextView discountTipsText = rootView.findViewById(id);

      if (discountTipsText == null) {

        break missingId;

      }


      id = R.id.indicator_layout;

      LinearLayout indicatorLayout = rootView.findViewById(id);

      if (indicatorLayout == null) {

        break missingId;

      }


      // The root is cast to LinearLayout only after all five children are found.
      return new GameDetailVoucherDiscountBinding((LinearLayout) rootView, listLayout, titleText,
          voucherPager, discountTipsText, indicatorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
