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

/**
 * View binding of view_community_post_vip_price (the VIP price table of a post: level and amount columns, and the mark that more rows follow).
 */
public final class ViewCommunityPostVipPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tableLayout;

  @NonNull
  public final LinearLayout firstColumn;

  @NonNull
  public final LinearLayout secondColumn;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreText;

  private ViewCommunityPostVipPriceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tableLayout, @NonNull LinearLayout firstColumn, @NonNull LinearLayout secondColumn, @NonNull LinearLayout moreLayout, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.tableLayout = tableLayout;
    this.firstColumn = firstColumn;
    this.secondColumn = secondColumn;
    this.moreLayout = moreLayout;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityPostVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommunityPostVipPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_community_post_vip_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunityPostVipPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vip_price_table_layout;
      LinearLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.vip_price_first_column;
      LinearLayout firstColumn = rootView.findViewById(id);
      if (firstColumn == null) {
        break missingId;
      }

      id = R.id.vip_price_second_column;
      LinearLayout secondColumn = rootView.findViewById(id);
      if (secondColumn == null) {
        break missingId;
      }

      id = R.id.vip_price_more_layout;
      LinearLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.vip_price_more_text;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      return new ViewCommunityPostVipPriceBinding((LinearLayout) rootView, tableLayout, firstColumn, secondColumn, moreLayout, moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
