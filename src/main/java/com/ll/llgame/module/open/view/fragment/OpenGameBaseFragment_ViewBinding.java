/*
 * ButterKnife binding for the fragment: the constructor finds the required recycler view by id and
 * assigns it to mRecyclerView, and unbind clears that field.
 */
package com.ll.llgame.module.open.view.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.llgame.R;

public class OpenGameBaseFragment_ViewBinding implements Unbinder {
  private OpenGameBaseFragment target;

  public OpenGameBaseFragment_ViewBinding(OpenGameBaseFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_common_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OpenGameBaseFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
