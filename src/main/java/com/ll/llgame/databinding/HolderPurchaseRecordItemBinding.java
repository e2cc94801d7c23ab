package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.view.widget.PriceTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/** View binding of layout holder_purchase_record_item (fields named as its users read them). */
public final class HolderPurchaseRecordItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView serverText;

  @NonNull
  public final PriceTextView priceText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final LinearLayout pendingLayout;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout refundLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView actionButton;

  private HolderPurchaseRecordItemBinding(@NonNull LinearLayout rootView, @NonNull TextView timeText, @NonNull TextView statusText, @NonNull ImageView iconView, @NonNull TextView gameNameText, @NonNull TextView serverText, @NonNull PriceTextView priceText, @NonNull LinearLayout detailLayout, @NonNull LinearLayout pendingLayout, @NonNull TextView countdownText, @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull LinearLayout refundLayout, @NonNull TextView descText, @NonNull LinearLayout actionLayout, @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.timeText = timeText;
    this.statusText = statusText;
    this.iconView = iconView;
    this.gameNameText = gameNameText;
    this.serverText = serverText;
    this.priceText = priceText;
    this.detailLayout = detailLayout;
    this.pendingLayout = pendingLayout;
    this.countdownText = countdownText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.refundLayout = refundLayout;
    this.descText = descText;
    this.actionLayout = actionLayout;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPurchaseRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPurchaseRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_purchase_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPurchaseRecordItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }
      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.icon_view;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.game_name_text;
      TextView gameNameText = rootView.findViewById(id);
      if (gameNameText == null) {
        break missingId;
      }
      id = R.id.server_text;
      TextView serverText = rootView.findViewById(id);
      if (serverText == null) {
        break missingId;
      }
      id = R.id.price_text;
      PriceTextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }
      id = R.id.detail_layout;
      LinearLayout detailLayout = rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }
      id = R.id.pending_layout;
      LinearLayout pendingLayout = rootView.findViewById(id);
      if (pendingLayout == null) {
        break missingId;
      }
      id = R.id.countdown_text;
      TextView countdownText = rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }
      id = R.id.exchange_buy_item_btn_problem_order;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.exchange_buy_item_btn_pay;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.refund_layout;
      LinearLayout refundLayout = rootView.findViewById(id);
      if (refundLayout == null) {
        break missingId;
      }
      id = R.id.desc_text;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }
      id = R.id.exchange_buy_item_btn_action;
      LinearLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }
      id = R.id.exchange_buy_item_btn_comment;
      TextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }
      return new HolderPurchaseRecordItemBinding((LinearLayout) rootView, timeText, statusText, iconView, gameNameText, serverText, priceText, detailLayout, pendingLayout, countdownText, cancelButton, confirmButton, refundLayout, descText, actionLayout, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
