/*
 * Binds a pull-to-refresh page whose root is a SwipeRefreshLayout containing a CoordinatorLayout
 * with an AppBarLayout, a collapsing toolbar header of images and texts, a SimpleIndicator and a
 * ViewPagerCompat. inflate creates the tree and passes its root to bind. bind casts the root, then
 * runs 22 id lookups in a fixed order. The first one that returns null ends the search and becomes
 * a NullPointerException naming that id. Only a fully resolved tree reaches the constructor, which
 * copies the views into public final fields under their own names.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ll.llgame.module.common.view.widget.SimpleIndicator;

public final class ActivityCommunityMainPageBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CommonImageView imageView;

  @NonNull
  public final ImageView bannerView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SimpleIndicator indicator;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ViewPagerCompat vcCommunity;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View lineView;

  /**
   * Several fields take names different from their parameters: fans goes to scoreText, gpName to
   * nameText, titleText to descText, summaryText to moreText, detailText to levelText, viewPager
   * to vcCommunity and dividerView to topDivider. Check this mapping before renaming or reordering
   * anything.
   */
  public ActivityCommunityMainPageBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CoordinatorLayout gpGameDetailCoordinator,
      @NonNull ConstraintLayout mHeadContainer, @NonNull AppBarLayout gpGameDetailAppBar,
      @NonNull SwipeRefreshLayout mPullToRefresh, @NonNull CommonImageView mGpLogo,
      @NonNull ImageView backgroundIcon, @NonNull ImageView gpcmDetailPic,
      @NonNull CollapsingToolbarLayout mCollapsingToolbarLayout,
      @NonNull SimpleIndicator gpcmIndicator, @NonNull TextView action, @NonNull TextView fans,
      @NonNull TextView gpName, @NonNull TextView titleText, @NonNull TextView summaryText,
      @NonNull TextView countText, @NonNull TextView detailText, @NonNull TextView tagText,
      @NonNull TextView statusText, @NonNull TextView hintText, @NonNull TextView extraText,
      @NonNull ViewPagerCompat viewPager, @NonNull View dividerView, @NonNull View lineView) {
    // bind passes the same SwipeRefreshLayout as both rootView and mPullToRefresh, so the root
    // reached here is the pull-to-refresh container itself.
    this.rootView = rootView;
    this.coordinatorLayout = gpGameDetailCoordinator;
    this.appBar = gpGameDetailAppBar;
    this.imageView = mGpLogo;
    this.bannerView = backgroundIcon;
    this.iconView = gpcmDetailPic;
    this.indicator = gpcmIndicator;
    this.actionText = action;
    this.scoreText = fans;
    this.nameText = gpName;
    this.descText = titleText;
    this.moreText = summaryText;
    this.countText = countText;
    this.levelText = detailText;
    this.tagText = tagText;
    this.statusText = statusText;
    this.hintText = hintText;
    this.extraText = extraText;
    this.vcCommunity = viewPager;
    this.topDivider = dividerView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params at this point; whether the root joins parent is
    // decided below.
    View root = inflater.inflate(2131427391, parent, false);
    // attachToParent true needs a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityMainPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The break statements exit this block with id still set to the failed lookup. If the
    // AppBarLayout is found but the header ImageView after it is not, the message names that
    // ImageView's id, and the lookups after it never run.
    missingId: {
      id = 2131231131;
      CoordinatorLayout gpGameDetailCoordinator = (CoordinatorLayout) rootView.findViewById(id);
      if (gpGameDetailCoordinator == null) {
        break missingId;
      }

      id = 2131231137;
      ConstraintLayout mHeadContainer = (ConstraintLayout) rootView.findViewById(id);
      if (mHeadContainer == null) {
        break missingId;
      }

      id = 2131231194;
      AppBarLayout gpGameDetailAppBar = (AppBarLayout) rootView.findViewById(id);
      if (gpGameDetailAppBar == null) {
        break missingId;
      }

      // The root itself is the SwipeRefreshLayout, so it is cast rather than looked up. No id is
      // set and no null check runs here. A root of another type throws ClassCastException at this
      // point, before any later lookup.
      SwipeRefreshLayout mPullToRefresh = (SwipeRefreshLayout) rootView;

      id = 2131231310;
      CommonImageView mGpLogo = (CommonImageView) rootView.findViewById(id);
      if (mGpLogo == null) {
        break missingId;
      }

      id = 2131231858;
      ImageView backgroundIcon = (ImageView) rootView.findViewById(id);
      if (backgroundIcon == null) {
        break missingId;
      }

      id = 2131231910;
      ImageView gpcmDetailPic = (ImageView) rootView.findViewById(id);
      if (gpcmDetailPic == null) {
        break missingId;
      }

      id = 2131232137;
      // The collapsing toolbar must be present like every other child; a layout lacking this id
      // makes bind throw even though no field keeps the view.
      CollapsingToolbarLayout mCollapsingToolbarLayout =
          (CollapsingToolbarLayout) rootView.findViewById(id);
      if (mCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = 2131232705;
      SimpleIndicator gpcmIndicator = (SimpleIndicator) rootView.findViewById(id);
      if (gpcmIndicator == null) {
        break missingId;
      }

      id = 2131232933;
      TextView action = (TextView) rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = 2131232953;
      TextView fans = (TextView) rootView.findViewById(id);
      if (fans == null) {
        break missingId;
      }

      id = 2131232956;
      TextView gpName = (TextView) rootView.findViewById(id);
      if (gpName == null) {
        break missingId;
      }

      id = 2131232972;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131232973;
      TextView summaryText = (TextView) rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131232974;
      TextView countText = (TextView) rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = 2131232987;
      TextView detailText = (TextView) rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131233017;
      TextView tagText = (TextView) rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = 2131233025;
      TextView statusText = (TextView) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131233026;
      TextView hintText = (TextView) rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131233031;
      TextView extraText = (TextView) rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      id = 2131233063;
      ViewPagerCompat viewPager = (ViewPagerCompat) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131233084;
      // These two are fetched as plain View with no cast, so any view type carrying these ids is
      // accepted.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131233086;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // mPullToRefresh appears twice because the constructor takes the root both as rootView and
      // as a separate argument; argument order must match the constructor exactly.
      return new ActivityCommunityMainPageBinding(mPullToRefresh, gpGameDetailCoordinator,
          mHeadContainer, gpGameDetailAppBar, mPullToRefresh, mGpLogo, backgroundIcon,
          gpcmDetailPic, mCollapsingToolbarLayout, gpcmIndicator, action, fans, gpName, titleText,
          summaryText, countText, detailText, tagText, statusText, hintText, extraText, viewPager,
          dividerView, lineView);
    }
    // getResourceName converts the id left from the failed lookup into a readable resource name;
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
