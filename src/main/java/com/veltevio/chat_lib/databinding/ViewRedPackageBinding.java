/*
 * Binds a FrameLayout-rooted red package view with eleven child views, among them a QuickReplyView
 * and a ConstraintLayout result area. inflate builds the view from the view_red_package layout,
 * optionally attaches it to a parent, and hands the root to bind. bind can also be called directly
 * on an already inflated root. It looks up each child by ID in a fixed order and throws on the
 * first one missing, so a returned binding has all fields non-null.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.ui.view.QuickReplyView;

public final class ViewRedPackageBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView gainIcon;

  public final QuickReplyView quickReplyContent;

  public final FrameLayout redPackage;

  public final ImageView redPackageBottom;

  public final TextView redPackageGain;

  public final TextView redPackageGainTip;

  public final ImageView redPackageOpenButton;

  public final ConstraintLayout redPackageResult;

  public final TextView redPackageResultTitle;

  public final TextView redPackageTop;

  public final ImageView sdkRedPackageClose;

  private ViewRedPackageBinding(FrameLayout rootView, ImageView gainIcon,
      QuickReplyView quickReplyContent, FrameLayout redPackage,
      ImageView redPackageBottom, TextView redPackageGain,
      TextView redPackageGainTip, ImageView redPackageOpenButton,
      ConstraintLayout redPackageResult, TextView redPackageResultTitle,
      TextView redPackageTop, ImageView sdkRedPackageClose) {
    this.rootView = rootView;
    this.gainIcon = gainIcon;
    this.quickReplyContent = quickReplyContent;
    this.redPackage = redPackage;
    this.redPackageBottom = redPackageBottom;
    this.redPackageGain = redPackageGain;
    this.redPackageGainTip = redPackageGainTip;
    this.redPackageOpenButton = redPackageOpenButton;
    this.redPackageResult = redPackageResult;
    this.redPackageResultTitle = redPackageResultTitle;
    this.redPackageTop = redPackageTop;
    this.sdkRedPackageClose = sdkRedPackageClose;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewRedPackageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a non-null parent builds the root's layout parameters
    // for that parent without adding it yet. Attachment is then done explicitly below, so bind
    // always receives the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_red_package, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRedPackageBinding bind(View rootView) {
    // Left holding the ID of the view whose lookup failed when control breaks out of the block
    // below.
    int id;
    // The eleven lookups run in declaration order. Each null result breaks to the throw and skips
    // the later lookups, so the reported ID is the first missing one in this order.
    missingId: {
      id = R.id.gain_icon;
      ImageView gainIcon = rootView.findViewById(id);
      if (gainIcon == null) {
        break missingId;
      }

      id = R.id.quick_reply_content;
      // findViewById is generic, so a view with this ID that is not a QuickReplyView fails here
      // with ClassCastException rather than returning null.
      QuickReplyView quickReplyContent = rootView.findViewById(id);
      if (quickReplyContent == null) {
        break missingId;
      }

      id = R.id.red_package;
      FrameLayout redPackage = rootView.findViewById(id);
      if (redPackage == null) {
        break missingId;
      }

      id = R.id.red_package_bottom;
      ImageView redPackageBottom = rootView.findViewById(id);
      if (redPackageBottom == null) {
        break missingId;
      }

      id = R.id.red_package_gain;
      TextView redPackageGain = rootView.findViewById(id);
      if (redPackageGain == null) {
        break missingId;
      }

      id = R.id.red_package_gain_tip;
      TextView redPackageGainTip = rootView.findViewById(id);
      if (redPackageGainTip == null) {
        break missingId;
      }

      id = R.id.red_package_open_button;
      ImageView redPackageOpenButton = rootView.findViewById(id);
      if (redPackageOpenButton == null) {
        break missingId;
      }

      id = R.id.red_package_result;
      ConstraintLayout redPackageResult = rootView.findViewById(id);
      if (redPackageResult == null) {
        break missingId;
      }

      id = R.id.red_package_result_title;
      TextView redPackageResultTitle = rootView.findViewById(id);
      if (redPackageResultTitle == null) {
        break missingId;
      }

      id = R.id.red_package_top;
      TextView redPackageTop = rootView.findViewById(id);
      if (redPackageTop == null) {
        break missingId;
      }

      id = R.id.sdk_red_package_close;
      ImageView sdkRedPackageClose = rootView.findViewById(id);
      if (sdkRedPackageClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed in is a FrameLayout.
      return new ViewRedPackageBinding((FrameLayout) rootView, gainIcon, quickReplyContent,
          redPackage, redPackageBottom, redPackageGain, redPackageGainTip, redPackageOpenButton,
          redPackageResult, redPackageResultTitle, redPackageTop, sdkRedPackageClose);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. For example, a
    // missing sdk_red_package_close produces a message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
