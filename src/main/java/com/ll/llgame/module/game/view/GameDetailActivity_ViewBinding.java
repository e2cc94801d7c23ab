/*
 * Wires GameDetailActivity's view fields to the views of its layout. The constructor resolves each
 * id inside the given root view, checks the view's class and stores it in the matching field.
 * unbind later sets every one of those fields back to null. The id and class on each line must
 * agree with the layout, or the lookup fails during construction.
 */
package com.ll.llgame.module.game.view;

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
import com.ll.llgame.module.game.view.holder.GameDetailTopDescHolder;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.ll.llgame.view.widget.video.VideoView;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;

public class GameDetailActivity_ViewBinding implements Unbinder {
  private GameDetailActivity target;

  public GameDetailActivity_ViewBinding(GameDetailActivity target, View source) {
    // The target is kept so unbind can reach the same activity later. It is the only state this
    // class holds.
    this.target = target;

    // findRequiredViewAsType throws when the id is not found under source or the view is not of
    // the given class. The quoted field name appears in that error.
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_game_detail_float_bottom_view, "field 'mLayoutBottom'", LinearLayout.class);
    // Lookups run in this fixed order. The first view that is missing or has the wrong type aborts
    // the constructor, and the fields after it stay unset.
    target.mDownloadProgressBar = Utils.findRequiredViewAsType(source, R.id.download_progress_bar_game_detail, "field 'mDownloadProgressBar'", DownloadProgressBar.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar_game_detail, "field 'mTitleBar'", GPGameTitleBar.class);
    target.mVipDownloadTips = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mVipDownloadTips'", ImageView.class);
    target.mPopUpLayout = Utils.findRequiredViewAsType(source, R.id.popup_root, "field 'mPopUpLayout'", FrameLayout.class);
    target.mAccountRecycleBtn = Utils.findRequiredViewAsType(source, R.id.game_detail_recycle, "field 'mAccountRecycleBtn'", TextView.class);
    target.mCommentBtn = Utils.findRequiredViewAsType(source, R.id.game_detail_comment, "field 'mCommentBtn'", TextView.class);
    target.mGuideComment = Utils.findRequiredViewAsType(source, R.id.game_detail_guide_comment, "field 'mGuideComment'", ImageView.class);
    target.mCapLayout = Utils.findRequiredViewAsType(source, R.id.game_detail_cap_layout, "field 'mCapLayout'", CollapsingToolbarLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.game_detail_video_view, "field 'mVideoView'", VideoView.class);
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.detail_tab_indicator, "field 'mTabIndicator'", TabIndicator.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.game_detail_app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.detail_view_pager, "field 'mViewPager'", ViewPagerCompat.class);
    // The two holder classes are looked up like any other view, so each must be a View subclass
    // placed in the layout under these ids.
    target.mGameDetailTopDesc = Utils.findRequiredViewAsType(source, R.id.game_detail_top_desc, "field 'mGameDetailTopDesc'", GameDetailTopDescHolder.class);
    target.mGameDetailReport = Utils.findRequiredViewAsType(source, R.id.game_detail_report, "field 'mGameDetailReport'", GameDetailReportHolder.class);
    target.mGameDetailModuleEntrance = Utils.findRequiredViewAsType(source, R.id.game_detail_module_entrance, "field 'mGameDetailModuleEntrance'", LinearLayout.class);
    target.mGameDetailContent = Utils.findRequiredViewAsType(source, R.id.game_detail_content, "field 'mGameDetailContent'", RelativeLayout.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.game_detail_top_layout, "field 'mTopLayout'", LinearLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.game_detail_coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local so the field can be cleared before the views are released.
    GameDetailActivity target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to the view tree.
    target.mLayoutBottom = null;
    target.mDownloadProgressBar = null;
    target.mTitleBar = null;
    target.mVipDownloadTips = null;
    target.mPopUpLayout = null;
    target.mAccountRecycleBtn = null;
    target.mCommentBtn = null;
    target.mGuideComment = null;
    target.mCapLayout = null;
    target.mVideoView = null;
    target.mTabIndicator = null;
    target.mAppBarLayout = null;
    target.mViewPager = null;
    target.mGameDetailTopDesc = null;
    target.mGameDetailReport = null;
    target.mGameDetailModuleEntrance = null;
    target.mGameDetailContent = null;
    target.mTopLayout = null;
    // This list mirrors the constructor's list. A field added there must also be cleared here.
    target.mCoordinatorLayout = null;
  }
}
