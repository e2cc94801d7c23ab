/*
 * Keeps final references to a LinearLayout root and its indicator, title bar and view pager. The
 * inflate overloads create the view tree and delegate to bind, which resolves the three children
 * by id in order. bind returns a binding only when all three exist; otherwise it throws with the
 * resource name of the first missing id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityExchangeRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabIndicator indicator;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final ViewPagerCompat viewPager;

  public ActivityExchangeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TabIndicator indicator, @NonNull GPGameTitleBar titleBar,
      @NonNull ViewPagerCompat viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the returned root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater only uses the parent for layout params, and the
    // explicit addView below decides attachment.
    View root = inflater.inflate(2131427396, parent, false);
    // Requires a non-null parent whenever attachToParent is true; a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id set to the view it was searching for, so the code
    // after the block reports exactly that child.
    missingId: {
      id = 2131231407;
      TabIndicator indicator = (TabIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = 2131231408;
      GPGameTitleBar titleBar = (GPGameTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131231412;
      ViewPagerCompat viewPager = (ViewPagerCompat) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException even though
      // every child lookup succeeded.
      return new ActivityExchangeRecordBinding((LinearLayout) rootView, indicator, titleBar,
          viewPager);
    }
    // For example, a layout lacking only the view pager passes the first two checks and reports
    // the third id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
