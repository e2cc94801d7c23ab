package com.ll.llgame.databinding;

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

/**
 * Binds the game-detail layout, whose root is a RelativeLayout. bind needs fourteen views found by
 * id, and every field is non-null once it returns.
 */
public final class ActivityGameDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CommonImageView commonImageView;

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
   * Arguments are positional and follow bind's lookup order, which differs from the field order.
   * The root is passed twice, once as rootView and again as rootView_, and only the first is
   * stored.
   */
  public ActivityGameDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout linearLayout1,
      @NonNull FrameLayout frameLayout1, @NonNull CommonImageView commonImageView,
      @NonNull View divider, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull FrameLayout frameLayout2, @NonNull NestedScrollView scrollView,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout rootView_,
      @NonNull RCRelativeLayout rcRelativeLayout, @NonNull GPGameTitleBar titleBar) {
    this.rootView = rootView;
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

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params. Attaching happens below, and that
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131427401, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before the null check, so the message names the first view that is
    // absent.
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
      // No cast is applied here, so any view type with this id is accepted as the divider.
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

      // The cast runs after twelve lookups. Any of those views being absent is reported first,
      // before a non-RelativeLayout root raises ClassCastException.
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

      // rootView_ fills both the first and the fourteenth parameter.
      return new ActivityGameDetailBinding(rootView_, recyclerView, linearLayout1, frameLayout1,
          commonImageView, divider, imageView1, imageView2, frameLayout2, scrollView, imageView3,
          imageView4, linearLayout2, rootView_, rcRelativeLayout, titleBar);
    }
    // getResourceName turns the failing id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
