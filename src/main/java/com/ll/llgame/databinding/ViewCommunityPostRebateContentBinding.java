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
 * View binding of view_community_post_rebate_content (the first two rebates of a rebate post).
 */
public final class ViewCommunityPostRebateContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstRebateLayout;

  @NonNull
  public final TextView firstRebateName;

  @NonNull
  public final TextView firstRebateContent;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout secondRebateLayout;

  @NonNull
  public final TextView secondRebateName;

  @NonNull
  public final TextView secondRebateContent;

  private ViewCommunityPostRebateContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstRebateLayout, @NonNull TextView firstRebateName, @NonNull TextView firstRebateContent, @NonNull View divider, @NonNull LinearLayout secondRebateLayout, @NonNull TextView secondRebateName, @NonNull TextView secondRebateContent) {
    this.rootView = rootView;
    this.firstRebateLayout = firstRebateLayout;
    this.firstRebateName = firstRebateName;
    this.firstRebateContent = firstRebateContent;
    this.divider = divider;
    this.secondRebateLayout = secondRebateLayout;
    this.secondRebateName = secondRebateName;
    this.secondRebateContent = secondRebateContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityPostRebateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommunityPostRebateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_community_post_rebate_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunityPostRebateContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_rebate_layout;
      LinearLayout firstRebateLayout = rootView.findViewById(id);
      if (firstRebateLayout == null) {
        break missingId;
      }

      id = R.id.first_rebate_name;
      TextView firstRebateName = rootView.findViewById(id);
      if (firstRebateName == null) {
        break missingId;
      }

      id = R.id.first_rebate_content;
      TextView firstRebateContent = rootView.findViewById(id);
      if (firstRebateContent == null) {
        break missingId;
      }

      id = R.id.divider_rebate;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.second_rebate_layout;
      LinearLayout secondRebateLayout = rootView.findViewById(id);
      if (secondRebateLayout == null) {
        break missingId;
      }

      id = R.id.second_rebate_name;
      TextView secondRebateName = rootView.findViewById(id);
      if (secondRebateName == null) {
        break missingId;
      }

      id = R.id.second_rebate_content;
      TextView secondRebateContent = rootView.findViewById(id);
      if (secondRebateContent == null) {
        break missingId;
      }

      return new ViewCommunityPostRebateContentBinding((LinearLayout) rootView, firstRebateLayout, firstRebateName, firstRebateContent, divider, secondRebateLayout, secondRebateName, secondRebateContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
