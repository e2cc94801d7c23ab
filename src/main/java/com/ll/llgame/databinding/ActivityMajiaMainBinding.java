package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import app.game.core.module.home.view.widget.tab.AlphaTabsIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/** View binding of layout activity_majia_main (fields named as its users read them). */
public final class ActivityMajiaMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPagerCompat viewPager;

  @NonNull
  public final AlphaTabsIndicator tabContainer;

  private ActivityMajiaMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPagerCompat viewPager, @NonNull AlphaTabsIndicator tabContainer) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMajiaMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMajiaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_majia_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMajiaMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_pager;
      ViewPagerCompat viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.tab_container;
      AlphaTabsIndicator tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }
      return new ActivityMajiaMainBinding((LinearLayout) rootView, viewPager, tabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
