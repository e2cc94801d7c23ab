package com.ll.llgame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.view.widget.PriceTextView;

/**
 * Binding for a ConstraintLayout root with nine required child views. All must exist, or bind
 * throws on the first one missing.
 */
public final class HolderAccountGoodsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView tag;

    @NonNull
    public final CommonImageView image;

    @NonNull
    public final PriceTextView price;

    @NonNull
    public final TextView text;

    /**
     * Typed as a plain View, so any view type with this ID satisfies bind, and callers get only
     * View methods without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView extra;

    public HolderAccountGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
            @NonNull TextView date, @NonNull TextView tag, @NonNull CommonImageView image,
            @NonNull PriceTextView price, @NonNull TextView text, @NonNull View divider,
            @NonNull TextView title, @NonNull TextView extra) {
        this.rootView = rootView;
        this.name = name;
        this.date = date;
        this.tag = tag;
        this.image = image;
        this.price = price;
        this.text = text;
        this.divider = divider;
        this.title = title;
        this.extra = extra;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderAccountGoodsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run top to bottom and stop at the first null. id holds that view's ID for the
        // exception.
        missingId: {
            id = 2131231583;
            TextView name = rootView.findViewById(2131231583);
            if (name == null) {
                break missingId;
            }

            id = 2131231584;
            TextView date = rootView.findViewById(2131231584);
            if (date == null) {
                break missingId;
            }

            id = 2131231585;
            TextView tag = rootView.findViewById(2131231585);
            if (tag == null) {
                break missingId;
            }

            id = 2131231586;
            CommonImageView image = rootView.findViewById(2131231586);
            if (image == null) {
                break missingId;
            }

            id = 2131231587;
            PriceTextView price = rootView.findViewById(2131231587);
            if (price == null) {
                break missingId;
            }

            id = 2131231588;
            TextView text = rootView.findViewById(2131231588);
            if (text == null) {
                break missingId;
            }

            id = 2131231990;
            View divider = rootView.findViewById(2131231990);
            if (divider == null) {
                break missingId;
            }

            id = 2131232175;
            TextView title = rootView.findViewById(2131232175);
            if (title == null) {
                break missingId;
            }

            id = 2131232544;
            TextView extra = rootView.findViewById(2131232544);
            if (extra == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new HolderAccountGoodsBinding((ConstraintLayout) rootView, name, date, tag,
                  image, price, text, divider, title, extra);
        }
        // Turns the numeric ID into its resource name, so the message shows a readable name
        // instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
