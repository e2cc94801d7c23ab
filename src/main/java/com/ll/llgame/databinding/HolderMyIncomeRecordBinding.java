/*
 * Maps a ConstraintLayout row to its icon, avatar and three text views through typed fields. bind
 * searches for the five children in a fixed order and stops at the first missing one, throwing
 * with that view's resource name. When all are present, it casts the root and calls the
 * constructor, and getRoot returns that root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;

public final class HolderMyIncomeRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CommonImageView avatarImage;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * bind calls this positionally; the three TextView parameters (title, amount, time) share a
     * type, so reordering them compiles but puts text in the wrong views.
     */
    public HolderMyIncomeRecordBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconImage, @NonNull CommonImageView avatarImage,
            @NonNull TextView titleText, @NonNull TextView amountText, @NonNull TextView timeText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.amountText = amountText;
        this.timeText = timeText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HolderMyIncomeRecordBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the exception message names the view that was just not
        // found.
        int id;
        missingId:
        {
            // Search order is icon, avatar, title, amount, time; for example, a layout missing
            // both avatar and time reports only the avatar's id.
            id = 2131231773;
            ImageView iconImage = rootView.findViewById(2131231773);
            if (iconImage != null) {
                id = 2131231774;
                CommonImageView avatarImage = rootView.findViewById(2131231774);
                if (avatarImage != null) {
                    id = 2131231775;
                    TextView titleText = rootView.findViewById(2131231775);
                    if (titleText != null) {
                        id = 2131231776;
                        TextView amountText = rootView.findViewById(2131231776);
                        if (amountText != null) {
                            id = 2131231777;
                            TextView timeText = rootView.findViewById(2131231777);
                            if (timeText != null) {
                                // The root is cast to ConstraintLayout only after all five
                                // children exist; any other root type throws ClassCastException
                                // here.
                                return new HolderMyIncomeRecordBinding((ConstraintLayout) rootView, iconImage,
                                        avatarImage, titleText, amountText, timeText);
                            }
                        }
                    }
                }
            }
        }
        // Only reached through a null lookup; getResourceName converts the stored id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
