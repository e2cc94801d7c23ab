/*
 * Binds the fragment_account_exchange layout, a LinearLayout root holding a collapsing toolbar, an
 * app bar, a banner, an entrance widget, an official-recommend view, a RecyclerView and a
 * sort-title widget. inflate creates the tree and passes its root to bind. bind resolves all seven
 * children by id in a fixed order and keeps them in final fields next to the root. A missing child
 * stops binding with a NullPointerException naming that id, so a returned instance always has
 * every field set.
 */
package com.ll.llgame.databinding;

import com.ll.llgame.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ll.llgame.module.main.view.widget.CommonBanner;
import com.ll.llgame.module.main.view.widget.ExchangeEntrance;
import com.ll.llgame.module.main.view.widget.ExchangeOfficialRecommendView;
import com.ll.llgame.module.main.view.widget.ExchangeSortTitle;

public final class FragmentAccountExchangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CommonBanner banner;

  @NonNull
  public final ExchangeEntrance entrance;

  @NonNull
  public final ExchangeOfficialRecommendView officialRecommend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ExchangeSortTitle sortTitle;

  /**
   * Stores the references without checking them; the checks live in bind.
   */
  public FragmentAccountExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppBarLayout appBar,
      @NonNull CommonBanner banner, @NonNull ExchangeEntrance entrance,
      @NonNull ExchangeOfficialRecommendView officialRecommend,
      @NonNull RecyclerView recyclerView, @NonNull ExchangeSortTitle sortTitle) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.appBar = appBar;
    this.banner = banner;
    this.entrance = entrance;
    this.officialRecommend = officialRecommend;
    this.recyclerView = recyclerView;
    this.sortTitle = sortTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; whether the root is added to it is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.fragment_account_exchange, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountExchangeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that view's id. Lookup order decides which id is reported: if both app_bar and sort_title
    // are absent, app_bar is named, because it is checked earlier.
    missingId: {
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      CommonBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.entrance;
      ExchangeEntrance entrance = ViewBindings.findChildViewById(rootView, id);
      if (entrance == null) {
        break missingId;
      }

      id = R.id.official_recommend;
      // The lookup's generic return type is inferred from this declaration, so a view with this id
      // but an unrelated class fails with a ClassCastException, not the missing-id error.
      ExchangeOfficialRecommendView officialRecommend = ViewBindings.findChildViewById(rootView, id);
      if (officialRecommend == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sort_title;
      ExchangeSortTitle sortTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortTitle == null) {
        break missingId;
      }

      // Runs only once all seven lookups have found a view; the LinearLayout cast requires the
      // layout's root to be that type.
      return new FragmentAccountExchangeBinding((LinearLayout) rootView, collapsingToolbar, appBar,
          banner, entrance, officialRecommend, recyclerView, sortTitle);
    }
    // getResourceName gives the package-qualified name for the message and throws itself if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
