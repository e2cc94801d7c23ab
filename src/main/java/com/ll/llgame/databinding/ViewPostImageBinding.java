package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;
import com.veltevio.basic_lib.widget.CommonImageView;

/**
 * View binding of view_post_image (the picture of a post with the video-play mark over it).
 */
public final class ViewPostImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPostImage;

  @NonNull
  public final CommonImageView ivPostImage;

  @NonNull
  public final ImageView ivVideoPlayHint;

  private ViewPostImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flPostImage, @NonNull CommonImageView ivPostImage, @NonNull ImageView ivVideoPlayHint) {
    this.rootView = rootView;
    this.flPostImage = flPostImage;
    this.ivPostImage = ivPostImage;
    this.ivVideoPlayHint = ivVideoPlayHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flPostImage;
      FrameLayout flPostImage = rootView.findViewById(id);
      if (flPostImage == null) {
        break missingId;
      }

      id = R.id.ivPostImage;
      CommonImageView ivPostImage = rootView.findViewById(id);
      if (ivPostImage == null) {
        break missingId;
      }

      id = R.id.ivVideoPlayHint;
      ImageView ivVideoPlayHint = rootView.findViewById(id);
      if (ivVideoPlayHint == null) {
        break missingId;
      }

      return new ViewPostImageBinding((FrameLayout) rootView, flPostImage, ivPostImage, ivVideoPlayHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
