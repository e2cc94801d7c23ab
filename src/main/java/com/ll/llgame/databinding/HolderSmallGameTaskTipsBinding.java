package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a FrameLayout root and a single text view. Only bind is offered, with no inflate.
 */
public final class HolderSmallGameTaskTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  public HolderSmallGameTaskTipsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSmallGameTaskTipsBinding bind(@NonNull View rootView) {
    // If the text view is absent, bind throws NullPointerException with its resource name.
    TextView textView = (TextView) rootView.findViewById(2131233245);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(2131233245);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HolderSmallGameTaskTipsBinding((FrameLayout) rootView, textView);
  }
}
