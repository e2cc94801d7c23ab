/*
 * Holds typed references to the root ConstraintLayout and seven TextViews of the
 * view_game_detail_time layout. Callers can then use these views without doing their own lookups.
 * A binding comes from inflate, which inflates the layout and passes the new view to bind, or from
 * calling bind on a view that is already inflated. bind looks the seven views up by hard-coded ids
 * in a fixed order and throws at the first one that is absent, so a binding is built only when all
 * seven were found. Every field is final and is set once, in the constructor.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

public final class ViewGameDetailTimeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    @NonNull
    public final TextView text7;

    /**
     * Stores the views exactly as given; bind passes the root view cast to ConstraintLayout, then
     * the seven found views in text1 to text7 order.
     */
    public ViewGameDetailTimeBinding(@NonNull ConstraintLayout root, @NonNull TextView text1,
            @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
            @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7) {
        this.root = root;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewGameDetailTimeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // Any failed lookup breaks out of this labeled block, which skips the return below and
        // leads to the throw, with id still holding the failing value. For example, if text1 and
        // text2 are found but nothing has id 2131232828, id stays 2131232828 and the message names
        // that resource.
        missingId: {
            id = 2131232826;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = 2131232827;
            TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            id = 2131232828;
            TextView text3 = rootView.findViewById(id);
            if (text3 == null) {
                break missingId;
            }

            id = 2131232829;
            TextView text4 = rootView.findViewById(id);
            if (text4 == null) {
                break missingId;
            }

            id = 2131232830;
            TextView text5 = rootView.findViewById(id);
            if (text5 == null) {
                break missingId;
            }

            id = 2131232831;
            TextView text6 = rootView.findViewById(id);
            if (text6 == null) {
                break missingId;
            }

            id = 2131232832;
            TextView text7 = rootView.findViewById(id);
            if (text7 == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; a different root type ends in
            // ClassCastException, not in the missing-view message.
            return new ViewGameDetailTimeBinding((ConstraintLayout) rootView, text1, text2, text3,
                    text4, text5, text6, text7);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewGameDetailTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given the parent so it can build layout params from it, but with false
        // it does not attach the view; attaching is done by hand below, so bind receives the
        // layout's own root in both cases.
        View root = inflater.inflate(R.layout.view_game_detail_time, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
