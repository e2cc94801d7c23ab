/*
 * Binds a FrameLayout module root to its content LinearLayout and title TextView. bind finds the
 * content layout, then the title, throws naming the first one missing, and otherwise casts the
 * root and returns the binding.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderNewGameModuleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    public HolderNewGameModuleBinding(@NonNull FrameLayout rootLayout,
            @NonNull LinearLayout contentLayout, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HolderNewGameModuleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Content layout is searched first, so a layout missing both children reports only the
            // content layout's id.
            id = 2131232005;
            LinearLayout contentLayout = rootView.findViewById(2131232005);
            if (contentLayout != null) {
                id = 2131232966;
                TextView titleText = rootView.findViewById(2131232966);
                if (titleText != null) {
                    // A root that is not a FrameLayout throws ClassCastException here.
                    return new HolderNewGameModuleBinding((FrameLayout) rootView, contentLayout, titleText);
                }
            }
        }
        // id holds whichever of the two lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
