package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/** Binding for holder_simple_indicator_text: one text. */
public final class HolderSimpleIndicatorTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView text;

  private HolderSimpleIndicatorTextBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSimpleIndicatorTextBinding bind(@NonNull View rootView) {
    return new HolderSimpleIndicatorTextBinding((FrameLayout) rootView,
        (TextView) rootView.findViewById(R.id.text));
  }
}
