/*
 * Binds an account goods card: a ConstraintLayout root holding a CommonImageView icon, a
 * PriceTextView, a divider View and TextViews for title, old price, tag, subtitle, discount and
 * stock. bind resolves each child by resource ID in a fixed sequence and, when all nine are
 * present, hands them to the public constructor. The first absent child ends bind with a
 * NullPointerException naming its resource.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.view.widget.PriceTextView;

public final class HolderAccountGoodsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView oldPriceText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final CommonImageView goodsIcon;

    /**
     * Must be a PriceTextView in the layout; a plain TextView under this ID fails with
     * ClassCastException when bind assigns it.
     */
    @NonNull
    public final PriceTextView price;

    @NonNull
    public final TextView subtitleText;

    /**
     * Typed as plain View, so any view class under this ID is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView stockText;

    public HolderAccountGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull TextView oldPriceText, @NonNull TextView tagText, @NonNull CommonImageView goodsIcon,
            @NonNull PriceTextView price, @NonNull TextView subtitleText, @NonNull View divider,
            @NonNull TextView discountText, @NonNull TextView stockText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.oldPriceText = oldPriceText;
        this.tagText = tagText;
        this.goodsIcon = goodsIcon;
        this.price = price;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.discountText = discountText;
        this.stockText = stockText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Runs nine lookups in field order and writes id before each, so the break leaves id on the
     * one that returned null. If only stockText is missing, the eight earlier views are found, the
     * ninth returns null, and the message names the stock ID.
     */
    @NonNull
    public static HolderAccountGoodsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131231583;
            // The literal must equal the value just assigned to id, as in every lookup below;
            // otherwise the error would name another view.
            TextView titleText = rootView.findViewById(2131231583);
            if (titleText == null) {
                break missingId;
            }

            id = 2131231584;
            TextView oldPriceText = rootView.findViewById(2131231584);
            if (oldPriceText == null) {
                break missingId;
            }

            id = 2131231585;
            TextView tagText = rootView.findViewById(2131231585);
            if (tagText == null) {
                break missingId;
            }

            id = 2131231586;
            CommonImageView goodsIcon = rootView.findViewById(2131231586);
            if (goodsIcon == null) {
                break missingId;
            }

            id = 2131231587;
            PriceTextView price = rootView.findViewById(2131231587);
            if (price == null) {
                break missingId;
            }

            id = 2131231588;
            TextView subtitleText = rootView.findViewById(2131231588);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131231990;
            View divider = rootView.findViewById(2131231990);
            if (divider == null) {
                break missingId;
            }

            id = 2131232175;
            TextView discountText = rootView.findViewById(2131232175);
            if (discountText == null) {
                break missingId;
            }

            id = 2131232544;
            TextView stockText = rootView.findViewById(2131232544);
            if (stockText == null) {
                break missingId;
            }

            // The root is cast only after all nine lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new HolderAccountGoodsBinding((ConstraintLayout) rootView, titleText, oldPriceText, tagText,
                  goodsIcon, price, subtitleText, divider, discountText, stockText);
        }
        // Reached only through a break. getResourceName turns the saved numeric ID into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
