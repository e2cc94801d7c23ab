/*
 * Wraps the inflated shop layout with the same flow as the sale binding. inflate creates the tree
 * and attaches it to parent by hand when asked, and bind resolves each required view by id in a
 * fixed order before building the binding. A missing view stops bind at that lookup with a
 * NullPointerException naming its resource, and getRoot returns the root LinearLayout.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sdk.R;

/**
 * Fields hold a tab indicator with its pager, a header image, two texts and a search bar. The
 * constructor receives the root a second time as contentLayout.
 */
public final class FragmentMajiaShopBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final TabIndicator tabIndicator;

  @NonNull public final ViewPager viewPager;

  @NonNull public final CommonImageView imageView;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView searchBar;

  public FragmentMajiaShopBinding(
      @NonNull LinearLayout rootView,
      @NonNull TabIndicator tabIndicator,
      @NonNull LinearLayout contentLayout,
      @NonNull ViewPager viewPager,
      @NonNull CollapsingToolbarLayout gameHome,
      @NonNull CommonImageView imageView,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull AppBarLayout shopHeader,
      @NonNull TextView searchBar) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMajiaShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is then skipped.
    View root = inflater.inflate(2131427510, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMajiaShopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first null lookup. id still holds that view's id at that
    // point, because each id is assigned just before its findViewById.
    missingId: {
      id = 2131230851;
      TabIndicator tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131230853;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131231147;
      CollapsingToolbarLayout gameHome = rootView.findViewById(id);
      if (gameHome == null) {
        break missingId;
      }

      id = 2131231308;
      CommonImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // These two ids are the same ones the sale binding reads into primaryText and secondaryText.
      id = 2131231391;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131231392;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131231467;
      AppBarLayout shopHeader = rootView.findViewById(id);
      if (shopHeader == null) {
        break missingId;
      }

      // Unlike the other ids, this one comes from the com.sdk.R class rather than a literal, so
      // that module's resources must define search_bar.
      id = R.id.search_bar;
      TextView searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      return new FragmentMajiaShopBinding(contentLayout, tabIndicator, contentLayout, viewPager,
          gameHome, imageView, titleText, subtitleText, shopHeader, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
