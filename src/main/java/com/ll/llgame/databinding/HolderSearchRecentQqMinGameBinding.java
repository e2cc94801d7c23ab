/*
 * Binds a LinearLayout row holding a single RecyclerView. bind finds the list by id and throws a
 * NullPointerException naming the id when it is absent. Otherwise it builds the binding through
 * the public constructor.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class HolderSearchRecentQqMinGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public HolderSearchRecentQqMinGameBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSearchRecentQqMinGameBinding bind(@NonNull View rootView) {
    RecyclerView recyclerView = (RecyclerView) rootView.findViewById(2131232984);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(2131232984);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException unless the row root is a LinearLayout.
    return new HolderSearchRecentQqMinGameBinding((LinearLayout) rootView, recyclerView);
  }
}
