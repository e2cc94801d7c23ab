/*
 * Connects the twenty view fields of a BaseGameDetailActivity to views in an inflated layout and
 * later disconnects them. The constructor looks up each view by resource id under the given source
 * view and writes it straight into the activity's fields, so those fields must be reachable from
 * this package. unbind then clears every one of those fields and drops the target reference.
 * Binding happens once, at construction, and a second unbind call throws instead of clearing
 * again.
 */
package com.ll.llgame.module.game.view.activity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.llgame.R;
import com.ll.llgame.module.game.view.holder.GameDetailReportHolder;
import com.ll.llgame.module.game.view.widget.GameDetailModuleView;
import com.ll.llgame.module.game.view.widget.GameDetailTopDescView;
import com.ll.llgame.module.game.view.widget.GameDetailVideoAndScreenShotView;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;

public class BaseGameDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; set by the constructor and nulled by unbind, so null
   * here means the bindings were already cleared.
   */
  private BaseGameDetailActivity target;

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType, which throws if the id is absent under
   * source or the view found is not of the given class. The quoted field name is used in that
   * error message, so a layout change that drops or retypes one of these ids fails here rather
   * than leaving a null field for later code.
   */
  public BaseGameDetailActivity_ViewBinding(BaseGameDetailActivity target, View source) {
    this.target = target;

    // The lookups do not depend on one another, so their order does not matter; adding a bound
    // field needs a line here and a matching line in unbind.
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_game_detail_float_bottom_view, "field 'mLayoutBottom'", LinearLayout.class);
    target.mDownloadProgressBar = Utils.findRequiredViewAsType(source, R.id.download_progress_bar_game_detail, "field 'mDownloadProgressBar'", DownloadProgressBar.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar_game_detail, "field 'mTitleBar'", GPGameTitleBar.class);
    target.mVipDownloadTips = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mVipDownloadTips'", ImageView.class);
    target.mPopUpLayout = Utils.findRequiredViewAsType(source, R.id.popup_root, "field 'mPopUpLayout'", FrameLayout.class);
    target.mAccountRecycleBtn = Utils.findRequiredViewAsType(source, R.id.game_detail_recycle, "field 'mAccountRecycleBtn'", TextView.class);
    target.mCommentBtn = Utils.findRequiredViewAsType(source, R.id.game_detail_comment, "field 'mCommentBtn'", TextView.class);
    target.mGuideComment = Utils.findRequiredViewAsType(source, R.id.game_detail_guide_comment, "field 'mGuideComment'", ImageView.class);
    target.mCapLayout = Utils.findRequiredViewAsType(source, R.id.game_detail_cap_layout, "field 'mCapLayout'", CollapsingToolbarLayout.class);
    // The class argument, not the field name, decides the cast: this field named with Holder
    // receives a GameDetailVideoAndScreenShotView.
    target.mGameDetailVideoAndScreenShotHolder = Utils.findRequiredViewAsType(source, R.id.game_detail_video_with_screenshot, "field 'mGameDetailVideoAndScreenShotHolder'", GameDetailVideoAndScreenShotView.class);
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.detail_tab_indicator, "field 'mTabIndicator'", TabIndicator.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.game_detail_app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.detail_view_pager, "field 'mViewPager'", ViewPagerCompat.class);
    target.mGameDetailTopDesc = Utils.findRequiredViewAsType(source, R.id.game_detail_top_desc, "field 'mGameDetailTopDesc'", GameDetailTopDescView.class);
    // GameDetailReportHolder is passed as the expected view class, so the view under this id must
    // be an instance of it or the cast fails at bind time.
    target.mGameDetailReport = Utils.findRequiredViewAsType(source, R.id.game_detail_report, "field 'mGameDetailReport'", GameDetailReportHolder.class);
    target.mGameDetailModuleEntrance = Utils.findRequiredViewAsType(source, R.id.game_detail_module_entrance, "field 'mGameDetailModuleEntrance'", GameDetailModuleView.class);
    target.mGameDetailContent = Utils.findRequiredViewAsType(source, R.id.game_detail_content, "field 'mGameDetailContent'", RelativeLayout.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.game_detail_top_layout, "field 'mTopLayout'", LinearLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.game_detail_coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mFloatingTryPlay = Utils.findRequiredViewAsType(source, R.id.iv_game_detail_floating_try_play, "field 'mFloatingTryPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local so the instance field can be nulled before the views are
    // released; the null check makes a repeated unbind fail loudly instead of doing nothing.
    BaseGameDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds its views, and any code in it that
    // reads these fields after unbind sees null.
    target.mLayoutBottom = null;
    target.mDownloadProgressBar = null;
    target.mTitleBar = null;
    target.mVipDownloadTips = null;
    target.mPopUpLayout = null;
    target.mAccountRecycleBtn = null;
    target.mCommentBtn = null;
    target.mGuideComment = null;
    target.mCapLayout = null;
    target.mGameDetailVideoAndScreenShotHolder = null;
    target.mTabIndicator = null;
    target.mAppBarLayout = null;
    target.mViewPager = null;
    target.mGameDetailTopDesc = null;
    target.mGameDetailReport = null;
    target.mGameDetailModuleEntrance = null;
    target.mGameDetailContent = null;
    target.mTopLayout = null;
    target.mCoordinatorLayout = null;
    target.mFloatingTryPlay = null;
  }
}
