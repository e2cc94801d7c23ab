package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

/**
 * Holds the views of R.layout.main_mine_top_bar. They are looked up once in bind, so callers read
 * fields instead of searching the tree again.
 */
public final class MainMineTopBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonImageView avatar;

  @NonNull
  public final FrameLayout chargeLabel;

  @NonNull
  public final ImageView chargeLabelIcon;

  @NonNull
  public final TextView chargeLabelText;

  @NonNull
  public final FrameLayout viplabel;

  @NonNull
  public final FrameLayout vipLabelRedPoint;

  @NonNull
  public final ImageView vipVoucherIcon;

  /**
   * Argument order must match the call in bind, which passes the views in lookup order.
   */
  public MainMineTopBarBinding(@NonNull LinearLayout rootView, @NonNull CommonImageView avatar,
      @NonNull ImageView avatarDecoration, @NonNull FrameLayout chargeLabel,
      @NonNull ImageView chargeLabelIcon, @NonNull TextView chargeLabelText,
      @NonNull ImageView chargeLabelTips, @NonNull FrameLayout viplabel,
      @NonNull ImageView vipLabelArrow, @NonNull ImageView vipLabelIcon,
      @NonNull FrameLayout vipLabelRedPoint, @NonNull ImageView vipVoucherIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.chargeLabel = chargeLabel;
    this.chargeLabelIcon = chargeLabelIcon;
    this.chargeLabelText = chargeLabelText;
    this.viplabel = viplabel;
    this.vipLabelRedPoint = vipLabelRedPoint;
    this.vipVoucherIcon = vipVoucherIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply the layout params without attaching the view. Attaching is
    // done below, and only when asked.
    View root = inflater.inflate(R.layout.main_mine_top_bar, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineTopBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Views are looked up in a fixed order. The first missing one breaks out with id still set to
    // it, so the exception names that view and later views are not checked.
    missingId: {
      id = 2131232154;
      CommonImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131232155;
      ImageView avatarDecoration = rootView.findViewById(id);
      if (avatarDecoration == null) {
        break missingId;
      }

      id = 2131232156;
      FrameLayout chargeLabel = rootView.findViewById(id);
      if (chargeLabel == null) {
        break missingId;
      }

      id = 2131232157;
      ImageView chargeLabelIcon = rootView.findViewById(id);
      if (chargeLabelIcon == null) {
        break missingId;
      }

      id = 2131232158;
      TextView chargeLabelText = rootView.findViewById(id);
      if (chargeLabelText == null) {
        break missingId;
      }

      id = 2131232159;
      ImageView chargeLabelTips = rootView.findViewById(id);
      if (chargeLabelTips == null) {
        break missingId;
      }

      id = 2131232160;
      FrameLayout viplabel = rootView.findViewById(id);
      if (viplabel == null) {
        break missingId;
      }

      id = 2131232161;
      ImageView vipLabelArrow = rootView.findViewById(id);
      if (vipLabelArrow == null) {
        break missingId;
      }

      id = 2131232162;
      ImageView vipLabelIcon = rootView.findViewById(id);
      if (vipLabelIcon == null) {
        break missingId;
      }

      id = 2131232163;
      FrameLayout vipLabelRedPoint = rootView.findViewById(id);
      if (vipLabelRedPoint == null) {
        break missingId;
      }

      id = 2131232164;
      ImageView vipVoucherIcon = rootView.findViewById(id);
      if (vipVoucherIcon == null) {
        break missingId;
      }

      // rootView is cast unchecked, so a root that is not a LinearLayout throws ClassCastException
      // after every lookup has succeeded.
      return new MainMineTopBarBinding((LinearLayout) rootView, avatar, avatarDecoration,
          chargeLabel, chargeLabelIcon, chargeLabelText, chargeLabelTips, viplabel, vipLabelArrow,
          vipLabelIcon, vipLabelRedPoint, vipVoucherIcon);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
