package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.view.widget.PriceTextView;

/**
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout. Every
 * field is non-null once bind has returned.
 */
public final class HolderAccountDetailInformationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView headerIcon;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView value;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView image;

    @NonNull
    public final PriceTextView price;

    @NonNull
    public final TextView note;

    @NonNull
    public final LinearLayout row;

    @NonNull
    public final TextView extra;

    @NonNull
    public final CommonImageView icon;

    /**
     * Takes three more views than it keeps as fields. bind looks up and requires firstRow,
     * secondRow and badgeLayout, but no field holds them.
     */
    public HolderAccountDetailInformationBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView headerIcon, @NonNull TextView headerText,
            @NonNull LinearLayout container, @NonNull TextView label, @NonNull TextView value,
            @NonNull LinearLayout firstRow, @NonNull TextView date, @NonNull LinearLayout secondRow,
            @NonNull TextView name, @NonNull ImageView image, @NonNull PriceTextView price,
            @NonNull TextView note, @NonNull LinearLayout row, @NonNull TextView extra,
            @NonNull LinearLayout badgeLayout, @NonNull CommonImageView icon) {
        this.rootView = rootView;
        this.headerIcon = headerIcon;
        this.headerText = headerText;
        this.container = container;
        this.label = label;
        this.value = value;
        this.date = date;
        this.name = name;
        this.image = image;
        this.price = price;
        this.note = note;
        this.row = row;
        this.extra = extra;
        this.icon = icon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderAccountDetailInformationBinding bind(@NonNull View rootView) {
        // Records the ID being looked up, so the throw below can name the view that was not found.
        int id;
        // Each lookup leaves this labelled block on null. Lookups stop at the first missing view,
        // and later IDs are never checked.
        missingId: {
            id = 2131230802;
            ImageView headerIcon = rootView.findViewById(2131230802);
            if (headerIcon == null) {
                break missingId;
            }

            id = 2131230803;
            TextView headerText = rootView.findViewById(2131230803);
            if (headerText == null) {
                break missingId;
            }

            id = 2131230806;
            LinearLayout container = rootView.findViewById(2131230806);
            if (container == null) {
                break missingId;
            }

            id = 2131230808;
            TextView label = rootView.findViewById(2131230808);
            if (label == null) {
                break missingId;
            }

            id = 2131230809;
            TextView value = rootView.findViewById(2131230809);
            if (value == null) {
                break missingId;
            }

            // Required even though the binding keeps no field for it. A layout without this view
            // makes bind throw.
            id = 2131230810;
            LinearLayout firstRow = rootView.findViewById(2131230810);
            if (firstRow == null) {
                break missingId;
            }

            id = 2131230811;
            TextView date = rootView.findViewById(2131230811);
            if (date == null) {
                break missingId;
            }

            id = 2131230812;
            LinearLayout secondRow = rootView.findViewById(2131230812);
            if (secondRow == null) {
                break missingId;
            }

            id = 2131230813;
            TextView name = rootView.findViewById(2131230813);
            if (name == null) {
                break missingId;
            }

            id = 2131230814;
            ImageView image = rootView.findViewById(2131230814);
            if (image == null) {
                break missingId;
            }

            id = 2131230815;
            PriceTextView price = rootView.findViewById(2131230815);
            if (price == null) {
                break missingId;
            }

            id = 2131230816;
            TextView note = rootView.findViewById(2131230816);
            if (note == null) {
                break missingId;
            }

            id = 2131230817;
            LinearLayout row = rootView.findViewById(2131230817);
            if (row == null) {
                break missingId;
            }

            id = 2131230818;
            TextView extra = rootView.findViewById(2131230818);
            if (extra == null) {
                break missingId;
            }

            id = 2131230819;
            LinearLayout badgeLayout = rootView.findViewById(2131230819);
            if (badgeLayout == null) {
                break missingId;
            }

            id = 2131230820;
            CommonImageView icon = rootView.findViewById(2131230820);
            if (icon == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a LinearLayout.
            return new HolderAccountDetailInformationBinding((LinearLayout) rootView, headerIcon,
                  headerText, container, label, value, firstRow, date, secondRow, name, image,
                  price, note, row, extra, badgeLayout, icon);
        }
        // Turns the numeric ID into its resource name, so the message shows a readable name
        // instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here, rather than leaving a null field that would crash later at
        // first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
