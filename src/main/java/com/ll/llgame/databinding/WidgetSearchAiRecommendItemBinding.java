/*
 * Binds the AI search-recommendation item layout, whose root is a LinearLayout, to three required
 * children: a DiscountLabelView, a CommonImageView and a TextView. The class has no inflate
 * method, so callers inflate widget_search_ai_recommend_item themselves and pass the resulting
 * root to bind. bind then throws a NullPointerException naming the first id it cannot find.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

/**
 * {@link ViewBinding} for {@code layout/widget_search_ai_recommend_item}.
 */
public final class WidgetSearchAiRecommendItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DiscountLabelView detailSearchDiscount;

  @NonNull
  public final CommonImageView detailSearchGameIcon;

  @NonNull
  public final TextView detailSearchGameName;

  /**
   * Arguments are stored unchecked, in the order bind passes them. Each has a distinct type, so
   * the compiler rejects a swapped call.
   */
  public WidgetSearchAiRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull DiscountLabelView detailSearchDiscount,
      @NonNull CommonImageView detailSearchGameIcon, @NonNull TextView detailSearchGameName) {
    this.rootView = rootView;
    this.detailSearchDiscount = detailSearchDiscount;
    this.detailSearchGameIcon = detailSearchGameIcon;
    this.detailSearchGameName = detailSearchGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchAiRecommendItemBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself. A root that is not a
      // ViewGroup yields null, so it fails at this first id.
      id = R.id.detail_search_discount;
      DiscountLabelView detailSearchDiscount = ViewBindings.findChildViewById(rootView, id);
      if (detailSearchDiscount == null) {
        break missingId;
      }

      id = R.id.detail_search_game_icon;
      CommonImageView detailSearchGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailSearchGameIcon == null) {
        break missingId;
      }

      id = R.id.detail_search_game_name;
      TextView detailSearchGameName = ViewBindings.findChildViewById(rootView, id);
      if (detailSearchGameName == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; otherwise a
      // ClassCastException follows the successful lookups.
      return new WidgetSearchAiRecommendItemBinding((LinearLayout) rootView, detailSearchDiscount,
          detailSearchGameIcon, detailSearchGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
