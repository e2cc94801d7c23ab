/*
 * Binds the account share card layout: five TextViews and an avatar image under a LinearLayout
 * root. inflate turns view_account_share_center into a view tree, adds it to the parent on request
 * and hands the root to bind. bind looks up the six children in a fixed order. It stops at the
 * first absent id with a NullPointerException that names it, and otherwise returns a binding with
 * every field set. Field names differ from the ids they come from, so the lookup list in bind
 * shows which view each field holds.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

public final class ViewAccountShareCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view with id account_level_text.
   */
  @NonNull
  public final TextView shareGroupChatAccountGameName;

  /**
   * Holds the view with id account_name_text.
   */
  @NonNull
  public final TextView shareGroupChatAccountName;

  /**
   * Holds the view with id account_share_desc_text.
   */
  @NonNull
  public final TextView shareAccountResumeDesc;

  @NonNull
  public final CommonImageView avatarImage;

  @NonNull
  public final TextView tvGotoOpenVipCenter;

  /**
   * Holds the view with id union_text.
   */
  @NonNull
  public final TextView shareAccountPrice;

  public ViewAccountShareCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shareGroupChatAccountGameName, @NonNull TextView shareGroupChatAccountName,
      @NonNull TextView shareAccountResumeDesc, @NonNull CommonImageView avatarImage,
      @NonNull TextView tvGotoOpenVipCenter, @NonNull TextView shareAccountPrice) {
    this.rootView = rootView;
    this.shareGroupChatAccountGameName = shareGroupChatAccountGameName;
    this.shareGroupChatAccountName = shareGroupChatAccountName;
    this.shareAccountResumeDesc = shareAccountResumeDesc;
    this.avatarImage = avatarImage;
    this.tvGotoOpenVipCenter = tvGotoOpenVipCenter;
    this.shareAccountPrice = shareAccountPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountShareCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root and takes layout
    // parameters built against the parent; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_account_share_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountShareCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.account_level_text;
      TextView shareGroupChatAccountGameName = ViewBindings.findChildViewById(rootView, id);
      if (shareGroupChatAccountGameName == null) {
        break missingId;
      }

      id = R.id.account_name_text;
      TextView shareGroupChatAccountName = ViewBindings.findChildViewById(rootView, id);
      if (shareGroupChatAccountName == null) {
        break missingId;
      }

      id = R.id.account_share_desc_text;
      TextView shareAccountResumeDesc = ViewBindings.findChildViewById(rootView, id);
      if (shareAccountResumeDesc == null) {
        break missingId;
      }

      id = R.id.img_account;
      // avatarImage is typed as CommonImageView, so a view of another type under this id fails here
      // with ClassCastException.
      CommonImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_goto_open_vip_center;
      TextView tvGotoOpenVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoOpenVipCenter == null) {
        break missingId;
      }

      id = R.id.union_text;
      TextView shareAccountPrice = ViewBindings.findChildViewById(rootView, id);
      if (shareAccountPrice == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      return new ViewAccountShareCenterBinding((LinearLayout) rootView, shareGroupChatAccountGameName,
          shareGroupChatAccountName, shareAccountResumeDesc, avatarImage, tvGotoOpenVipCenter, shareAccountPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
