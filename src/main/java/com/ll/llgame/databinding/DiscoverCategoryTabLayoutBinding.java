/*
 * Maps the discover category tab layout onto typed fields. inflate builds the view tree and hands
 * it to bind, which looks up the icon and the indicator by id under the given root and builds the
 * holder only when both are found; the root is kept for getRoot.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.ll.llgame.R;

/**
 * View binding for the layout discover_category_tab_layout.
 */
public final class DiscoverCategoryTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView discoverCategoryTabIcon;

  @NonNull
  public final TabIndicator discoverCategoryTabIndicator;

  private DiscoverCategoryTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView discoverCategoryTabIcon,
      @NonNull TabIndicator discoverCategoryTabIndicator) {
    this.rootView = rootView;
    this.discoverCategoryTabIcon = discoverCategoryTabIcon;
    this.discoverCategoryTabIndicator = discoverCategoryTabIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverCategoryTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards only on request, so the parent
    // still supplies layout parameters. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.discover_category_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverCategoryTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves the
    // id of the first missing view for the message below. For example, a missing indicator reports
    // the resource name of discover_category_tab_indicator.
    missingId: {
      id = R.id.discover_category_tab_icon;
      ImageView discoverCategoryTabIcon = rootView.findViewById(id);
      if (discoverCategoryTabIcon == null) {
        break missingId;
      }

      id = R.id.discover_category_tab_indicator;
      TabIndicator discoverCategoryTabIndicator = rootView.findViewById(id);
      if (discoverCategoryTabIndicator == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DiscoverCategoryTabLayoutBinding((LinearLayout) rootView, discoverCategoryTabIcon,
          discoverCategoryTabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
