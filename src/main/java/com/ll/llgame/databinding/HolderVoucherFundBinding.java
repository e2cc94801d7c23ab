/*
 * Binds the voucher-fund holder: a LinearLayout root holding two VoucherFundEntrance children, one
 * for the current fund and one for the fund instructions. bind requires both entrances and reports
 * the first missing id in a NullPointerException. It passes the root twice, so the rootLayout
 * parameter, which is not stored, is also filled.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.module.voucher.view.widget.VoucherFundEntrance;

public final class HolderVoucherFundBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final VoucherFundEntrance entranceCurrentFund;
    @NonNull
    public final VoucherFundEntrance entranceInstructionsFund;

    // rootLayout is the root view again and is not kept separately
    public HolderVoucherFundBinding(@NonNull LinearLayout rootView, @NonNull VoucherFundEntrance entranceCurrentFund,
            @NonNull VoucherFundEntrance entranceInstructionsFund, @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.entranceCurrentFund = entranceCurrentFund;
        this.entranceInstructionsFund = entranceInstructionsFund;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HolderVoucherFundBinding bind(@NonNull View view) {
        // The current-fund entrance is checked first, so if both entrances are absent the message
        // names entrance_current_fund.
        int id = R.id.entrance_current_fund;
        VoucherFundEntrance entranceCurrentFund = (VoucherFundEntrance) view.findViewById(id);
        if (entranceCurrentFund != null) {
            id = R.id.entrance_instructions_fund;
            VoucherFundEntrance entranceInstructionsFund = (VoucherFundEntrance) view.findViewById(id);
            if (entranceInstructionsFund != null) {
                // The cast happens only after both entrances are found; a root of any other type
                // throws ClassCastException here.
                LinearLayout root = (LinearLayout) view;
                return new HolderVoucherFundBinding(root, entranceCurrentFund, entranceInstructionsFund,
                        root);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
