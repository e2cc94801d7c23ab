/*
 * Binds the fragment_account_recycle layout, whose root is a CoordinatorLayout holding a
 * collapsing toolbar, two TextViews, an AppBarLayout and a RecyclerView. inflate builds the view
 * tree and calls bind. bind looks up the five children in declared order and returns them with the
 * root in one holder. It throws naming the first id not found, so callers never receive a
 * partially filled instance.
 */
package com.ll.llgame.databinding;

import com.ll.llgame.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentAccountRecycleBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigns fields as given; the non-null guarantee only holds for instances built through bind.
   */
  public FragmentAccountRecycleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false yields parent-derived layout params without
    // adding the view yet.
    View root = inflater.inflate(R.layout.fragment_account_recycle, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountRecycleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so a break leaves the failing id behind for the message
    // below. With first_text and recycler_view both absent, first_text is reported.
    missingId: {
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Lookups follow field order rather than nesting in the layout, so the app bar is checked
      // after the two text views even if it contains them.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The CoordinatorLayout cast depends on the layout's root element; another root type raises
      // ClassCastException here.
      return new FragmentAccountRecycleBinding((CoordinatorLayout) rootView, collapsingToolbar,
          firstText, secondText, appBar, recyclerView);
    }
    // Resolves the failed id to its resource name, which appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
