/*
 * Collects typed references to the views of the recharge welfare layout so callers can reach them
 * without their own lookups. inflate merges that layout into a caller-given parent and then hands
 * the parent to bind, so the parent becomes the binding's root. bind looks up each required id in
 * a fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that id's resource. Only when every lookup succeeds does bind call the constructor, which
 * just stores the views in final fields.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.view.widget.NoPasteEditText;

public final class WidgetRechargeWelfareBinding implements ViewBinding {
  /**
   * The view that bind searched; after inflate this is the parent the layout was merged into, not
   * the layout's own top view.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final CommonImageView image;

  @NonNull
  public final NoPasteEditText input;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView noticeView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final View divider;

  /**
   * Assigns the views as given without any check, so only views found by bind are known to come
   * from rootView's tree.
   */
  public WidgetRechargeWelfareBinding(@NonNull View rootView, @NonNull TextView label,
      @NonNull CommonImageView image, @NonNull NoPasteEditText input, @NonNull ImageView icon,
      @NonNull LinearLayout leftLayout, @NonNull RelativeLayout rightLayout,
      @NonNull FrameLayout frame, @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull TextView valueView, @NonNull LinearLayout footerLayout, @NonNull TextView priceView,
      @NonNull TextView noticeView, @NonNull TextView actionView, @NonNull View divider) {
    this.rootView = rootView;
    this.label = label;
    this.image = image;
    this.input = input;
    this.icon = icon;
    this.frame = frame;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.priceView = priceView;
    this.noticeView = noticeView;
    this.actionView = actionView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * findViewById searches rootView and its descendants and returns the first match for each id.
   * For example, if R.id.input is absent, the label and image lookups pass, id holds R.id.input
   * when the break fires, and the exception message names that resource.
   */
  @NonNull
  public static WidgetRechargeWelfareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block and skips the return, so control falls through to the throw
    // below with id still set to the lookup that failed.
    missingId: {
      id = R.id.arrow;
      TextView label = rootView.findViewById(R.id.arrow);
      if (label == null) {
        break missingId;
      }

      id = R.id.image_view;
      CommonImageView image = rootView.findViewById(R.id.image_view);
      if (image == null) {
        break missingId;
      }

      id = R.id.input;
      NoPasteEditText input = rootView.findViewById(R.id.input);
      if (input == null) {
        break missingId;
      }

      id = R.id.line_bottom_mask;
      ImageView icon = rootView.findViewById(R.id.line_bottom_mask);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_indicate_layout;
      LinearLayout leftLayout = rootView.findViewById(R.id.ll_indicate_layout);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.ll_value_layout;
      RelativeLayout rightLayout = rootView.findViewById(R.id.ll_value_layout);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.main_banner_car_detail;
      FrameLayout frame = rootView.findViewById(R.id.main_banner_car_detail);
      if (frame == null) {
        break missingId;
      }

      id = R.id.tv_all_indicate;
      TextView titleView = rootView.findViewById(R.id.tv_all_indicate);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_indicate;
      TextView subtitleView = rootView.findViewById(R.id.tv_indicate);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView valueView = rootView.findViewById(R.id.tv_left);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.card_view;
      LinearLayout footerLayout = rootView.findViewById(R.id.card_view);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView priceView = rootView.findViewById(R.id.tv_right);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.text_notification;
      TextView noticeView = rootView.findViewById(R.id.text_notification);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.text_view_member_rights_and_interests;
      TextView actionView = rootView.findViewById(R.id.text_view_member_rights_and_interests);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.view_divisioning;
      View divider = rootView.findViewById(R.id.view_divisioning);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups found a view; rootView itself fills the first
      // constructor argument.
      return new WidgetRechargeWelfareBinding(rootView, label, image, input, icon, leftLayout,
          rightLayout, frame, titleView, subtitleView, valueView, footerLayout, priceView,
          noticeView, actionView, divider);
    }
    // getResourceName gives the full package:type/entry name, and it throws
    // Resources.NotFoundException if id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetRechargeWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first so that a null parent fails with the message parent before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so its views become parent's
    // children. The lookups in bind then run against parent's whole subtree, including any
    // children it already had.
    inflater.inflate(R.layout.widget_recharge_welfare, parent);
    return bind(parent);
  }
}
