/*
 * Binds the my-favorite screen layout, a LinearLayout root with a tab indicator, title bar and
 * view pager, to typed fields. inflate builds the tree and calls bind. bind resolves the three
 * children in the order tab indicator, title bar, view pager, and returns a binding only when each
 * is found. A missing child surfaces as a NullPointerException naming its resource id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;
import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityMyFavoriteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabIndicator tabIndicator;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final ViewPagerCompat viewPager;

  /**
   * Arguments follow field order; bind supplies them after null checks, so direct callers carry
   * that responsibility themselves.
   */
  public ActivityMyFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull TabIndicator tabIndicator,
      @NonNull GPGameTitleBar titleBar, @NonNull ViewPagerCompat viewPager) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and, when requested, added to the parent here, so bind runs
    // on the root itself in both cases.
    View root = inflater.inflate(R.layout.activity_my_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFavoriteBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.tab_indicator;
      TabIndicator tabIndicator = ViewBindings.findChildViewById(rootView, R.id.tab_indicator);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // If both the tab indicator and the view pager were absent, only tab_indicator would be
      // named, because lookups stop at the first null.
      ViewPagerCompat viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityMyFavoriteBinding((LinearLayout) rootView, tabIndicator,
          titleBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
