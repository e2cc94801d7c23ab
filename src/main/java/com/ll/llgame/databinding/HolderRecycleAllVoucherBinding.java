package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/** View binding of layout holder_recycle_all_voucher (fields named as its users read them). */
public final class HolderRecycleAllVoucherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView voucherTypeIcon;

  @NonNull
  public final TextView universalTab;

  @NonNull
  public final TextView coolTab;

  @NonNull
  public final TextView lowDiscountTab;

  @NonNull
  public final View tabPlaceholder;

  @NonNull
  public final RecyclerView voucherList;

  @NonNull
  public final LinearLayout lowDiscountVoucherContainer;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final TextView confirmButton;

  private HolderRecycleAllVoucherBinding(@NonNull LinearLayout rootView, @NonNull ImageView voucherTypeIcon, @NonNull TextView universalTab, @NonNull TextView coolTab, @NonNull TextView lowDiscountTab, @NonNull View tabPlaceholder, @NonNull RecyclerView voucherList, @NonNull LinearLayout lowDiscountVoucherContainer, @NonNull TextView tipsText, @NonNull LinearLayout agreementLayout, @NonNull CheckBox agreementCheckBox, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.voucherTypeIcon = voucherTypeIcon;
    this.universalTab = universalTab;
    this.coolTab = coolTab;
    this.lowDiscountTab = lowDiscountTab;
    this.tabPlaceholder = tabPlaceholder;
    this.voucherList = voucherList;
    this.lowDiscountVoucherContainer = lowDiscountVoucherContainer;
    this.tipsText = tipsText;
    this.agreementLayout = agreementLayout;
    this.agreementCheckBox = agreementCheckBox;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRecycleAllVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRecycleAllVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_recycle_all_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRecycleAllVoucherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.voucher_type_icon;
      ImageView voucherTypeIcon = rootView.findViewById(id);
      if (voucherTypeIcon == null) {
        break missingId;
      }
      id = R.id.universal_tab;
      TextView universalTab = rootView.findViewById(id);
      if (universalTab == null) {
        break missingId;
      }
      id = R.id.cool_tab;
      TextView coolTab = rootView.findViewById(id);
      if (coolTab == null) {
        break missingId;
      }
      id = R.id.low_discount_tab;
      TextView lowDiscountTab = rootView.findViewById(id);
      if (lowDiscountTab == null) {
        break missingId;
      }
      id = R.id.tab_placeholder;
      View tabPlaceholder = rootView.findViewById(id);
      if (tabPlaceholder == null) {
        break missingId;
      }
      id = R.id.voucher_list;
      RecyclerView voucherList = rootView.findViewById(id);
      if (voucherList == null) {
        break missingId;
      }
      id = R.id.low_discount_voucher_container;
      LinearLayout lowDiscountVoucherContainer = rootView.findViewById(id);
      if (lowDiscountVoucherContainer == null) {
        break missingId;
      }
      id = R.id.tips_text;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }
      id = R.id.agreement_layout;
      LinearLayout agreementLayout = rootView.findViewById(id);
      if (agreementLayout == null) {
        break missingId;
      }
      id = R.id.agreement_check_box;
      CheckBox agreementCheckBox = rootView.findViewById(id);
      if (agreementCheckBox == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }
      return new HolderRecycleAllVoucherBinding((LinearLayout) rootView, voucherTypeIcon, universalTab, coolTab, lowDiscountTab, tabPlaceholder, voucherList, lowDiscountVoucherContainer, tipsText, agreementLayout, agreementCheckBox, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
