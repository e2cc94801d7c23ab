/*
 * Binds an account-exchange holder whose root ConstraintLayout contains a RecyclerView, a nested
 * ConstraintLayout, TextViews and image views. bind walks a fixed list of resource IDs and stops
 * at the first view it cannot find. Otherwise it hands the found views to the public constructor,
 * which keeps references for callers. A binding is tied to the one view tree it was built from, so
 * each newly inflated tree needs its own bind call.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class HolderAccountExchangeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found by ID like any other child; bind sets neither an adapter nor a layout manager on it.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView contentText;

    /**
     * A nested layout found by ID, unlike rootView, which comes from casting the view passed to
     * bind.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ImageView orb;

    @NonNull
    public final TextView titleText;

    public HolderAccountExchangeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView list, @NonNull TextView contentText,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView actionText,
            @NonNull ImageView avatar, @NonNull ImageView orb, @NonNull FrameLayout orbMask,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.list = list;
        this.contentText = contentText;
        this.contentLayout = contentLayout;
        this.actionText = actionText;
        this.orb = orb;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Every lookup sets id first, so when one returns null the break leaves id on that view. For
     * example, a tree without the action text reaches the throw with the actionText ID, and the
     * later lookups are never tried.
     */
    @NonNull
    public static HolderAccountExchangeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131230825;
            RecyclerView list = rootView.findViewById(2131230825);
            if (list == null) {
                break missingId;
            }

            id = 2131231662;
            TextView contentText = rootView.findViewById(2131231662);
            if (contentText == null) {
                break missingId;
            }

            id = 2131231663;
            ConstraintLayout contentLayout = rootView.findViewById(2131231663);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131231664;
            TextView actionText = rootView.findViewById(2131231664);
            if (actionText == null) {
                break missingId;
            }

            id = 2131231665;
            ImageView avatar = rootView.findViewById(2131231665);
            if (avatar == null) {
                break missingId;
            }

            id = 2131231666;
            ImageView orb = rootView.findViewById(2131231666);
            if (orb == null) {
                break missingId;
            }

            id = 2131231667;
            FrameLayout orbMask = rootView.findViewById(2131231667);
            if (orbMask == null) {
                break missingId;
            }

            id = 2131231668;
            TextView titleText = rootView.findViewById(2131231668);
            if (titleText == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after all lookups pass. A root of another
            // class throws ClassCastException instead of the missing-view message.
            return new HolderAccountExchangeBinding((ConstraintLayout) rootView, list, contentText,
                  contentLayout, actionText, avatar, orb, orbMask, titleText);
        }
        // getResourceName maps the failed ID to its package:type/entry name, so the exception says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
