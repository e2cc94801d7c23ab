/*
 * Gives RecyclerPage the activity's pre-inflated layout as its root, and finds the list inside it
 * by id.
 */
package com.ll.llgame.module.heavy_recommend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.recycler.RecyclerPage;

public final class HeavyRecommendRootProvider implements RecyclerPage.ViewProvider {
  final View rootView;

  HeavyRecommendRootProvider(View view) {
    this.rootView = view;
  }

  @Override
  public View getRootView() {
    return this.rootView;
  }

  @Override
  public RecyclerView getRecyclerView() {
    // Looked up again on each call rather than cached. It returns null if the layout lacks this
    // id.
    return (RecyclerView) this.rootView.findViewById(R.id.rv_heavy_recommend);
  }
}
