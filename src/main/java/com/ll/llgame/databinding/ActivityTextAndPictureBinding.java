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

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

/** Binding for activity_text_and_picture: title bar, text and picture. */
public final class ActivityTextAndPictureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView imageView;

  private ActivityTextAndPictureBinding(@NonNull LinearLayout rootView,
      @NonNull GPGameTitleBar titleBar, @NonNull TextView contentText,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.contentText = contentText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextAndPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextAndPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_text_and_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextAndPictureBinding bind(@NonNull View rootView) {
    return new ActivityTextAndPictureBinding((LinearLayout) rootView,
        (GPGameTitleBar) rootView.findViewById(R.id.title_bar),
        (TextView) rootView.findViewById(R.id.content_text),
        (ImageView) rootView.findViewById(R.id.image_view));
  }
}
