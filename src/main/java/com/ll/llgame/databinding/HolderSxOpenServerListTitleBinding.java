package com.ll.llgame.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Serves as a ViewBinding whose root is a public, reassignable LinearLayout field; getRoot hands
 * back that field's current value without any lookup or null check.
 */
public final class HolderSxOpenServerListTitleBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
