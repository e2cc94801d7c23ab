package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.ll.llgame.module.main.view.widget.MineGameNewInfoView;

/**
 * The root also serves as llContent, and ten child views are required.
 */
public final class HolderMineGameItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DiscountLabelView appFlag;

  @NonNull
  public final CommonImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayout appInfoLayout;

  @NonNull
  public final TextView appOpenTimeTxt;

  @NonNull
  public final MineGameNewInfoView appTip;

  @NonNull
  public final TextView appSize;

  @NonNull
  public final FlowLayout flAppTagLayout;

  @NonNull
  public final TextView appTypeTxt;

  @NonNull
  public final TextView actionText;

  /**
   * llContent is accepted but not stored; it is the same view as rootView. Many parameters share a
   * type, so keep this order in step with bind.
   */
  public HolderMineGameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscountLabelView appFlag, @NonNull CommonImageView appIcon,
      @NonNull TextView appName, @NonNull LinearLayout appInfoLayout,
      @NonNull TextView appOpenTimeTxt, @NonNull MineGameNewInfoView appTip,
      @NonNull TextView appSize, @NonNull FlowLayout flAppTagLayout,
      @NonNull TextView appTypeTxt, @NonNull ConstraintLayout llContent,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.appFlag = appFlag;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appInfoLayout = appInfoLayout;
    this.appOpenTimeTxt = appOpenTimeTxt;
    this.appTip = appTip;
    this.appSize = appSize;
    this.flAppTagLayout = flAppTagLayout;
    this.appTypeTxt = appTypeTxt;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMineGameItemBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id set to the missing view's id, and the views after it are not
    // looked up.
    missingId: {
      id = 2131232100;
      DiscountLabelView appFlag = rootView.findViewById(id);
      if (appFlag == null) {
        break missingId;
      }

      id = 2131232101;
      CommonImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = 2131232102;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = 2131232104;
      LinearLayout appInfoLayout = rootView.findViewById(id);
      if (appInfoLayout == null) {
        break missingId;
      }

      id = 2131232105;
      TextView appOpenTimeTxt = rootView.findViewById(id);
      if (appOpenTimeTxt == null) {
        break missingId;
      }

      id = 2131232106;
      MineGameNewInfoView appTip = rootView.findViewById(id);
      if (appTip == null) {
        break missingId;
      }

      id = 2131232108;
      TextView appSize = rootView.findViewById(id);
      if (appSize == null) {
        break missingId;
      }

      id = 2131232109;
      FlowLayout flAppTagLayout = rootView.findViewById(id);
      if (flAppTagLayout == null) {
        break missingId;
      }

      id = 2131232110;
      TextView appTypeTxt = rootView.findViewById(id);
      if (appTypeTxt == null) {
        break missingId;
      }

      // The root stands in for llContent. The cast runs only after the nine lookups before it
      // succeed, and throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = 2131232955;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // llContent is passed twice: once as the root and once in its own parameter slot.
      return new HolderMineGameItemBinding(llContent, appFlag, appIcon, appName, appInfoLayout,
          appOpenTimeTxt, appTip, appSize, flAppTagLayout, appTypeTxt, llContent, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
