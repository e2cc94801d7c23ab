package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.view.widget.TagView;
import com.ll.llgame.R;

/**
 * Holds the eleven child views of a RelativeLayout-rooted item, each found once in bind so callers
 * need no further lookups. Every field is final and set only by the constructor.
 */
public final class HolderMyRightsGameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final CommonImageView vItemIcon;

  @NonNull
  public final FrameLayout vItemIconLayout;

  @NonNull
  public final TextView vItemName;

  @NonNull
  public final TextView vItemServerName;

  @NonNull
  public final TextView vItemTime;

  @NonNull
  public final TextView vItemTimeDescription;

  @NonNull
  public final ConstraintLayout vMyRightsItemInfoLayout;

  @NonNull
  public final RelativeLayout vMyRightsManageActionLayout;

  @NonNull
  public final TagView vTagGift;

  public HolderMyRightsGameBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAction,
      @NonNull TextView tvGameDesc, @NonNull CommonImageView vItemIcon,
      @NonNull FrameLayout vItemIconLayout, @NonNull TextView vItemName,
      @NonNull TextView vItemServerName, @NonNull TextView vItemTime,
      @NonNull TextView vItemTimeDescription,
      @NonNull ConstraintLayout vMyRightsItemInfoLayout,
      @NonNull RelativeLayout vMyRightsManageActionLayout, @NonNull TagView vTagGift) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvGameDesc = tvGameDesc;
    this.vItemIcon = vItemIcon;
    this.vItemIconLayout = vItemIconLayout;
    this.vItemName = vItemName;
    this.vItemServerName = vItemServerName;
    this.vItemTime = vItemTime;
    this.vItemTimeDescription = vItemTimeDescription;
    this.vMyRightsItemInfoLayout = vMyRightsItemInfoLayout;
    this.vMyRightsManageActionLayout = vMyRightsManageActionLayout;
    this.vTagGift = vTagGift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up children in the order below and stops at the first absent one, so the error names
   * only one id even when several are missing. The root must be a RelativeLayout.
   */
  @NonNull
  public static HolderMyRightsGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_action;
      // The search covers only the descendants of rootView, so a view with this id elsewhere in
      // the window does not count.
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_game_desc;
      TextView tvGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDesc == null) {
        break missingId;
      }

      id = R.id.v_item_icon;
      CommonImageView vItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (vItemIcon == null) {
        break missingId;
      }

      id = R.id.v_item_icon_layout;
      FrameLayout vItemIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (vItemIconLayout == null) {
        break missingId;
      }

      id = R.id.v_item_name;
      TextView vItemName = ViewBindings.findChildViewById(rootView, id);
      if (vItemName == null) {
        break missingId;
      }

      id = R.id.v_item_server_name;
      TextView vItemServerName = ViewBindings.findChildViewById(rootView, id);
      if (vItemServerName == null) {
        break missingId;
      }

      id = R.id.v_item_time;
      TextView vItemTime = ViewBindings.findChildViewById(rootView, id);
      if (vItemTime == null) {
        break missingId;
      }

      id = R.id.v_item_time_description;
      TextView vItemTimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (vItemTimeDescription == null) {
        break missingId;
      }

      id = R.id.v_my_rights_item_info_layout;
      ConstraintLayout vMyRightsItemInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vMyRightsItemInfoLayout == null) {
        break missingId;
      }

      id = R.id.v_my_rights_manage_action_layout;
      RelativeLayout vMyRightsManageActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (vMyRightsManageActionLayout == null) {
        break missingId;
      }

      id = R.id.v_tag_gift;
      TagView vTagGift = ViewBindings.findChildViewById(rootView, id);
      if (vTagGift == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type fails here
      // with ClassCastException rather than with the missing-view error.
      return new HolderMyRightsGameBinding((RelativeLayout) rootView, tvAction, tvGameDesc,
          vItemIcon, vItemIconLayout, vItemName, vItemServerName, vItemTime, vItemTimeDescription,
          vMyRightsItemInfoLayout, vMyRightsManageActionLayout, vTagGift);
    }
    // id still holds the id whose lookup failed, because each step assigns it just before its
    // lookup. getResourceName throws if that id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
