/*
 * Binds a layout whose only view is the root itself, so bind just casts the given view to
 * FlowLayout and stores it both as the root and as flowLayout.
 */
package com.ll.llgame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.FlowLayout;

/**
 * View binding whose root view is a {@link FlowLayout}.
 */
public final class HolderSearchHotCategoryBinding implements ViewBinding {
  @NonNull
  private final FlowLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  private HolderSearchHotCategoryBinding(@NonNull FlowLayout rootView,
      @NonNull FlowLayout flowLayout) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSearchHotCategoryBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both fields. A root that is not a FlowLayout throws ClassCastException
    // here.
    FlowLayout flowLayout = (FlowLayout) rootView;

    return new HolderSearchHotCategoryBinding((FlowLayout) rootView, flowLayout);
  }
}
