/*
 * Binds the three view fields of MyCommentActivity to views found by id under a source view, and
 * clears them again on unbind. Each lookup goes through findRequiredViewAsType, which fails at
 * bind time when the id is absent or the view has another type. The binding keeps its target only
 * until unbind.
 */
package com.ll.llgame.module.message.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.viewpager.TabIndicator;
import com.ll.llgame.view.widget.viewpager.ViewPagerCompat;

public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity mTarget;

  public MyCommentActivity_ViewBinding(MyCommentActivity target, View source) {
    // The target is kept so that unbind can null the same fields later.
    this.mTarget = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.my_comment_title_bar, "field 'mTitleBar'", GPGameTitleBar.class);
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.my_comment_tab_indicator, "field 'mTabIndicator'", TabIndicator.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.my_comment_view_page, "field 'mViewPage'", ViewPagerCompat.class);
  }

  @Override
  public void unbind() {
    MyCommentActivity target = this.mTarget;
    // mTarget is set to null on the first unbind, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mTarget = null;

    target.mTitleBar = null;
    target.mTabIndicator = null;
    target.mViewPage = null;
  }
}
