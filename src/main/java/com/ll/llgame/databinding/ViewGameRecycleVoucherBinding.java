/*
 * Binds the view_game_recycle_voucher layout: a FrameLayout root holding a LinearLayout and four
 * TextViews, kept in final fields. inflate builds the view tree and passes it to bind. bind looks
 * up the LinearLayout first, then the four TextViews, each by a hard-coded id. If any of them is
 * missing, bind throws a NullPointerException that names the first missing id, and no binding is
 * returned.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

public final class ViewGameRecycleVoucherBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    /**
     * Parameter order follows bind's lookup order: layout, then text1 to text4.
     */
    public ViewGameRecycleVoucherBinding(@NonNull FrameLayout root, @NonNull LinearLayout layout,
            @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
            @NonNull TextView text4) {
        this.root = root;
        this.layout = layout;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewGameRecycleVoucherBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // The lookups run in order, so a missing layout stops bind before any TextView is
        // searched. In that case id stays 2131232030 and that is the id reported.
        missingId: {
            id = 2131232030;
            // findViewById is generic, so the declared LinearLayout type makes the cast; if the
            // view at this id has another type, a ClassCastException is thrown instead of the
            // missing-view message.
            LinearLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = 2131233098;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = 2131233109;
            TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            id = 2131233114;
            TextView text3 = rootView.findViewById(id);
            if (text3 == null) {
                break missingId;
            }

            id = 2131233122;
            TextView text4 = rootView.findViewById(id);
            if (text4 == null) {
                break missingId;
            }

            // Requires the layout's root to be a FrameLayout, matching the root field's type.
            return new ViewGameRecycleVoucherBinding((FrameLayout) rootView, layout, text1, text2,
                    text3, text4);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewGameRecycleVoucherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, because the view is not attached during
        // inflation; bind works on the returned root.
        View root = inflater.inflate(R.layout.view_game_recycle_voucher, parent, false);
        // Needs a non-null parent when attaching, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
