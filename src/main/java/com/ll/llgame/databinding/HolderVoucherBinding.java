package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.PriceTextView;
import com.ll.llgame.view.widget.VoucherLayout;

/**
 * 代金券
 */
public final class HolderVoucherBinding implements ViewBinding {
    /**
     * A FrameLayout root; bind casts the given view to it.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final PriceTextView voucherMoney;
    @NonNull
    public final ImageView ivVoucherLeft;
    @NonNull
    public final ImageView ivVoucherMiddle;
    @NonNull
    public final ImageView ivVoucherRight;
    @NonNull
    public final VoucherLayout layoutVoucher;
    @NonNull
    public final TextView tvVoucherTitle;
    @NonNull
    public final TextView tvVoucherTitle1;
    @NonNull
    public final TextView tvVoucherTitle2;
    @NonNull
    public final TextView tvVoucherTitle3;
    @NonNull
    public final TextView tvVoucherTitle4;

    // layoutHolderExtra is a required view but is not kept as a field
    public HolderVoucherBinding(@NonNull FrameLayout rootView, @NonNull PriceTextView voucherMoney,
            @NonNull ImageView ivVoucherLeft, @NonNull ImageView ivVoucherMiddle,
            @NonNull ImageView ivVoucherRight, @NonNull LinearLayout layoutHolderExtra,
            @NonNull VoucherLayout layoutVoucher, @NonNull TextView tvVoucherTitle,
            @NonNull TextView tvVoucherTitle1, @NonNull TextView tvVoucherTitle2,
            @NonNull TextView tvVoucherTitle3, @NonNull TextView tvVoucherTitle4) {
        // In the parameter order, layoutHolderExtra sits between ivVoucherRight and layoutVoucher.
        // Swapping any of the five adjacent TextView arguments still compiles but binds the wrong
        // view.
        this.rootView = rootView;
        this.voucherMoney = voucherMoney;
        this.ivVoucherLeft = ivVoucherLeft;
        this.ivVoucherMiddle = ivVoucherMiddle;
        this.ivVoucherRight = ivVoucherRight;
        this.layoutVoucher = layoutVoucher;
        this.tvVoucherTitle = tvVoucherTitle;
        this.tvVoucherTitle1 = tvVoucherTitle1;
        this.tvVoucherTitle2 = tvVoucherTitle2;
        this.tvVoucherTitle3 = tvVoucherTitle3;
        this.tvVoucherTitle4 = tvVoucherTitle4;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HolderVoucherBinding bind(@NonNull View view) {
        // The lookup uses the ID draweeview_voucher_money and casts it to PriceTextView. The cast
        // throws ClassCastException if the layout declares another type under that ID.
        int i = R.id.draweeview_voucher_money;
        PriceTextView voucherMoney = (PriceTextView) view.findViewById(i);
        if (voucherMoney != null) {
            i = R.id.iv_voucher_left;
            ImageView ivVoucherLeft = (ImageView) view.findViewById(i);
            if (ivVoucherLeft != null) {
                i = R.id.iv_voucher_middle;
                ImageView ivVoucherMiddle = (ImageView) view.findViewById(i);
                if (ivVoucherMiddle != null) {
                    i = R.id.iv_voucher_right;
                    ImageView ivVoucherRight = (ImageView) view.findViewById(i);
                    if (ivVoucherRight != null) {
                        // This view is checked for presence only. Removing it from the layout
                        // makes bind throw even though no field uses it.
                        i = R.id.layout_holder_extra;
                        LinearLayout layoutHolderExtra = (LinearLayout) view.findViewById(i);
                        if (layoutHolderExtra != null) {
                            i = R.id.layout_voucher;
                            VoucherLayout layoutVoucher = (VoucherLayout) view.findViewById(i);
                            if (layoutVoucher != null) {
                                i = R.id.tv_voucher_title;
                                TextView tvVoucherTitle = (TextView) view.findViewById(i);
                                if (tvVoucherTitle != null) {
                                    i = R.id.tv_voucher_title1;
                                    TextView tvVoucherTitle1 = (TextView) view.findViewById(i);
                                    if (tvVoucherTitle1 != null) {
                                        i = R.id.tv_voucher_title2;
                                        TextView tvVoucherTitle2 = (TextView) view.findViewById(i);
                                        if (tvVoucherTitle2 != null) {
                                            i = R.id.tv_voucher_title3;
                                            TextView tvVoucherTitle3 = (TextView) view.findViewById(i);
                                            if (tvVoucherTitle3 != null) {
                                                i = R.id.tv_voucher_title4;
                                                TextView tvVoucherTitle4 = (TextView) view.findViewById(i);
                                                if (tvVoucherTitle4 != null) {
                                                    // The root cast throws ClassCastException unless the
                                                    // root is a FrameLayout.
                                                    return new HolderVoucherBinding((FrameLayout) view, voucherMoney, ivVoucherLeft, ivVoucherMiddle, ivVoucherRight, layoutHolderExtra, layoutVoucher, tvVoucherTitle, tvVoucherTitle1, tvVoucherTitle2, tvVoucherTitle3, tvVoucherTitle4);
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
        // i names the first missing ID in lookup order: money, the three images, the extra layout,
        // the voucher layout, then the five titles.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
