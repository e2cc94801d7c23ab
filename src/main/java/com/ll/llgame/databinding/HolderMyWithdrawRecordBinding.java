/*
 * Binds a ConstraintLayout withdrawal row to its icon and four text views through typed fields.
 * bind searches for the icon, title, status, amount and time in that order, throwing on the first
 * one absent with its resource name in the message. Otherwise it casts the root and constructs the
 * binding, which getRoot unwraps back to the root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;

public final class HolderMyWithdrawRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final CommonImageView iconImage;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * Four TextView parameters follow the icon, so bind's positional call must keep title, status,
     * amount, time in exactly this order or text lands in the wrong views.
     */
    public HolderMyWithdrawRecordBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull CommonImageView iconImage, @NonNull TextView titleText,
            @NonNull TextView statusText, @NonNull TextView amountText, @NonNull TextView timeText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.statusText = statusText;
        this.amountText = amountText;
        this.timeText = timeText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HolderMyWithdrawRecordBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so a null result can be reported by name.
        int id;
        missingId:
        {
            // For example, if status and time are both absent, the search ends at status and only
            // its id is reported.
            id = 2131233182;
            CommonImageView iconImage = rootView.findViewById(2131233182);
            if (iconImage != null) {
                id = 2131233183;
                TextView titleText = rootView.findViewById(2131233183);
                if (titleText != null) {
                    id = 2131233184;
                    TextView statusText = rootView.findViewById(2131233184);
                    if (statusText != null) {
                        id = 2131233185;
                        TextView amountText = rootView.findViewById(2131233185);
                        if (amountText != null) {
                            id = 2131233186;
                            TextView timeText = rootView.findViewById(2131233186);
                            if (timeText != null) {
                                // Reached with every child present; the cast throws
                                // ClassCastException if the root is not a ConstraintLayout.
                                return new HolderMyWithdrawRecordBinding((ConstraintLayout) rootView, iconImage,
                                        titleText, statusText, amountText, timeText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into the readable resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
