/*
 * Binds the main discover fragment layout, whose root FrameLayout is also the only bound view,
 * named container. inflate builds the layout, optionally adds it to the parent and passes it to
 * bind, which casts the root and stores it in both fields.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/**
 * View binding for the layout main_discover_new_fragment.
 */
public final class MainDiscoverNewFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private MainDiscoverNewFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDiscoverNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by addView only when requested;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.main_discover_new_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDiscoverNewFragmentBinding bind(@NonNull View rootView) {
    // Needed because casting null to FrameLayout would not throw and would leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout container = (FrameLayout) rootView;

    return new MainDiscoverNewFragmentBinding((FrameLayout) rootView, container);
  }
}
