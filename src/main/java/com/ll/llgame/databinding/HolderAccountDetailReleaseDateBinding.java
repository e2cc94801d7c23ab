/*
 * Binds a release-date layout: bind finds the releaseDate and title TextViews under a LinearLayout
 * root and wraps them. It throws NullPointerException with the resource name of the first child it
 * cannot find.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderAccountDetailReleaseDateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView releaseDate;

    @NonNull
    public final TextView title;

    public HolderAccountDetailReleaseDateBinding(@NonNull LinearLayout rootView,
            @NonNull TextView releaseDate, @NonNull TextView title) {
        this.rootView = rootView;
        this.releaseDate = releaseDate;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * releaseDate is checked before title, so when both are absent the message names the
     * releaseDate ID.
     */
    @NonNull
    public static HolderAccountDetailReleaseDateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131230822;
            TextView releaseDate = rootView.findViewById(2131230822);
            if (releaseDate == null) {
                break missingId;
            }

            id = 2131232305;
            TextView title = rootView.findViewById(2131232305);
            if (title == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout fails this cast with ClassCastException
            // after both lookups have succeeded.
            return new HolderAccountDetailReleaseDateBinding((LinearLayout) rootView, releaseDate, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
