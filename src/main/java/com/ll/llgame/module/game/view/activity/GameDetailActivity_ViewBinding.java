/*
 * Binds the same twenty view fields, by the same resource ids, for a GameDetailActivity, and
 * releases them on unbind. The constructor resolves each id under the source view and assigns the
 * result directly to the activity's field; unbind nulls the stored target first and then each
 * field. The instance is single use: construction performs the binding, and calling unbind a
 * second time throws an IllegalStateException.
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

public class GameDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding; unbind uses its null value to detect a
   * repeated call.
   */
  private GameDetailActivity target;

  /**
   * findRequiredViewAsType throws when a view with the id is missing under source or cannot be
   * cast to the given class, naming the quoted field in the message, so every id here has to exist
   * in the layout this activity inflates.
   */
  public GameDetailActivity_ViewBinding(GameDetailActivity target, View source) {
    this.target = target;

    // Each assignment stands alone, so the order is free; a new bound field needs its lookup here
    // and its clearing line in unbind.
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_game_detail_float_bottom_view, "field 'mLayoutBottom'", LinearLayout.class);
    target.mDownloadProgressBar = Utils.findRequiredViewAsType(source, R.id.download_progress_bar_game_detail, "field 'mDownloadProgressBar'", DownloadProgressBar.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar_game_detail, "field 'mTitleBar'", GPGameTitleBar.class);
    target.mVipDownloadTips = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mVipDownloadTips'", ImageView.class);
    target.mPopUpLayout = Utils.findRequiredViewAsType(source, R.id.popup_root, "field 'mPopUpLayout'", FrameLayout.class);
    target.mAccountRecycleBtn = Utils.findRequiredViewAsType(source, R.id.game_detail_recycle, "field 'mAccountRecycleBtn'", TextView.class);
    target.mCommentBtn = Utils.findRequiredViewAsType(source, R.id.game_detail_comment, "field 'mCommentBtn'", TextView.class);
    target.mGuideComment = Utils.findRequiredViewAsType(source, R.id.game_detail_guide_comment, "field 'mGuideComment'", ImageView.class);
    target.mCapLayout = Utils.findRequiredViewAsType(source, R.id.game_detail_cap_layout, "field 'mCapLayout'", CollapsingToolbarLayout.class);
    // The field is typed by its class argument, GameDetailVideoAndScreenShotView, whatever its
    // name suggests.
    target.mGameDetailVideoAndScreenShotHolder = Utils.findRequiredViewAsType(source, R.id.game_detail_video_with_screenshot, "field 'mGameDetailVideoAndScreenShotHolder'", GameDetailVideoAndScreenShotView.class);
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.detail_tab_indicator, "field 'mTabIndicator'", TabIndicator.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.game_detail_app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.detail_view_pager, "field 'mViewPager'", ViewPagerCompat.class);
    target.mGameDetailTopDesc = Utils.findRequiredViewAsType(source, R.id.game_detail_top_desc, "field 'mGameDetailTopDesc'", GameDetailTopDescView.class);
    // The view under game_detail_report must be an instance of GameDetailReportHolder, or binding
    // fails at this cast.
    target.mGameDetailReport = Utils.findRequiredViewAsType(source, R.id.game_detail_report, "field 'mGameDetailReport'", GameDetailReportHolder.class);
    target.mGameDetailModuleEntrance = Utils.findRequiredViewAsType(source, R.id.game_detail_module_entrance, "field 'mGameDetailModuleEntrance'", GameDetailModuleView.class);
    target.mGameDetailContent = Utils.findRequiredViewAsType(source, R.id.game_detail_content, "field 'mGameDetailContent'", RelativeLayout.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.game_detail_top_layout, "field 'mTopLayout'", LinearLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.game_detail_coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mFloatingTryPlay = Utils.findRequiredViewAsType(source, R.id.iv_game_detail_floating_try_play, "field 'mFloatingTryPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy lets this.target be cleared before the fields are, and the null check
    // turns a second unbind into an exception rather than a silent no-op.
    GameDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, these fields read as null in the activity, so code that runs after unbind must
    // not touch them.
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
