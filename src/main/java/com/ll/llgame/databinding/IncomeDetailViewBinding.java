/*
 * Binds the income-detail item layout and can also inflate it. Both inflate overloads end in bind,
 * which checks sixteen child ids in a fixed order under a FrameLayout root. Fifteen of those views
 * are exposed as public final fields, while the deposit-amount row only has to exist. Callers that
 * already hold the view tree call bind directly; inflate first loads dialog_income_detail_item and
 * then binds it.
 */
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

import com.ll.llgame.R;

public final class IncomeDetailViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView txtRechargeType;
    /**
     * Typed as ImageView; the cast in bind fails if the view under R.id.txt_recharge_icon is not
     * an ImageView.
     */
    @NonNull
    public final ImageView txtRechargeIcon;
    @NonNull
    public final TextView txtRechargeMoney;
    @NonNull
    public final TextView txtRechargeTime;
    @NonNull
    public final TextView txtRechargeTypeName;
    /**
     * Kept as a plain View, so bind applies no cast and any view type under R.id.divider is
     * accepted.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView txtCoinAccountValue;
    @NonNull
    public final TextView txtStatus;
    @NonNull
    public final TextView txtDepositAmountValue;
    @NonNull
    public final TextView txtOccurTime;
    @NonNull
    public final TextView txtOrderNumber;
    @NonNull
    public final TextView txtChangeAfter;
    @NonNull
    public final TextView txtRemark;
    @NonNull
    public final ImageView imgRemark;
    @NonNull
    public final TextView txtViewTip;

    // llDepositAmount is a required view but is not kept as a field
    public IncomeDetailViewBinding(@NonNull FrameLayout rootView, @NonNull TextView txtRechargeType,
            @NonNull ImageView txtRechargeIcon, @NonNull TextView txtRechargeMoney,
            @NonNull TextView txtRechargeTime, @NonNull TextView txtRechargeTypeName, @NonNull View divider,
            @NonNull TextView txtCoinAccountValue, @NonNull TextView txtStatus,
            @NonNull LinearLayout llDepositAmount, @NonNull TextView txtDepositAmountValue,
            @NonNull TextView txtOccurTime, @NonNull TextView txtOrderNumber,
            @NonNull TextView txtChangeAfter, @NonNull TextView txtRemark,
            @NonNull ImageView imgRemark,
            @NonNull TextView txtViewTip) {
        this.rootView = rootView;
        this.txtRechargeType = txtRechargeType;
        this.txtRechargeIcon = txtRechargeIcon;
        this.txtRechargeMoney = txtRechargeMoney;
        this.txtRechargeTime = txtRechargeTime;
        this.txtRechargeTypeName = txtRechargeTypeName;
        this.divider = divider;
        this.txtCoinAccountValue = txtCoinAccountValue;
        this.txtStatus = txtStatus;
        this.txtDepositAmountValue = txtDepositAmountValue;
        this.txtOccurTime = txtOccurTime;
        this.txtOrderNumber = txtOrderNumber;
        this.txtChangeAfter = txtChangeAfter;
        this.txtRemark = txtRemark;
        this.imgRemark = imgRemark;
        this.txtViewTip = txtViewTip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncomeDetailViewBinding bind(@NonNull View view) {
        // id is updated before each of the sixteen lookups, so the final exception names the first
        // one that returned null. A layout missing only txt_order_number passes twelve lookups and
        // then fails with that name in the message.
        int id = R.id.txt_recharge_type;
        TextView txtRechargeType = (TextView) view.findViewById(id);
        if (txtRechargeType != null) {
            id = R.id.txt_recharge_icon;
            ImageView txtRechargeIcon = (ImageView) view.findViewById(id);
            if (txtRechargeIcon != null) {
                id = R.id.txt_recharge_money;
                TextView txtRechargeMoney = (TextView) view.findViewById(id);
                if (txtRechargeMoney != null) {
                    id = R.id.txt_recharge_time;
                    TextView txtRechargeTime = (TextView) view.findViewById(id);
                    if (txtRechargeTime != null) {
                        id = R.id.txt_recharge_type_name;
                        TextView txtRechargeTypeName = (TextView) view.findViewById(id);
                        if (txtRechargeTypeName != null) {
                            id = R.id.divider;
                            View divider = view.findViewById(id);
                            if (divider != null) {
                                id = R.id.txt_coin_account_value;
                                TextView txtCoinAccountValue = (TextView) view.findViewById(id);
                                if (txtCoinAccountValue != null) {
                                    id = R.id.txt_status;
                                    TextView txtStatus = (TextView) view.findViewById(id);
                                    if (txtStatus != null) {
                                        // The deposit-amount row is looked up and required like
                                        // the other views, though the constructor discards it.
                                        id = R.id.ll_deposit_amount;
                                        LinearLayout llDepositAmount = (LinearLayout) view.findViewById(id);
                                        if (llDepositAmount != null) {
                                            id = R.id.txt_deposit_amount_value;
                                            TextView txtDepositAmountValue = (TextView) view.findViewById(id);
                                            if (txtDepositAmountValue != null) {
                                                id = R.id.txt_occur_time;
                                                TextView txtOccurTime = (TextView) view.findViewById(id);
                                                if (txtOccurTime != null) {
                                                    id = R.id.txt_order_number;
                                                    TextView txtOrderNumber = (TextView) view.findViewById(id);
                                                    if (txtOrderNumber != null) {
                                                        id = R.id.txt_change_after;
                                                        TextView txtChangeAfter = (TextView) view.findViewById(id);
                                                        if (txtChangeAfter != null) {
                                                            id = R.id.txt_remark;
                                                            TextView txtRemark = (TextView) view.findViewById(id);
                                                            if (txtRemark != null) {
                                                                id = R.id.img_remark;
                                                                ImageView imgRemark = (ImageView) view.findViewById(id);
                                                                if (imgRemark != null) {
                                                                    id = R.id.txt_view_tip;
                                                                    TextView txtViewTip = (TextView) view.findViewById(id);
                                                                    if (txtViewTip != null) {
                                                                        // The root cast comes last, after every child has
                                                                        // been found, so a missing child is reported before
                                                                        // a wrong root type could be.
                                                                        FrameLayout root = (FrameLayout) view;
                                                                        return new IncomeDetailViewBinding(root, txtRechargeType, txtRechargeIcon, txtRechargeMoney, txtRechargeTime, txtRechargeTypeName, divider, txtCoinAccountValue, txtStatus, llDepositAmount, txtDepositAmountValue, txtOccurTime, txtOrderNumber, txtChangeAfter, txtRemark, imgRemark, txtViewTip);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static IncomeDetailViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and does not attach. The inflated root therefore gets no layout params
        // derived from a parent, and the caller must add it to a hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static IncomeDetailViewBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is wanted, so the returned view is
        // always the inflated root rather than the parent, which is what bind needs. A given
        // parent still supplies layout params for the root.
        View viewInflate = layoutInflater.inflate(R.layout.dialog_income_detail_item, viewGroup, false);
        // Attaching requires a non-null viewGroup. With attachToParent true and viewGroup null,
        // addView is called on null and throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        // Binding runs after any addView, so if a lookup fails here the view has already been
        // attached to the parent.
        return bind(viewInflate);
    }
}
