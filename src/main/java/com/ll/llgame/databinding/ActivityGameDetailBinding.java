/*
 * Binds a RelativeLayout root to the views bind can find inside it: lists, frames, images, a
 * nested scroll view, a rounded layout, a title bar, and a group of banner and floating-ad views.
 * inflate builds the tree and calls bind, which performs 26 required lookups in a fixed order. The
 * first twelve lookups use literal ids and the rest use symbolic R.id names. The first missing
 * child ends the search with a NullPointerException naming its resource, otherwise the constructor
 * stores everything in final fields. Because the constructor is positional, bind's lookup order
 * and the argument order must stay in step.
 */
package com.ll.llgame.databinding;

import com.ll.llgame.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.roundlayout.RCRelativeLayout;

public final class ActivityGameDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView communityRecyclerView;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FrameLayout statusLayout;

  @NonNull
  public final CommonImageView floatPointBanner;

  @NonNull
  public final FrameLayout floatPointAdLayout;

  /**
   * Typed as plain View, so any view class under that id is accepted without a cast.
   */
  @NonNull
  public final View floatPointAdMask;

  @NonNull
  public final ImageView floatPointAdClose;

  @NonNull
  public final ImageView gameDetailFloatPointAdImage;

  @NonNull
  public final ImageView ivGameDetailFloatingBackToTop;

  @NonNull
  public final FrameLayout topBannerLayout;

  @NonNull
  public final ImageView topBannerImage;

  @NonNull
  public final CommonImageView commonImageView;

  /**
   * Also a plain View, matched in bind without a cast, so its concrete type in the layout does not
   * matter.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RCRelativeLayout rcRelativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final GPGameTitleBar titleBar;

  /**
   * Takes 28 arguments. The first sixteen follow the numeric-id lookups in bind, with rootView_
   * placed fourteenth, and the last twelve follow the R.id lookups. Swapping two arguments of the
   * same type compiles silently and binds the wrong views.
   */
  public ActivityGameDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout linearLayout1,
      @NonNull FrameLayout frameLayout1, @NonNull CommonImageView commonImageView,
      @NonNull View divider, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull FrameLayout frameLayout2, @NonNull NestedScrollView scrollView,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout rootView_,
      @NonNull RCRelativeLayout rcRelativeLayout, @NonNull GPGameTitleBar titleBar, @NonNull RecyclerView communityRecyclerView, @NonNull FrameLayout headerContainer, @NonNull LinearLayout contentContainer, @NonNull FrameLayout statusLayout, @NonNull CommonImageView floatPointBanner, @NonNull FrameLayout floatPointAdLayout, @NonNull View floatPointAdMask, @NonNull ImageView floatPointAdClose, @NonNull ImageView gameDetailFloatPointAdImage, @NonNull ImageView ivGameDetailFloatingBackToTop, @NonNull FrameLayout topBannerLayout, @NonNull ImageView topBannerImage) {
    // Fields are assigned in declaration order, not parameter order, so adding a view means
    // editing the field list, the parameter list and this block together.
    this.rootView = rootView;
    this.communityRecyclerView = communityRecyclerView;
    this.headerContainer = headerContainer;
    this.contentContainer = contentContainer;
    this.statusLayout = statusLayout;
    this.floatPointBanner = floatPointBanner;
    this.floatPointAdLayout = floatPointAdLayout;
    this.floatPointAdMask = floatPointAdMask;
    this.floatPointAdClose = floatPointAdClose;
    this.gameDetailFloatPointAdImage = gameDetailFloatPointAdImage;
    this.ivGameDetailFloatingBackToTop = ivGameDetailFloatingBackToTop;
    this.topBannerLayout = topBannerLayout;
    this.topBannerImage = topBannerImage;
    this.commonImageView = commonImageView;
    this.divider = divider;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.rcRelativeLayout = rcRelativeLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params because attach is false; the branch
    // below decides whether to attach.
    View root = inflater.inflate(2131427401, parent, false);
    // If attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every check jumps to the shared error path with id left at the id being searched, so the
    // message always names the first absent child.
    missingId: {
      id = 2131231271;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131231495;
      LinearLayout linearLayout1 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = 2131231496;
      FrameLayout frameLayout1 = (FrameLayout) rootView.findViewById(id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = 2131231505;
      CommonImageView commonImageView = (CommonImageView) rootView.findViewById(id);
      if (commonImageView == null) {
        break missingId;
      }

      id = 2131231506;
      // No cast is needed because the field type is View itself.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131231507;
      ImageView imageView1 = (ImageView) rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131231508;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131231509;
      FrameLayout frameLayout2 = (FrameLayout) rootView.findViewById(id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = 2131231517;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131231872;
      ImageView imageView3 = (ImageView) rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131231876;
      ImageView imageView4 = (ImageView) rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131231944;
      LinearLayout linearLayout2 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The root is cast only after the first twelve lookups succeed. A non-RelativeLayout root
      // therefore fails here with a ClassCastException, unless one of those earlier children is
      // missing, in which case the missing view is reported instead.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = 2131232468;
      RCRelativeLayout rcRelativeLayout = (RCRelativeLayout) rootView.findViewById(id);
      if (rcRelativeLayout == null) {
        break missingId;
      }

      id = 2131232840;
      GPGameTitleBar titleBar = (GPGameTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // From here on ids come from R.id names instead of literals. Both forms are int resource
      // ids, so the same id variable and error path serve both.
      id = R.id.community_recycler_view;
      // These lookups rely on the generic return type of findViewById instead of an explicit cast;
      // a view of the wrong class still fails with a ClassCastException at the assignment.
      RecyclerView communityRecyclerView = rootView.findViewById(id);
      if (communityRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.status_layout;
      FrameLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.float_point_banner;
      CommonImageView floatPointBanner = rootView.findViewById(id);
      if (floatPointBanner == null) {
        break missingId;
      }

      id = R.id.float_point_ad_layout;
      FrameLayout floatPointAdLayout = rootView.findViewById(id);
      if (floatPointAdLayout == null) {
        break missingId;
      }

      id = R.id.float_point_ad_mask;
      View floatPointAdMask = rootView.findViewById(id);
      if (floatPointAdMask == null) {
        break missingId;
      }

      id = R.id.float_point_ad_close;
      ImageView floatPointAdClose = rootView.findViewById(id);
      if (floatPointAdClose == null) {
        break missingId;
      }

      id = R.id.game_detail_float_point_ad_image;
      ImageView gameDetailFloatPointAdImage = rootView.findViewById(id);
      if (gameDetailFloatPointAdImage == null) {
        break missingId;
      }

      id = R.id.iv_game_detail_floating_back_to_top;
      ImageView ivGameDetailFloatingBackToTop = rootView.findViewById(id);
      if (ivGameDetailFloatingBackToTop == null) {
        break missingId;
      }

      id = R.id.top_banner_layout;
      FrameLayout topBannerLayout = rootView.findViewById(id);
      if (topBannerLayout == null) {
        break missingId;
      }

      id = R.id.top_banner_image;
      ImageView topBannerImage = rootView.findViewById(id);
      if (topBannerImage == null) {
        break missingId;
      }

      // rootView_ appears in both the first and the fourteenth position. The twelve trailing
      // arguments must stay in the same order as the twelve symbolic lookups above.
      return new ActivityGameDetailBinding(rootView_, recyclerView, linearLayout1, frameLayout1,
          commonImageView, divider, imageView1, imageView2, frameLayout2, scrollView, imageView3,
          imageView4, linearLayout2, rootView_, rcRelativeLayout, titleBar, communityRecyclerView, headerContainer, contentContainer, statusLayout, floatPointBanner, floatPointAdLayout, floatPointAdMask, floatPointAdClose, gameDetailFloatPointAdImage, ivGameDetailFloatingBackToTop, topBannerLayout, topBannerImage);
    }
    // For example, if every literal-id lookup succeeds but header_container is absent, id equals
    // R.id.header_container at the break and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
