package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;

/** View binding of layout holder_recent_h5_game_item. */
public final class HolderRecentH5GameItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonImageView ivGameIcon;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final LinearLayout layoutGameInfo;

  @NonNull
  public final FlowLayout flowTags;

  private HolderRecentH5GameItemBinding(@NonNull LinearLayout rootView, @NonNull CommonImageView ivGameIcon, @NonNull TextView tvGameName, @NonNull LinearLayout layoutGameInfo, @NonNull FlowLayout flowTags) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
    this.layoutGameInfo = layoutGameInfo;
    this.flowTags = flowTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRecentH5GameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRecentH5GameItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_recent_h5_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRecentH5GameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recent_h5_game_icon;
      CommonImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }
      id = R.id.recent_h5_game_name;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }
      id = R.id.recent_h5_game_info;
      LinearLayout layoutGameInfo = rootView.findViewById(id);
      if (layoutGameInfo == null) {
        break missingId;
      }
      id = R.id.recent_h5_game_tags;
      FlowLayout flowTags = rootView.findViewById(id);
      if (flowTags == null) {
        break missingId;
      }
      return new HolderRecentH5GameItemBinding((LinearLayout) rootView, ivGameIcon, tvGameName, layoutGameInfo, flowTags);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
