/*
 * Binds the recommend-module banner game widget, whose root is a ConstraintLayout, to ten required
 * children. These include a FlowLayout, two CommonImageViews, a BTDiscountLabelView, a nested
 * ConstraintLayout, a plain View and a frame container. inflate creates the tree unattached,
 * optionally adds it to the parent, then calls bind. bind looks up each id in order and stops at
 * the first null with a NullPointerException naming that id. Fields are final, so a different tree
 * needs a fresh bind call.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.BTDiscountLabelView;

/**
 * {@link ViewBinding} for {@code layout/widget_recommend_module_banner_game}.
 */
public final class WidgetRecommendModuleBannerGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout flHorizontalView;

  @NonNull
  public final CommonImageView ivMore;

  @NonNull
  public final TextView tvAppName;

  /**
   * Typed as a plain View, so any view class under that id satisfies the lookup.
   */
  @NonNull
  public final View viewTopLine;

  @NonNull
  public final BTDiscountLabelView widgetBtDiscount;

  @NonNull
  public final CommonImageView widgetDetailApkIcon;

  @NonNull
  public final TextView widgetDetailApkName;

  /**
   * A ConstraintLayout nested under the root; it is a separate object from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout widgetDetailApkRoot;

  @NonNull
  public final TextView widgetDetailSubName;

  @NonNull
  public final FrameLayout widgetGiftbonusViewContainer;

  /**
   * Several parameters share a type: three TextViews, two CommonImageViews, and rootView with
   * widgetDetailApkRoot as ConstraintLayouts. Arguments passed in the wrong order would therefore
   * compile. The order must match the call at the end of bind.
   */
  public WidgetRecommendModuleBannerGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flHorizontalView, @NonNull CommonImageView ivMore,
      @NonNull TextView tvAppName, @NonNull View viewTopLine,
      @NonNull BTDiscountLabelView widgetBtDiscount,
      @NonNull CommonImageView widgetDetailApkIcon, @NonNull TextView widgetDetailApkName,
      @NonNull ConstraintLayout widgetDetailApkRoot, @NonNull TextView widgetDetailSubName,
      @NonNull FrameLayout widgetGiftbonusViewContainer) {
    // References are stored unchecked; the @NonNull contract rests on bind having rejected every
    // null lookup first.
    this.rootView = rootView;
    this.flHorizontalView = flHorizontalView;
    this.ivMore = ivMore;
    this.tvAppName = tvAppName;
    this.viewTopLine = viewTopLine;
    this.widgetBtDiscount = widgetBtDiscount;
    this.widgetDetailApkIcon = widgetDetailApkIcon;
    this.widgetDetailApkName = widgetDetailApkName;
    this.widgetDetailApkRoot = widgetDetailApkRoot;
    this.widgetDetailSubName = widgetDetailSubName;
    this.widgetGiftbonusViewContainer = widgetGiftbonusViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRecommendModuleBannerGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent, as bind's cast needs.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.widget_recommend_module_banner_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRecommendModuleBannerGameBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The generic lookup's result is cast to the declared variable type at assignment, so a view
      // of another class under this id fails with ClassCastException rather than taking the null
      // path.
      id = R.id.fl_horizontal_view;
      FlowLayout flHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (flHorizontalView == null) {
        break missingId;
      }

      id = R.id.iv_more;
      CommonImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // Because this variable is a plain View, the check here tests only that the id is present,
      // not the view's class.
      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      id = R.id.widget_bt_discount;
      BTDiscountLabelView widgetBtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (widgetBtDiscount == null) {
        break missingId;
      }

      id = R.id.widget_detail_apk_icon;
      CommonImageView widgetDetailApkIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetDetailApkIcon == null) {
        break missingId;
      }

      id = R.id.widget_detail_apk_name;
      TextView widgetDetailApkName = ViewBindings.findChildViewById(rootView, id);
      if (widgetDetailApkName == null) {
        break missingId;
      }

      id = R.id.widget_detail_apk_root;
      ConstraintLayout widgetDetailApkRoot = ViewBindings.findChildViewById(rootView, id);
      if (widgetDetailApkRoot == null) {
        break missingId;
      }

      id = R.id.widget_detail_sub_name;
      TextView widgetDetailSubName = ViewBindings.findChildViewById(rootView, id);
      if (widgetDetailSubName == null) {
        break missingId;
      }

      id = R.id.widget_giftbonus_view_container;
      FrameLayout widgetGiftbonusViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetGiftbonusViewContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout or a subclass of it;
      // otherwise a ClassCastException follows the ten lookups.
      return new WidgetRecommendModuleBannerGameBinding((ConstraintLayout) rootView,
          flHorizontalView, ivMore, tvAppName, viewTopLine, widgetBtDiscount, widgetDetailApkIcon,
          widgetDetailApkName, widgetDetailApkRoot, widgetDetailSubName,
          widgetGiftbonusViewContainer);
    }
    // For example, if the last lookup fails, the message ends with
    // com.ll.llgame:id/widget_giftbonus_view_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
