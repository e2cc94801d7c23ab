/*
 * Binds the important-video layout, a ConstraintLayout root with an image and a video view, to
 * typed fields. inflate creates the tree and calls bind. bind looks up the image first, then the
 * video view, and throws naming whichever is missing first.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.video.VideoView;

public final class ActivityImportantVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final VideoView videoView;

  public ActivityImportantVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportantVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent-supplied layout params; the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportantVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards means bind always receives the inflated root,
    // not the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_important_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportantVideoBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, R.id.video_view);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityImportantVideoBinding((ConstraintLayout) rootView, imageView,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
