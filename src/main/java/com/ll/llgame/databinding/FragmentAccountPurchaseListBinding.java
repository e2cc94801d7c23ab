/*
 * Inflates the fragment_account_purchase_list layout, or wraps an existing copy, and exposes its
 * FrameLayout root and one RecyclerView. inflate hands the root to bind. bind throws with the id's
 * resource name when no RecyclerView exists under R.id.recycler_view.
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

public final class FragmentAccountPurchaseListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * recyclerView is the view found under R.id.recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentAccountPurchaseListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_purchase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountPurchaseListBinding bind(@NonNull View rootView) {
    // The id of the first required view that is missing is reported.
    int id;
    missingId: {
      // R.id.recycler_view is the only id checked, so it is the only id that can appear in the
      // exception.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentAccountPurchaseListBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
