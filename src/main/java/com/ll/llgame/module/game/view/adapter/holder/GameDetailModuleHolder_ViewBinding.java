/*
 * ButterKnife binding for GameDetailModuleHolder. The constructor finds the four views by id in
 * the item view and assigns them to the holder's fields; the lookup fails if a view is missing or
 * has the wrong type. unbind nulls those fields and its own reference to the holder.
 */
package com.ll.llgame.module.game.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.llgame.R;

public class GameDetailModuleHolder_ViewBinding implements Unbinder {
  private GameDetailModuleHolder target;

  public GameDetailModuleHolder_ViewBinding(GameDetailModuleHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_holder_game_detail_module_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_holder_game_detail_module_desc, "field 'mTvDesc'", TextView.class);
    target.mIvNew = Utils.findRequiredViewAsType(source, R.id.iv_holder_game_detail_new, "field 'mIvNew'", ImageView.class);
    target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_holder_game_detail_module, "field 'mIvContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameDetailModuleHolder target = this.target;
    // The first unbind clears target, so a second call reaches this throw instead of touching a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mIvNew = null;
    target.mIvContent = null;
  }
}
