/*
 * Binds a SwipeRefreshLayout-rooted hierarchy with an app bar, a banner, several icons, a list, a
 * search bar and a toolbar. The one-argument inflate forwards to the three-argument form with no
 * parent, which inflates the layout and hands the root to bind. bind checks ten child IDs in a
 * fixed order and takes the refresh layout from the root itself. It constructs the binding only if
 * every check passes, and otherwise throws with the name of the first missing ID.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import app.discover.widget.BannerView;
import com.sdk.R;

public final class FragmentMajiaGpHomeBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns the views without checks. bind guarantees that each one is non-null.
   */
  public FragmentMajiaGpHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout headerLayout,
      @NonNull BannerView bannerView, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon,
      @NonNull RecyclerView recyclerView, @NonNull TextView searchBar,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerView = bannerView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMajiaGpHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, no container is touched and no parent supplies
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMajiaGpHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(2131427506, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMajiaGpHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before the lookup. For example, if the RecyclerView is
    // missing, id is 2131232597 when the break fires, and the search bar and toolbar are never
    // checked.
    missingId: {
      id = 2131231040;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131231082;
      LinearLayout headerLayout = (LinearLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131231402;
      BannerView bannerView = (BannerView) rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = 2131231871;
      ImageView firstIcon = (ImageView) rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131231920;
      ImageView secondIcon = (ImageView) rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131231922;
      ImageView thirdIcon = (ImageView) rootView.findViewById(id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = 2131232122;
      ImageView fourthIcon = (ImageView) rootView.findViewById(id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = 2131232597;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This ID comes from a field of the imported R class rather than a literal. The lookup and
      // the failure message work the same way, so id still names this view if it is absent.
      id = R.id.search_bar;
      TextView searchBar = (TextView) rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      // refreshLayout is the root cast, so it and rootView refer to one object. A root that is not
      // a SwipeRefreshLayout throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = 2131233077;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Called only after all ten lookups have returned non-null views.
      return new FragmentMajiaGpHomeBinding((SwipeRefreshLayout) rootView, appBarLayout,
          headerLayout, bannerView, firstIcon, secondIcon, thirdIcon, fourthIcon, recyclerView,
          searchBar, refreshLayout, toolbar);
    }
    // Turns the last attempted id into its resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
