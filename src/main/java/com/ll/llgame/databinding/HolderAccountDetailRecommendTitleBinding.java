/*
 * Gives typed access to a recommend-title row: a LinearLayout root with more, count and title
 * TextViews, built by bind from an inflated view. A child absent from the tree stops bind with a
 * NullPointerException naming its resource ID.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderAccountDetailRecommendTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView more;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView title;

    public HolderAccountDetailRecommendTitleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView more, @NonNull TextView count,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.more = more;
        this.count = count;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up more, count and title in that order and leaves at the first null, so only one
     * missing ID is reported even when several are absent.
     */
    @NonNull
    public static HolderAccountDetailRecommendTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131232480;
            TextView more = rootView.findViewById(2131232480);
            if (more == null) {
                break missingId;
            }

            id = 2131232481;
            TextView count = rootView.findViewById(2131232481);
            if (count == null) {
                break missingId;
            }

            id = 2131232482;
            TextView title = rootView.findViewById(2131232482);
            if (title == null) {
                break missingId;
            }

            // The root is cast last, after the three lookups, so a root of another type fails with
            // ClassCastException rather than the missing-view message.
            return new HolderAccountDetailRecommendTitleBinding((LinearLayout) rootView, more,
                  count, title);
        }
        // id still holds the lookup that failed, and getResourceName turns it into a readable
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
