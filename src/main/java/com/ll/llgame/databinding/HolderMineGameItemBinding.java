/*
 * Binds a game list row under a ConstraintLayout root. The row holds a discount label, an icon,
 * name, size, status, time and action texts, a tag LinearLayout and FlowLayout, and a new-info
 * view. bind runs ten child lookups in order and casts the root to ConstraintLayout between the
 * ninth and tenth. The first absent child stops the search, and its resource name is put into a
 * NullPointerException message. The cast root is passed both as the binding's root and as the
 * content layout argument.
 */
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

public final class HolderMineGameItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DiscountLabelView mineGameListItemDiscount;

  @NonNull
  public final CommonImageView mineGameListItemIcon;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MineGameNewInfoView newInfoView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final FlowLayout tagFlowLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView actionText;

  /**
   * The constructor only assigns the fields. Null safety depends on bind checking every lookup
   * before calling it.
   */
  public HolderMineGameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscountLabelView mineGameListItemDiscount, @NonNull CommonImageView mineGameListItemIcon,
      @NonNull TextView sizeText, @NonNull LinearLayout tagLayout,
      @NonNull TextView statusText, @NonNull MineGameNewInfoView newInfoView,
      @NonNull TextView timeText, @NonNull FlowLayout tagFlowLayout,
      @NonNull TextView nameText, @NonNull ConstraintLayout llContent,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.mineGameListItemDiscount = mineGameListItemDiscount;
    this.mineGameListItemIcon = mineGameListItemIcon;
    this.sizeText = sizeText;
    this.tagLayout = tagLayout;
    this.statusText = statusText;
    this.newInfoView = newInfoView;
    this.timeText = timeText;
    this.tagFlowLayout = tagFlowLayout;
    this.nameText = nameText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMineGameItemBinding bind(@NonNull View rootView) {
    // id outlives the labeled block so the code after it can name whichever view was missing.
    int id;
    missingId: {
      // Each lookup also casts to its declared type, such as DiscountLabelView or
      // MineGameNewInfoView. A view of another class under the id throws ClassCastException rather
      // than reaching the missing-id path.
      id = 2131232100;
      DiscountLabelView mineGameListItemDiscount = rootView.findViewById(id);
      if (mineGameListItemDiscount == null) {
        break missingId;
      }

      id = 2131232101;
      CommonImageView mineGameListItemIcon = rootView.findViewById(id);
      if (mineGameListItemIcon == null) {
        break missingId;
      }

      id = 2131232102;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      // The tag LinearLayout and tag FlowLayout are separate lookups. Both must be present, and a
      // missing tagLayout stops the search before statusText is tried.
      id = 2131232104;
      LinearLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = 2131232105;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131232106;
      MineGameNewInfoView newInfoView = rootView.findViewById(id);
      if (newInfoView == null) {
        break missingId;
      }

      id = 2131232108;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131232109;
      FlowLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = 2131232110;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // This cast sits after nameText's lookup and before actionText's. A root of another type
      // throws ClassCastException here, so actionText is never checked in that case.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = 2131232955;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // llContent fills both the root slot and the content layout slot, so one object is passed
      // twice.
      return new HolderMineGameItemBinding(llContent, mineGameListItemDiscount, mineGameListItemIcon, sizeText, tagLayout,
          statusText, newInfoView, timeText, tagFlowLayout, nameText, llContent, actionText);
    }
    // For example, if only actionText is absent, nine lookups and the cast succeed, then id holds
    // actionText's id and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
