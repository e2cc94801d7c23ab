/*
 * Shows or hides a given layout after each list load, depending on whether the adapter ended up
 * holding any items.
 */
package com.ll.llgame.module.heavy_recommend;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.llgame.view.widget.recycler.RecyclerPage;

public final class DownloadLayoutToggler extends RecyclerPage.LoadListener {
  final LinearLayout layout;

  DownloadLayoutToggler(LinearLayout linearLayout) {
    this.layout = linearLayout;
  }

  @Override
  public void onLoadFinished(BaseQuickAdapter<?, ?> adapter) {
    // The base handling runs first, and the toggle then decides from the adapter's final data.
    super.onLoadFinished(adapter);
    // Show the download bar only when the list has data
    if (adapter.getData().size() > 0) {
      this.layout.setVisibility(View.VISIBLE);
      return;
    }
    this.layout.setVisibility(View.GONE);
  }
}
