/*
 * Binds the voucher holder layout, whose root must be a FrameLayout. bind walks eleven ids in a
 * fixed order and throws a NullPointerException at the first absent one; otherwise it builds the
 * binding. The price view, three icons, the voucher layout and five text views are kept as public
 * final fields, while the extra linear layout only has to exist. Field names differ from the
 * layout ids they come from, so the pairing between a field and its view has to be read from bind.
 */
package com.ll.llgame.databinding;

// Field names follow VoucherHolder (its only user); the layout ids are unchanged.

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
    @NonNull
    public final FrameLayout rootView;
    /**
     * Found under R.id.draweeview_voucher_money; that view must be a PriceTextView for the cast in
     * bind to succeed.
     */
    @NonNull
    public final PriceTextView priceText;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView middleIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final VoucherLayout voucherLayout;
    @NonNull
    public final TextView titleText;
    /**
     * titleText comes from tv_voucher_title. descText, subtitleText, expiryText and amountText
     * come from tv_voucher_title1 through tv_voucher_title4, in that order.
     */
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView expiryText;
    @NonNull
    public final TextView amountText;

    // layoutHolderExtra is a required view but is not kept as a field
    public HolderVoucherBinding(@NonNull FrameLayout rootView, @NonNull PriceTextView priceText,
            @NonNull ImageView leftIcon, @NonNull ImageView middleIcon,
            @NonNull ImageView rightIcon, @NonNull LinearLayout layoutHolderExtra,
            @NonNull VoucherLayout voucherLayout, @NonNull TextView titleText,
            @NonNull TextView descText, @NonNull TextView subtitleText,
            @NonNull TextView expiryText, @NonNull TextView amountText) {
        // In the parameter order, layoutHolderExtra sits between rightIcon and voucherLayout.
        // Swapping any of the five adjacent TextView arguments still compiles but binds the wrong
        // view.
        this.rootView = rootView;
        this.priceText = priceText;
        this.leftIcon = leftIcon;
        this.middleIcon = middleIcon;
        this.rightIcon = rightIcon;
        this.voucherLayout = voucherLayout;
        this.titleText = titleText;
        this.descText = descText;
        this.subtitleText = subtitleText;
        this.expiryText = expiryText;
        this.amountText = amountText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HolderVoucherBinding bind(@NonNull View view) {
        // Each step reassigns i before its lookup, so the final throw reports the id that failed.
        // With tv_voucher_title3 missing, the message names it and tv_voucher_title4 is never
        // looked up.
        int i = R.id.draweeview_voucher_money;
        PriceTextView priceText = (PriceTextView) view.findViewById(i);
        if (priceText != null) {
            i = R.id.iv_voucher_left;
            ImageView leftIcon = (ImageView) view.findViewById(i);
            if (leftIcon != null) {
                i = R.id.iv_voucher_middle;
                ImageView middleIcon = (ImageView) view.findViewById(i);
                if (middleIcon != null) {
                    i = R.id.iv_voucher_right;
                    ImageView rightIcon = (ImageView) view.findViewById(i);
                    if (rightIcon != null) {
                        // layout_holder_extra must be found for bind to continue, even though the
                        // constructor does not keep it.
                        i = R.id.layout_holder_extra;
                        LinearLayout layoutHolderExtra = (LinearLayout) view.findViewById(i);
                        if (layoutHolderExtra != null) {
                            i = R.id.layout_voucher;
                            VoucherLayout voucherLayout = (VoucherLayout) view.findViewById(i);
                            if (voucherLayout != null) {
                                i = R.id.tv_voucher_title;
                                TextView titleText = (TextView) view.findViewById(i);
                                if (titleText != null) {
                                    i = R.id.tv_voucher_title1;
                                    TextView descText = (TextView) view.findViewById(i);
                                    if (descText != null) {
                                        i = R.id.tv_voucher_title2;
                                        TextView subtitleText = (TextView) view.findViewById(i);
                                        if (subtitleText != null) {
                                            i = R.id.tv_voucher_title3;
                                            TextView expiryText = (TextView) view.findViewById(i);
                                            if (expiryText != null) {
                                                i = R.id.tv_voucher_title4;
                                                TextView amountText = (TextView) view.findViewById(i);
                                                if (amountText != null) {
                                                    // Arguments follow the constructor's parameter
                                                    // order, with layoutHolderExtra in sixth place. The
                                                    // five TextViews go in the order title, title1,
                                                    // title2, title3, title4.
                                                    return new HolderVoucherBinding((FrameLayout) view, priceText, leftIcon, middleIcon, rightIcon, layoutHolderExtra, voucherLayout, titleText, descText, subtitleText, expiryText, amountText);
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
        // Reached only when some lookup returned null; the root's Resources resolve the numeric id
        // to its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
