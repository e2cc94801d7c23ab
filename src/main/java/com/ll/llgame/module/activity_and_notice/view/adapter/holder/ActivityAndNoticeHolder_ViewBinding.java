/*
 * ButterKnife binding for the row holder. The constructor looks up both text views by id in the
 * row view and assigns them to the holder's fields, and unbind sets them back to null.
 */
package com.ll.llgame.module.activity_and_notice.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.llgame.R;

public class ActivityAndNoticeHolder_ViewBinding implements Unbinder {
  private ActivityAndNoticeHolder target;

  public ActivityAndNoticeHolder_ViewBinding(ActivityAndNoticeHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_holder_activity_and_notice_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_holder_activity_and_notice_time, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityAndNoticeHolder target = this.target;
    // Because target is cleared first, a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTime = null;
  }
}
