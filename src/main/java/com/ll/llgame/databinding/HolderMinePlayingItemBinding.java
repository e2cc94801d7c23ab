/*
 * Turns an inflated list item rooted in a ConstraintLayout into one object holding typed
 * references to its child views, so callers look each view up only once. The static bind searches
 * the root for each required child by resource id, in a fixed order. It stops at the first child
 * it cannot find and throws; otherwise it hands every view to the constructor. getRoot returns the
 * same root the binding was built from.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

/**
 * Every field is final and set once in the constructor, so one instance stays tied to the views of
 * one inflated item; to cover a different item, call bind again on that item's root.
 */
public final class HolderMinePlayingItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final DiscountLabelView minePlayingGameDiscount;

    @NonNull
    public final CommonImageView mineGameListItemIcon;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView timeText;

    /**
     * Parameters come in a different order from the field declarations, and bind passes its
     * arguments by position. Four of them are TextViews and three are ImageView-like, so swapping
     * two compiles silently and wires the wrong views. Change this signature and the call in bind
     * together.
     */
    public HolderMinePlayingItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageIcon, @NonNull CommonImageView mineGameListItemIcon,
            @NonNull TextView titleText, @NonNull TextView timeText, @NonNull TextView nameText,
            @NonNull ConstraintLayout layout, @NonNull DiscountLabelView minePlayingGameDiscount,
            @NonNull LinearLayout infoLayout, @NonNull ImageView arrowImage,
            @NonNull TextView actionText) {
        this.rootLayout = rootLayout;
        this.imageIcon = imageIcon;
        this.mineGameListItemIcon = mineGameListItemIcon;
        this.titleText = titleText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.minePlayingGameDiscount = minePlayingGameDiscount;
        this.infoLayout = infoLayout;
        this.arrowImage = arrowImage;
        this.actionText = actionText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HolderMinePlayingItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is assigned before each findViewById, so when
        // that lookup returns null the exception below names exactly that view.
        int id;
        // Each null check that fails skips the rest of the nested ifs and leaves this block,
        // landing on the throw with id still set to the failed lookup.
        missingId:
        {
            // Lookup order decides which missing view gets reported. For example, if both
            // imageIcon and titleText are absent, only imageIcon's id appears in the message
            // because the search stops at the first null.
            id = 2131231898;
            ImageView imageIcon = rootView.findViewById(2131231898);
            if (imageIcon != null) {
                id = 2131232101;
                CommonImageView imageView = rootView.findViewById(2131232101);
                if (imageView != null) {
                    id = 2131232103;
                    TextView titleText = rootView.findViewById(2131232103);
                    if (titleText != null) {
                        id = 2131232105;
                        TextView timeText = rootView.findViewById(2131232105);
                        if (timeText != null) {
                            id = 2131232107;
                            TextView nameText = rootView.findViewById(2131232107);
                            if (nameText != null) {
                                // Casting the root throws ClassCastException if it is not a
                                // ConstraintLayout. That can only happen after the first five
                                // children have been found.
                                ConstraintLayout layout = (ConstraintLayout) rootView;
                                id = 2131232128;
                                DiscountLabelView minePlayingGameDiscount = rootView.findViewById(2131232128);
                                if (minePlayingGameDiscount != null) {
                                    id = 2131232131;
                                    LinearLayout infoLayout = rootView.findViewById(2131232131);
                                    if (infoLayout != null) {
                                        id = 2131232132;
                                        ImageView arrowImage = rootView.findViewById(2131232132);
                                        if (arrowImage != null) {
                                            id = 2131232134;
                                            TextView actionText = rootView.findViewById(2131232134);
                                            if (actionText != null) {
                                                // Reached only when all nine child lookups returned
                                                // non-null views.
                                                return new HolderMinePlayingItemBinding((ConstraintLayout) rootView, imageIcon,
                                                        imageView,
                                                        titleText, timeText, nameText, layout, minePlayingGameDiscount, infoLayout,
                                                        arrowImage, actionText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable package:type/name form, so a
        // layout that lacks a required view fails here with that view's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
