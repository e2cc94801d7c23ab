/*
 * Binds the welfare row of the game detail layout: six ImageViews under a LinearLayout root.
 * inflate builds view_game_detail_module_include_welfare_view and passes the root to bind. bind
 * finds the message, subscribe and voucher images with findChildViewById, and the first, second
 * and third icons with findViewById. Any id not found ends bind with a NullPointerException naming
 * it.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.llgame.R;

public final class ViewGameDetailModuleIncludeWelfareViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final ImageView imgSubscribe;

  @NonNull
  public final ImageView imgVoucher;

  /**
   * The parameter order (msg, subscribe, voucher, first, second, third) differs from the field
   * declaration order. bind passes its arguments in this parameter order, and all six share one
   * type, so reordering either side would swap images without a compile error.
   */
  public ViewGameDetailModuleIncludeWelfareViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMsg, @NonNull ImageView imgSubscribe, @NonNull ImageView imgVoucher, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.imgMsg = imgMsg;
    this.imgSubscribe = imgSubscribe;
    this.imgVoucher = imgVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameDetailModuleIncludeWelfareViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned detached and without layout parameters
    // from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameDetailModuleIncludeWelfareViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_game_detail_module_include_welfare_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameDetailModuleIncludeWelfareViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_msg;
      ImageView imgMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.img_subscribe;
      ImageView imgSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (imgSubscribe == null) {
        break missingId;
      }

      id = R.id.img_voucher;
      ImageView imgVoucher = ViewBindings.findChildViewById(rootView, id);
      if (imgVoucher == null) {
        break missingId;
      }

      id = R.id.first_icon;
      // View.findViewById checks the root itself and then its descendants, while findChildViewById
      // checks only below the root; both return null when nothing matches, so the same missing-id
      // path applies.
      ImageView firstIcon = rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.third_icon;
      ImageView thirdIcon = rootView.findViewById(id);
      if (thirdIcon == null) {
        break missingId;
      }

      return new ViewGameDetailModuleIncludeWelfareViewBinding((LinearLayout) rootView, imgMsg,
          imgSubscribe, imgVoucher, firstIcon, secondIcon, thirdIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
