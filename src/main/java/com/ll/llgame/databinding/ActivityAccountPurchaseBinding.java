/*
 * Wraps the views of one layout, namely a tab indicator, a ViewPager, three text views and a title
 * bar, in a holder with final fields. inflate builds the tree from a layout resource and passes
 * its root to bind. bind checks each required child in a fixed order and throws on the first one
 * missing. The root view goes to the constructor twice, as rootView and as the topPlaceHolder
 * argument, so both refer to one LinearLayout.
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

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.sdk.R;

public final class ActivityAccountPurchaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabIndicator tabIndicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView webEntry;

  @NonNull
  public final TextView recordEntry;

  @NonNull
  public final TextView searchEntry;

  @NonNull
  public final GPGameTitleBar titleBar;

  /**
   * Only assigns fields; rootView and topPlaceHolder receive the same object when called from
   * bind.
   */
  public ActivityAccountPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull TabIndicator tabIndicator, @NonNull LinearLayout topPlaceHolder,
      @NonNull ViewPager viewPager, @NonNull CollapsingToolbarLayout scrollLayout,
      @NonNull TextView webEntry, @NonNull TextView recordEntry,
      @NonNull AppBarLayout titleBarLayout, @NonNull TextView searchEntry,
      @NonNull GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
    this.webEntry = webEntry;
    this.recordEntry = recordEntry;
    this.searchEntry = searchEntry;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so attachment happens below and bind sees
    // the same root either way. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(2131427381, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountPurchaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if both the pager and the title bar are
      // absent, only the pager's id reaches the message.
      id = 2131230851;
      TabIndicator tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      // Uses the root itself rather than a child lookup, so id is not changed here. If the root is
      // not a LinearLayout, the cast throws ClassCastException before any later lookup runs.
      LinearLayout topPlaceHolder = (LinearLayout) rootView;

      id = 2131230853;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131231147;
      CollapsingToolbarLayout scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = 2131231391;
      TextView webEntry = rootView.findViewById(id);
      if (webEntry == null) {
        break missingId;
      }

      id = 2131231392;
      TextView recordEntry = rootView.findViewById(id);
      if (recordEntry == null) {
        break missingId;
      }

      id = 2131231467;
      AppBarLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      // These two ids come from com.sdk.R instead of literals, but the lookup still searches only
      // the tree under rootView.
      id = R.id.search_bar;
      TextView searchEntry = rootView.findViewById(id);
      if (searchEntry == null) {
        break missingId;
      }

      id = R.id.title;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityAccountPurchaseBinding(topPlaceHolder, tabIndicator,
          topPlaceHolder, viewPager, scrollLayout, webEntry, recordEntry,
          titleBarLayout, searchEntry, titleBar);
    }
    // id still holds the failing lookup's value; views after it are never checked, so only one
    // missing view is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
