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
 * View binding of view_community_image: the picture of a post with the video mark over it. The
 * root frame is imageLayout.
 */
public final class ViewCommunityImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final CommonImageView postImage;

  @NonNull
  public final ImageView videoIcon;

  private ViewCommunityImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout imageLayout,
      @NonNull CommonImageView postImage, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.postImage = postImage;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_community_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunityImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout imageLayout = (FrameLayout) rootView;

      id = R.id.post_image;
      CommonImageView postImage = rootView.findViewById(id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      return new ViewCommunityImageBinding((FrameLayout) rootView, imageLayout, postImage, videoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
