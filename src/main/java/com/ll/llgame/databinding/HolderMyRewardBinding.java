/*
 * Wraps a ConstraintLayout reward row in typed references to its image and four text views. bind
 * looks up the title, subtitle, image, amount and date in that order and throws on the first one
 * missing, naming its resource. When all five exist, it casts the root and returns the binding,
 * and getRoot returns that root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;

public final class HolderMyRewardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CommonImageView rewardImage;

    @NonNull
    public final TextView titleText;

    /**
     * Argument order must match bind's positional call; title and subtitle, and amount and date,
     * are same-typed neighbours, so a swap would compile unnoticed.
     */
    public HolderMyRewardBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull CommonImageView rewardImage, @NonNull TextView amountText,
            @NonNull TextView dateText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rewardImage = rewardImage;
        this.amountText = amountText;
        this.dateText = dateText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HolderMyRewardBinding bind(@NonNull View rootView) {
        // Set before each lookup so the exception reports the id that just failed to resolve.
        int id;
        missingId:
        {
            // The search stops at the first null; for example, with both subtitle and date
            // missing, only the subtitle's id is reported.
            id = 2131232257;
            TextView titleText = rootView.findViewById(2131232257);
            if (titleText != null) {
                id = 2131232258;
                TextView subtitleText = rootView.findViewById(2131232258);
                if (subtitleText != null) {
                    id = 2131232259;
                    CommonImageView rewardImage = rootView.findViewById(2131232259);
                    if (rewardImage != null) {
                        id = 2131232260;
                        TextView amountText = rootView.findViewById(2131232260);
                        if (amountText != null) {
                            id = 2131232261;
                            TextView dateText = rootView.findViewById(2131232261);
                            if (dateText != null) {
                                // All five children were found; a non-ConstraintLayout root fails
                                // with ClassCastException at this cast.
                                return new HolderMyRewardBinding((ConstraintLayout) rootView, titleText, subtitleText,
                                        rewardImage, amountText, dateText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup; getResourceName gives the message the view's readable
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
