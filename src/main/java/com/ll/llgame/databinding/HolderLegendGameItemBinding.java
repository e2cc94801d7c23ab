package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.llgame.R;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;

/**
 * One row of the legend ad pop-up's list (holder_legend_game_item): rank, icon, name, tags and
 * the download button.
 */
public final class HolderLegendGameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemRankNum;

  @NonNull
  public final CommonImageView ivGameIcon;

  @NonNull
  public final TextView tvGameItemName;

  @NonNull
  public final FlowLayout tagFlowLayout;

  @NonNull
  public final ImageView ivDownload;

  private HolderLegendGameItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemRankNum, @NonNull CommonImageView ivGameIcon,
      @NonNull TextView tvGameItemName, @NonNull FlowLayout tagFlowLayout,
      @NonNull ImageView ivDownload) {
    this.rootView = rootView;
    this.tvItemRankNum = tvItemRankNum;
    this.ivGameIcon = ivGameIcon;
    this.tvGameItemName = tvGameItemName;
    this.tagFlowLayout = tagFlowLayout;
    this.ivDownload = ivDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLegendGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLegendGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_legend_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLegendGameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_item_rank_num;
      TextView tvItemRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRankNum == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      CommonImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_game_item_name;
      TextView tvGameItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameItemName == null) {
        break missingId;
      }

      id = R.id.tag_flow_layout;
      FlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      return new HolderLegendGameItemBinding((LinearLayout) rootView, tvItemRankNum, ivGameIcon,
          tvGameItemName, tagFlowLayout, ivDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
