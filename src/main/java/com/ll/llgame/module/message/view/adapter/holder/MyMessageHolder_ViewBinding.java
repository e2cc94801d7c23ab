/*
 * ButterKnife binding for MyMessageHolder. The constructor looks up the four text views by id and
 * stores them in the holder's fields, failing on a missing or mis-typed view. unbind nulls them
 * and drops its own holder reference.
 */
package com.ll.llgame.module.message.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.llgame.R;

public class MyMessageHolder_ViewBinding implements Unbinder {
  private MyMessageHolder target;

  public MyMessageHolder_ViewBinding(MyMessageHolder target, View source) {
    this.target = target;

    target.mTvTitleTips = Utils.findRequiredViewAsType(source, R.id.tv_my_message_title_tips, "field 'mTvTitleTips'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_message_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_my_message_content, "field 'mTvContent'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_my_message_time, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMessageHolder target = this.target;
    // A repeated unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTips = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTime = null;
  }
}
