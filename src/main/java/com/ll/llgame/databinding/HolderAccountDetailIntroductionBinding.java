/*
 * Holds typed references to the LinearLayout root and three TextViews of an account-detail
 * introduction layout, built by bind from an already inflated view. bind resolves each child by
 * resource ID and throws NullPointerException naming the first one that is absent.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderAccountDetailIntroductionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView titleText;

    /**
     * Public, so a caller holding the views can build an instance directly, without the checks in
     * bind.
     */
    public HolderAccountDetailIntroductionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contentText, @NonNull TextView footerText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.footerText = footerText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Checks contentText, then footerText, then titleText, and sets id before each lookup so the
     * error path can name the first one missing.
     */
    @NonNull
    public static HolderAccountDetailIntroductionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131231809;
            // The literal passed here must equal the one assigned to id just above, or the error
            // message would name a different view.
            TextView contentText = rootView.findViewById(2131231809);
            if (contentText == null) {
                break missingId;
            }

            id = 2131231810;
            TextView footerText = rootView.findViewById(2131231810);
            if (footerText == null) {
                break missingId;
            }

            id = 2131231811;
            TextView titleText = rootView.findViewById(2131231811);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after all three children are found; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new HolderAccountDetailIntroductionBinding((LinearLayout) rootView, contentText,
                  footerText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
