/*
 * Binds GameDetailModuleHolder's seven child views by id and clears them on unbind. The holder
 * calls ButterKnife.bind(this), so the holder is both the target and the source view searched
 * here. Each lookup throws if its view is missing or of the wrong type. unbind nulls every field
 * and forgets the target, so a second call throws IllegalStateException.
 */
package com.ll.llgame.module.game.view.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.llgame.R;

public class GameDetailModuleHolder_ViewBinding implements Unbinder {
  private GameDetailModuleHolder target;

  @UiThread
  public GameDetailModuleHolder_ViewBinding(GameDetailModuleHolder target, View source) {
    this.target = target;

    // A missing id or a mismatched view class throws here, naming the field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_holder_game_detail_module_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_holder_game_detail_module_desc, "field 'mTvDesc'", TextView.class);
    target.mIvNew = Utils.findRequiredViewAsType(source, R.id.iv_holder_game_detail_new, "field 'mIvNew'", ImageView.class);
    target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_holder_game_detail_module, "field 'mIvContent'", ImageView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_holder_game_detail_module, "field 'mRootLayout'", RelativeLayout.class);
    target.mModuleLines = Utils.findRequiredViewAsType(source, R.id.holder_game_detail_module_lines, "field 'mModuleLines'", ImageView.class);
    target.mModuleNext = Utils.findRequiredViewAsType(source, R.id.holder_game_detail_module_next, "field 'mModuleNext'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailModuleHolder target = this.target;
    // Guards against unbinding twice: once the target is cleared, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are nulled, so later use of the holder's views would hit null references.
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mIvNew = null;
    target.mIvContent = null;
    target.mRootLayout = null;
    target.mModuleLines = null;
    target.mModuleNext = null;
  }
}
