/*
 * Assigns each of the fragment's bound view fields from the inflated layout by id and expected
 * type, and clears them again on unbind. Utils.findRequiredViewAsType fails with an exception if
 * an id is missing or has the wrong view class, so the layout must contain all five views. The
 * target reference is nulled on unbind, so a second unbind call throws.
 */
package com.ll.llgame.module.main.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.DiscoverTopBar;
import com.ll.llgame.module.main.view.widget.ObservableScrollView;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Runs while the fragment's view is being created, so every field is set before onViewCreated
   * uses it.
   */
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.activity_main_top_bar, "field 'mTopBar'", DiscoverTopBar.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_sort_main_view, "field 'mLinearLayout'", LinearLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_sort_content_view, "field 'mContentLayout'", FrameLayout.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.fragment_sort_view, "field 'mRootLayout'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_sort_scroll_view, "field 'mScrollView'", ObservableScrollView.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // A null target means unbind already ran, so calling it again is reported as an error instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so a later call is caught by the check above.
    this.target = null;

    target.mTopBar = null;
    target.mLinearLayout = null;
    target.mContentLayout = null;
    target.mRootLayout = null;
    target.mScrollView = null;
  }
}
