package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed view references for a layout rooted in a LinearLayout. All three text views must be
 * present, or bind throws.
 */
public final class HolderAccountDetailRecommendTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public HolderAccountDetailRecommendTitleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView actionText, @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderAccountDetailRecommendTitleBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order and stop at the first missing view. id then holds that view's ID
        // for the error message.
        missingId: {
            id = 2131232480;
            TextView actionText = rootView.findViewById(2131232480);
            if (actionText == null) {
                break missingId;
            }

            id = 2131232481;
            TextView subtitleText = rootView.findViewById(2131232481);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131232482;
            TextView titleText = rootView.findViewById(2131232482);
            if (titleText == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new HolderAccountDetailRecommendTitleBinding((LinearLayout) rootView, actionText,
                  subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
