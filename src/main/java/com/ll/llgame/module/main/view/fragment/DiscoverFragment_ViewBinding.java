/*
 * Assigns the fragment's RecyclerView and top bar fields from the inflated layout by id and
 * expected type, and clears them on unbind. A missing or wrongly typed view makes the lookup
 * throw, and a second unbind throws because the target has already been cleared.
 */
package com.ll.llgame.module.main.view.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.llgame.R;
import app.discover.widget.DiscoverTopBarView;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fragment_home, "field 'mRecyclerView'", RecyclerView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.activity_main_top_bar, "field 'mTopBar'", DiscoverTopBarView.class);
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    // Guards against a second unbind; the target is nulled on the next line, so the fields are
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTopBar = null;
  }
}
