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
import com.ll.llgame.module.game_detail.widget.GameDetailRebateView;

/**
 * View binding of holder_community_post_rebate (a rebate-activity post row).
 */
public final class HolderCommunityPostRebateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final GameDetailRebateView rebateView;

  @NonNull
  public final TextView tvTag;

  private HolderCommunityPostRebateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot, @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutContent, @NonNull TextView tvTitle, @NonNull TextView tvSummary, @NonNull GameDetailRebateView rebateView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.layoutHeader = layoutHeader;
    this.layoutContent = layoutContent;
    this.tvTitle = tvTitle;
    this.tvSummary = tvSummary;
    this.rebateView = rebateView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCommunityPostRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCommunityPostRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_community_post_rebate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCommunityPostRebateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.post_rebate_avatar;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.post_rebate_name;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.post_rebate_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.post_rebate_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.rebate_view;
      GameDetailRebateView rebateView = rootView.findViewById(id);
      if (rebateView == null) {
        break missingId;
      }

      id = R.id.post_rebate_link;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new HolderCommunityPostRebateBinding((LinearLayout) rootView, layoutRoot, layoutHeader, layoutContent, tvTitle, tvSummary, rebateView, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
