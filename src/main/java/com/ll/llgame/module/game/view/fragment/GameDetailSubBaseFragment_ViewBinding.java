/*
 * Binds GameDetailSubBaseFragment's recycler view and no-data title by id, and clears them again.
 * The constructor looks each view up in the source by id and type. ButterKnife throws if a view is
 * missing or of the wrong type. unbind nulls both fields and drops the target, so a second call
 * fails.
 */
package com.ll.llgame.module.game.view.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.llgame.R;
import com.ll.llgame.module.game.view.GameDetailSubNoDataTitle;

public class GameDetailSubBaseFragment_ViewBinding implements Unbinder {
  private GameDetailSubBaseFragment target;

  @UiThread
  public GameDetailSubBaseFragment_ViewBinding(GameDetailSubBaseFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.game_detail_sub_base_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoDataTitle = Utils.findRequiredViewAsType(source, R.id.game_detail_sub_base_no_data_title, "field 'mNoDataTitle'", GameDetailSubNoDataTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailSubBaseFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNoDataTitle = null;
  }
}
