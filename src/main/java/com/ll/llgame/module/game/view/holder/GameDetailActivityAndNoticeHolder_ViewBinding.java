/*
 * Binds GameDetailActivityAndNoticeHolder's title and time text views by id, and clears them on
 * unbind. Each lookup throws if the view is missing or not a TextView. unbind nulls both fields
 * and forgets the target, so a repeated unbind throws IllegalStateException.
 */
package com.ll.llgame.module.game.view.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.llgame.R;

public class GameDetailActivityAndNoticeHolder_ViewBinding implements Unbinder {
  private GameDetailActivityAndNoticeHolder target;

  @UiThread
  public GameDetailActivityAndNoticeHolder_ViewBinding(GameDetailActivityAndNoticeHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_holder_activity_and_notice_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_holder_activity_and_notice_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailActivityAndNoticeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is forgotten first, so a later unbind reaches the check above and throws.
    this.target = null;

    target.mTitle = null;
    target.mTime = null;
  }
}
