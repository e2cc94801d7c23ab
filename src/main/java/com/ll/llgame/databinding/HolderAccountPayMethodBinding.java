/*
 * Holds typed references to the views of a pay-method row so callers can reach them without
 * repeated lookups. The static bind method is the entry point. It resolves each child view by id
 * from a row that is already inflated, checks it, and passes the results to the constructor, which
 * assigns the final fields. getRoot returns the same row view that bind received, cast to
 * LinearLayout. If a required child is absent, bind throws rather than returning a partial object,
 * so the fields are non-null once bind succeeds.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.PriceTextView;

public final class HolderAccountPayMethodBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it, so callers attach or recycle the whole row
   * through it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final CheckBox checkBoxFirst;

  @NonNull
  public final CheckBox checkBoxSecond;

  @NonNull
  public final CheckBox checkBoxThird;

  @NonNull
  public final View divider;

  @NonNull
  public final PriceTextView priceFirst;

  @NonNull
  public final PriceTextView priceSecond;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final LinearLayout extraLayout;

  /**
   * Assigns the fields from its arguments and does no lookups or checks of its own, so callers
   * that skip bind must supply real views themselves.
   */
  public HolderAccountPayMethodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond,
      @NonNull CheckBox checkBoxFirst, @NonNull CheckBox checkBoxSecond,
      @NonNull CheckBox checkBoxThird, @NonNull View divider, @NonNull ImageView extraImageFirst,
      @NonNull ImageView extraImageSecond, @NonNull PriceTextView priceFirst,
      @NonNull PriceTextView priceSecond, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView descriptionText, @NonNull TextView tagText,
      @NonNull TextView amountText, @NonNull LinearLayout extraLayout) {
    this.rootView = rootView;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.checkBoxFirst = checkBoxFirst;
    this.checkBoxSecond = checkBoxSecond;
    this.checkBoxThird = checkBoxThird;
    this.divider = divider;
    this.priceFirst = priceFirst;
    this.priceSecond = priceSecond;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.tagText = tagText;
    this.amountText = amountText;
    this.extraLayout = extraLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAccountPayMethodBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed. Reaching the return inside the block means all sixteen children
    // were found.
    missingId: {
      id = 2131230833;
      // findViewById searches the row and its descendants. If a view with this id exists but has
      // another type, the assignment fails with a ClassCastException instead of the missing-view
      // error.
      LinearLayout layoutFirst = rootView.findViewById(id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = 2131230834;
      LinearLayout layoutSecond = rootView.findViewById(id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = 2131230835;
      CheckBox checkBoxFirst = rootView.findViewById(id);
      if (checkBoxFirst == null) {
        break missingId;
      }

      id = 2131230836;
      CheckBox checkBoxSecond = rootView.findViewById(id);
      if (checkBoxSecond == null) {
        break missingId;
      }

      id = 2131230837;
      CheckBox checkBoxThird = rootView.findViewById(id);
      if (checkBoxThird == null) {
        break missingId;
      }

      id = 2131230838;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131230839;
      // The two image views are also required: a row lacking either one makes bind throw.
      ImageView extraImageFirst = rootView.findViewById(id);
      if (extraImageFirst == null) {
        break missingId;
      }

      id = 2131230840;
      ImageView extraImageSecond = rootView.findViewById(id);
      if (extraImageSecond == null) {
        break missingId;
      }

      id = 2131230841;
      PriceTextView priceFirst = rootView.findViewById(id);
      if (priceFirst == null) {
        break missingId;
      }

      id = 2131230842;
      PriceTextView priceSecond = rootView.findViewById(id);
      if (priceSecond == null) {
        break missingId;
      }

      id = 2131230843;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131230844;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131230845;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131230846;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = 2131230847;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131230848;
      LinearLayout extraLayout = rootView.findViewById(id);
      if (extraLayout == null) {
        break missingId;
      }

      // The cast requires the row's top-level view to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new HolderAccountPayMethodBinding((LinearLayout) rootView, layoutFirst, layoutSecond,
          checkBoxFirst, checkBoxSecond, checkBoxThird, divider, extraImageFirst, extraImageSecond,
          priceFirst, priceSecond, titleText, subtitleText, descriptionText, tagText, amountText,
          extraLayout);
    }
    // Reached only through a break, so id is the first id in lookup order that was not found, and
    // getResourceName turns it into a readable name. For example, if layoutFirst is present but
    // layoutSecond is not, the message names layoutSecond's id and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
