/*
 * Fills OpenTopBar's six view fields from the inflated bar and clears them on unbind. Each lookup
 * throws if its id is missing under source or the view has the wrong type. A second unbind call
 * throws because target is already null.
 */
package com.ll.llgame.module.open.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.llgame.R;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;

public class OpenTopBar_ViewBinding implements Unbinder {
  private OpenTopBar target;

  /**
   * Runs during ButterKnife.bind(this) in OpenTopBar.initView, after the layout is inflated, with
   * the bar itself as source.
   */
  public OpenTopBar_ViewBinding(OpenTopBar target, View source) {
    this.target = target;

    target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.open_top_bar_search, "field 'mSearchIcon'", ImageView.class);
    target.mMessageIcon = Utils.findRequiredViewAsType(source, R.id.open_bar_message_icon, "field 'mMessageIcon'", ImageView.class);
    target.mMessageRedDot = Utils.findRequiredViewAsType(source, R.id.open_bar_message_red_dot, "field 'mMessageRedDot'", ImageView.class);
    target.mDownloadIcon = Utils.findRequiredViewAsType(source, R.id.open_top_bar_download, "field 'mDownloadIcon'", ImageView.class);
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.open_top_bar_tab_indicator, "field 'mTabIndicator'", TabIndicator.class);
    target.mLayoutMessage = Utils.findRequiredViewAsType(source, R.id.open_top_bar_message_layout, "field 'mLayoutMessage'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OpenTopBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, OpenTopBar's click and event handlers would find these fields null.
    target.mSearchIcon = null;
    target.mMessageIcon = null;
    target.mMessageRedDot = null;
    target.mDownloadIcon = null;
    target.mTabIndicator = null;
    target.mLayoutMessage = null;
  }
}
