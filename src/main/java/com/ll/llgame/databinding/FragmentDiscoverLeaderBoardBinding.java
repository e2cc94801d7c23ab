/*
 * Binds a FrameLayout-rooted layout that holds a ViewPager2, a FrameLayout container and a
 * SimpleIndicator. bind looks these three up by ID in the order pager, container, indicator, and
 * the first one absent decides which ID the thrown error names.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ll.llgame.module.common.view.widget.SimpleIndicator;

public final class FragmentDiscoverLeaderBoardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final SimpleIndicator indicator;

  /**
   * Arguments are stored as given with no checks; bind only calls this after every lookup has
   * found a view.
   */
  public FragmentDiscoverLeaderBoardBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 viewPager, @NonNull FrameLayout contentContainer,
      @NonNull SimpleIndicator indicator) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.contentContainer = contentContainer;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout root, which bind needs; a true flag
    // then requires a non-null parent for addView.
    View root = inflater.inflate(2131427497, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverLeaderBoardBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Example: if the container is missing, the pager lookup succeeds, id then holds the
    // container's ID, and break leaves the block with that ID for the error message.
    missingId: {
      id = 2131231980;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131231981;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = 2131231982;
      SimpleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      return new FragmentDiscoverLeaderBoardBinding((FrameLayout) rootView, viewPager,
          contentContainer, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
