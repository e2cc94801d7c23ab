/*
 * Binds a layout with a LinearLayout root, an inner LinearLayout and a ViewPager2. The
 * one-argument inflate delegates with no parent and no attaching, and bind fetches both children
 * by ID before building the binding.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentCommunityMainPageBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentCommunityMainPageBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layout = layout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityMainPageBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and the attach
    // branch in the three-argument inflate is not taken because false is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityMainPageBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427495, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityMainPageBaseBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // The layout is looked up before the ViewPager2, so if both are absent the error names the
    // layout's ID.
    missingId: {
      id = 2131232019;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = 2131233125;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast here, after both lookups; a root of another type throws
      // ClassCastException.
      return new FragmentCommunityMainPageBaseBinding((LinearLayout) rootView, layout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
