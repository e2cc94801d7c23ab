package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.RecommendModuleTitle;
import com.ll.llgame.view.video.widget.DKVideoContainer;

/** View binding of layout holder_recommend_module. */
public final class HolderRecommendModuleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecommendModuleTitle moduleHeader;

  @NonNull
  public final DKVideoContainer videoContainer;

  @NonNull
  public final LinearLayout layoutGameRows;

  private HolderRecommendModuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitle, @NonNull RecommendModuleTitle moduleHeader, @NonNull DKVideoContainer videoContainer, @NonNull LinearLayout layoutGameRows) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.moduleHeader = moduleHeader;
    this.videoContainer = videoContainer;
    this.layoutGameRows = layoutGameRows;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRecommendModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRecommendModuleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_recommend_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRecommendModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recommend_module_title_image;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }
      id = R.id.recommend_module_header;
      RecommendModuleTitle moduleHeader = rootView.findViewById(id);
      if (moduleHeader == null) {
        break missingId;
      }
      id = R.id.recommend_module_video;
      DKVideoContainer videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }
      id = R.id.recommend_app_card_game_rows;
      LinearLayout layoutGameRows = rootView.findViewById(id);
      if (layoutGameRows == null) {
        break missingId;
      }
      return new HolderRecommendModuleBinding((LinearLayout) rootView, ivTitle, moduleHeader, videoContainer, layoutGameRows);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
