/*
 * Binds the search_main_activity layout: a FrameLayout root with three RecyclerViews and a
 * SearchTopView. The one-argument inflate delegates with no parent and no attaching. The
 * three-argument form inflates without attaching and adds the root itself if asked, and both forms
 * end in bind. bind resolves the four children in a fixed order and throws a NullPointerException
 * naming the first id that is absent.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.module.search.view.widget.SearchTopView;

public final class SearchMainActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  @NonNull
  public final SearchTopView topView;

  public SearchMainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView,
      @NonNull FrameLayout layout, @NonNull RecyclerView thirdRecyclerView,
      @NonNull SearchTopView topView) {
    this.rootView = rootView;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.thirdRecyclerView = thirdRecyclerView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent from which to derive the root's layout params,
   * and the caller must add the root to a container itself.
   */
  @NonNull
  public static SearchMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_recycler_view;
      RecyclerView firstRecyclerView = rootView.findViewById(id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.second_recycler_view;
      RecyclerView secondRecyclerView = rootView.findViewById(id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      // The third list is found under the top_recyclerView id. findViewById returns the first
      // match in a depth-first search from the root, so only one view with this id under the root
      // is reachable through this field.
      id = R.id.top_recyclerView;
      RecyclerView thirdRecyclerView = rootView.findViewById(id);
      if (thirdRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_view;
      SearchTopView topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // Both the root cast and the second FrameLayout argument assume the inflated root is a
      // FrameLayout. Any other root type makes the cast throw ClassCastException even when all
      // four children were found.
      return new SearchMainActivityBinding((FrameLayout) rootView, firstRecyclerView,
          secondRecyclerView, (FrameLayout) rootView, thirdRecyclerView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
