/*
 * Binds a message row rooted at a RelativeLayout that holds a divider, an icon image and five text
 * views. bind looks up each one by id in a fixed order, throws with the resource name of the first
 * one absent, and otherwise builds the binding whose getRoot is the row. The icon's id comes from
 * the com.sdk package's R class, so the row must contain a view carrying that package's icon id.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.sdk.R;

public final class HolderCommonMessageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CommonImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView footerText;

  /**
   * Assigns fields from its arguments only; all lookups and missing-view checks live in bind.
   */
  public HolderCommonMessageBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull CommonImageView iconImage, @NonNull TextView titleText,
      @NonNull TextView contentText, @NonNull TextView timeText, @NonNull TextView actionText,
      @NonNull TextView extraText, @NonNull RelativeLayout extraLayout,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.contentText = contentText;
    this.timeText = timeText;
    this.actionText = actionText;
    this.extraText = extraText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCommonMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = 2131231355;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is read from com.sdk.R, so if the icon is absent the
      // message shows its name from that package.
      id = R.id.icon;
      CommonImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131232090;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131232091;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131232092;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131232093;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131232094;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it is never checked or reported as
      // missing. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout extraLayout = (RelativeLayout) rootView;

      id = 2131232262;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      return new HolderCommonMessageBinding((RelativeLayout) rootView, divider, iconImage, titleText,
          contentText, timeText, actionText, extraText, extraLayout, footerText);
    }
    // id holds whichever lookup failed first. For example, if the footer is the only missing view,
    // every earlier check passed and the message names the footer's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
