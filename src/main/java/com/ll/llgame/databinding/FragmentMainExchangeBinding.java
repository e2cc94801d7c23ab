/*
 * Binds the fragment_main_exchange layout, a LinearLayout root holding a TabIndicator and a
 * ViewPagerCompat. inflate creates the tree, attaches it only on request and passes the root to
 * bind. bind resolves both children and returns them together with the root, or throws a
 * NullPointerException naming the first absent id.
 */
package com.ll.llgame.databinding;

import com.ll.llgame.R;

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

public final class FragmentMainExchangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabIndicator tabIndicator;

  @NonNull
  public final ViewPagerCompat viewPager;

  public FragmentMainExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull TabIndicator tabIndicator, @NonNull ViewPagerCompat viewPager) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the attach step below stays optional, while
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_main_exchange, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainExchangeBinding bind(@NonNull View rootView) {
    int id;
    // tab_indicator is looked up first, so it is the id reported when both children are missing.
    missingId: {
      id = R.id.tab_indicator;
      TabIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPagerCompat viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both views were found; the LinearLayout cast fails for any other root
      // type.
      return new FragmentMainExchangeBinding((LinearLayout) rootView, tabIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
