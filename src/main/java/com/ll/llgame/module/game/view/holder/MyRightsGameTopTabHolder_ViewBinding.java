/*
 * Finds the three entrance labels of MyRightsGameTopTabHolder by id and assigns them to its
 * fields, then clears them on unbind. Unbind works once; a second call throws because target is
 * already null.
 */
package com.ll.llgame.module.game.view.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.llgame.R;

public class MyRightsGameTopTabHolder_ViewBinding implements Unbinder {
  private MyRightsGameTopTabHolder target;

  public MyRightsGameTopTabHolder_ViewBinding(MyRightsGameTopTabHolder target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view is not a TextView.
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.entrance_of_recycle, "field 'mRecycle'", TextView.class);
    target.mExchange = Utils.findRequiredViewAsType(source, R.id.entrance_of_exchange, "field 'mExchange'", TextView.class);
    target.mReport = Utils.findRequiredViewAsType(source, R.id.entrance_of_report, "field 'mReport'", TextView.class);
  }

  @Override
  public void unbind() {
    MyRightsGameTopTabHolder target = this.target;
    // A repeated unbind is refused here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mExchange = null;
    target.mReport = null;
  }
}
