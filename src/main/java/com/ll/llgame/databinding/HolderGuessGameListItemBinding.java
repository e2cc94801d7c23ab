/*
 * Binds an existing module view whose LinearLayout root holds a RecyclerView and a
 * RecommendModuleTitle header. bind finds the RecyclerView, casts the root to serve as
 * contentLayout, then finds the title. It throws NullPointerException naming whichever child is
 * absent first.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.main.view.widget.RecommendModuleTitle;

public final class HolderGuessGameListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecommendModuleTitle titleView;

  public HolderGuessGameListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout contentLayout,
      @NonNull RecommendModuleTitle titleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGuessGameListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131231637;
      RecyclerView recyclerView = rootView.findViewById(2131231637);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root of the wrong type fails with
      // ClassCastException after the RecyclerView is found but before the title is checked.
      // contentLayout and rootView are the same object.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131231644;
      RecommendModuleTitle titleView = rootView.findViewById(2131231644);
      if (titleView == null) {
        break missingId;
      }

      return new HolderGuessGameListItemBinding((LinearLayout) rootView, recyclerView,
          contentLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
