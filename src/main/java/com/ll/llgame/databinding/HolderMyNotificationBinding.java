/*
 * Binds a RelativeLayout row to seven child views, including a DiscountLabelView, so code filling
 * the row uses typed fields instead of repeated lookups. The static bind finds each child by id in
 * a fixed order and throws on the first absent one, naming its resource. Otherwise it casts the
 * root to RelativeLayout and builds the binding. getRoot returns that same root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

/**
 * All references are final and assigned once, so one binding serves one inflated row for its
 * lifetime.
 */
public final class HolderMyNotificationBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final DiscountLabelView discountLabel;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final CommonImageView iconImage;

    @NonNull
    public final TextView titleText;

    /**
     * Four TextView parameters sit next to each other (title, content, time, action), so a swapped
     * pair in bind's positional call would compile and show text in the wrong place; keep this
     * order in step with bind.
     */
    public HolderMyNotificationBinding(@NonNull RelativeLayout rootLayout,
            @NonNull CommonImageView iconImage, @NonNull LinearLayout contentLayout,
            @NonNull DiscountLabelView discountLabel, @NonNull TextView titleText,
            @NonNull TextView contentText, @NonNull TextView timeText,
            @NonNull TextView actionText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.discountLabel = discountLabel;
        this.titleText = titleText;
        this.contentText = contentText;
        this.timeText = timeText;
        this.actionText = actionText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HolderMyNotificationBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched, so the throw can report which one came back null.
        int id;
        // A failed null check leaves the nested ifs and this block, falling through to the throw.
        missingId:
        {
            // Order here is icon, content layout, discount label, title, content, time, action;
            // the search stops at the first missing view, so later gaps go unreported until that
            // one is present.
            id = 2131232232;
            CommonImageView iconImage = rootView.findViewById(2131232232);
            if (iconImage != null) {
                id = 2131232233;
                LinearLayout contentLayout = rootView.findViewById(2131232233);
                if (contentLayout != null) {
                    id = 2131232959;
                    DiscountLabelView discountLabel = rootView.findViewById(2131232959);
                    if (discountLabel != null) {
                        id = 2131232960;
                        TextView titleText = rootView.findViewById(2131232960);
                        if (titleText != null) {
                            id = 2131232961;
                            TextView contentText = rootView.findViewById(2131232961);
                            if (contentText != null) {
                                id = 2131232962;
                                TextView timeText = rootView.findViewById(2131232962);
                                if (timeText != null) {
                                    id = 2131232963;
                                    TextView actionText = rootView.findViewById(2131232963);
                                    if (actionText != null) {
                                        // Reached with all seven found; a root that is not a
                                        // RelativeLayout throws ClassCastException at this cast.
                                        return new HolderMyNotificationBinding((RelativeLayout) rootView, iconImage,
                                                contentLayout, discountLabel, titleText, contentText, timeText,
                                                actionText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the failed id to its package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
