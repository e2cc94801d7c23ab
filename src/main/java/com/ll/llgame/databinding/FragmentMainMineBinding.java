/*
 * Wraps an inflated view hierarchy whose root is a SwipeRefreshLayout and exposes its child views
 * as typed final fields. inflate builds the hierarchy from a layout resource and hands the root to
 * bind. bind looks up each required child by ID, then either constructs the binding or throws with
 * the name of the first view it could not find. Every field is set once in the constructor, so a
 * binding stays tied to the one hierarchy it was built from.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ll.llgame.module.common.view.widget.SimpleIndicator;
import com.ll.llgame.module.main.view.widget.HolderMineTabUserLayout;
import com.ll.llgame.module.main.view.widget.MineTopBar;
import app.discover.widget.BannerView;

public final class FragmentMainMineBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final CommonImageView commonImage;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final SimpleIndicator indicator;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the same object as rootView, because bind passes the root, cast to SwipeRefreshLayout,
   * for both arguments.
   */
  @NonNull
  public final SwipeRefreshLayout contentRefreshLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final HolderMineTabUserLayout userLayout;

  @NonNull
  public final ViewPagerCompat mineTabViewPager;

  @NonNull
  public final MineTopBar topBar;

  /**
   * Stores the views it is given without checking them. Through bind each view is known to be
   * non-null, but a direct caller must ensure that itself.
   */
  public FragmentMainMineBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CommonImageView commonImage, @NonNull BannerView bannerView,
      @NonNull SimpleIndicator indicator, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull SwipeRefreshLayout contentRefreshLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout infoLayout,
      @NonNull HolderMineTabUserLayout userLayout, @NonNull ViewPagerCompat viewPager,
      @NonNull MineTopBar topBar) {
    this.rootView = rootView;
    this.commonImage = commonImage;
    this.bannerView = bannerView;
    this.indicator = indicator;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.contentRefreshLayout = contentRefreshLayout;
    this.appBarLayout = appBarLayout;
    this.infoLayout = infoLayout;
    this.userLayout = userLayout;
    this.mineTabViewPager = viewPager;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so parent only supplies layout params, and is
    // then added by hand. A true attachToParent therefore needs a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(2131427503, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind gives inflate and bind one lookup sequence and one failure path.
    return bind(root);
  }

  @NonNull
  public static FragmentMainMineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can read the last ID tried.
    int id;
    // Each lookup sets id before calling findViewById, and a null result breaks out of the block
    // with id still holding that value. For example, if the first four lookups succeed and the
    // fifth returns null, id is 2131232124 when control reaches getResourceName.
    missingId: {
      id = 2131231475;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException
      // when the view found has another type, which is a separate failure from the null check.
      CommonImageView commonImage = (CommonImageView) rootView.findViewById(id);
      if (commonImage == null) {
        break missingId;
      }

      id = 2131232098;
      BannerView bannerView = (BannerView) rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = 2131232115;
      SimpleIndicator indicator = (SimpleIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = 2131232122;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131232124;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // This view is not looked up: the root itself is cast, which succeeds only when the inflated
      // root is a SwipeRefreshLayout.
      SwipeRefreshLayout contentRefreshLayout = (SwipeRefreshLayout) rootView;

      id = 2131232136;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131232137;
      CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = 2131232138;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = 2131232141;
      LinearLayout infoLayout = (LinearLayout) rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131232151;
      HolderMineTabUserLayout userLayout = (HolderMineTabUserLayout) rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      id = 2131232152;
      ViewPagerCompat viewPager = (ViewPagerCompat) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131232153;
      MineTopBar topBar = (MineTopBar) rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view.
      return new FragmentMainMineBinding((SwipeRefreshLayout) rootView, commonImage, bannerView,
          indicator, iconImage, titleText, contentRefreshLayout, appBarLayout,
          collapsingToolbarLayout, coordinatorLayout, infoLayout, userLayout, viewPager, topBar);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
