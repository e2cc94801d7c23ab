/*
 * Gives typed access to a layout rooted in a CoordinatorLayout with an AppBarLayout, a
 * CollapsingToolbarLayout, a ViewPager2, a SimpleIndicator, a DownloadEntryView, a
 * VoucherAdTimerView, a title TextView and three ImageViews. inflate builds the tree without
 * attaching and hands the root to bind. bind looks up twelve children by ID in a fixed order and
 * builds the binding once all are found. The root is passed to the constructor twice, and a
 * Toolbar must also be present for bind to succeed.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ll.llgame.module.common.view.widget.DownloadEntryView;
import com.ll.llgame.module.common.view.widget.SimpleIndicator;
import com.ll.llgame.module.main.view.widget.VoucherAdTimerView;

public final class FragmentMainDiscoverBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final DownloadEntryView downloadEntryView;

  @NonNull
  public final ImageView entryIcon;

  @NonNull
  public final VoucherAdTimerView voucherAdTimerView;

  @NonNull
  public final SimpleIndicator indicator;

  /**
   * Several arguments share a type (three ImageViews, two CoordinatorLayouts), so swapping
   * positions still compiles but mixes up the views; keep the order matching the call in bind.
   */
  public FragmentMainDiscoverBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView coverImage,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ViewPager2 viewPager,
      @NonNull TextView titleText, @NonNull ImageView startIcon, @NonNull ImageView endIcon,
      @NonNull DownloadEntryView downloadEntryView, @NonNull ImageView entryIcon,
      @NonNull VoucherAdTimerView voucherAdTimerView, @NonNull CoordinatorLayout appBgLayout,
      @NonNull SimpleIndicator indicator, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coverImage = coverImage;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.viewPager = viewPager;
    this.titleText = titleText;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.downloadEntryView = downloadEntryView;
    this.entryIcon = entryIcon;
    this.voucherAdTimerView = voucherAdTimerView;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the CoordinatorLayout root for bind; when
    // attaching is asked for, addView runs on parent, which must then be non-null.
    View root = inflater.inflate(2131427502, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDiscoverBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Lookups run in this order, so with several views absent the error names the earliest; for
    // example, a missing cover image is reported before a missing toolbar.
    missingId: {
      id = 2131230753;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131231051;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131231145;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = 2131231346;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131231352;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // startIcon and endIcon are both ImageViews found under different IDs; swapping the IDs here
      // would still compile and bind each field to the other view.
      id = 2131231903;
      ImageView startIcon = rootView.findViewById(id);
      if (startIcon == null) {
        break missingId;
      }

      id = 2131231904;
      ImageView endIcon = rootView.findViewById(id);
      if (endIcon == null) {
        break missingId;
      }

      id = 2131231927;
      DownloadEntryView downloadEntryView = rootView.findViewById(id);
      if (downloadEntryView == null) {
        break missingId;
      }

      id = 2131231928;
      ImageView entryIcon = rootView.findViewById(id);
      if (entryIcon == null) {
        break missingId;
      }

      id = 2131231931;
      VoucherAdTimerView voucherAdTimerView = rootView.findViewById(id);
      if (voucherAdTimerView == null) {
        break missingId;
      }

      // The root is cast here, after ten lookups and before the last two, so a root of another
      // type throws ClassCastException unless an earlier view was already missing.
      CoordinatorLayout appBgLayout = (CoordinatorLayout) rootView;

      id = 2131232706;
      SimpleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // The Toolbar is required like the other children: without it bind throws naming its ID.
      id = 2131232785;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // appBgLayout is passed both as the root and as the appBgLayout argument, so rootView and
      // getRoot return that same CoordinatorLayout.
      return new FragmentMainDiscoverBinding(appBgLayout, appBarLayout, coverImage,
          collapsingToolbarLayout, viewPager, titleText, startIcon, endIcon, downloadEntryView,
          entryIcon, voucherAdTimerView, appBgLayout, indicator, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
