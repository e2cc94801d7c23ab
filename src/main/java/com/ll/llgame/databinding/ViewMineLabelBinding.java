/*
 * Binds the view_mine_label layout: a FrameLayout root with two TextViews, an ImageView and a
 * LinearLayout, exposed as final fields. bind looks the four views up by hard-coded ids in the
 * order text1, text2, image, layout. If one is missing, it throws a NullPointerException naming
 * the first missing id. inflate creates the tree and passes it to bind.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

public final class ViewMineLabelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    /**
     * Parameters follow bind's lookup order, text1, text2, image, layout, which differs from the
     * order of the field declarations.
     */
    public ViewMineLabelBinding(@NonNull FrameLayout root, @NonNull TextView text1,
            @NonNull TextView text2, @NonNull ImageView image, @NonNull LinearLayout layout) {
        this.root = root;
        this.text1 = text1;
        this.text2 = text2;
        this.image = image;
        this.layout = layout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewMineLabelBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // If both TextViews are found but 2131232708 is not, id stays 2131232708, the LinearLayout
        // is never searched, and that id is reported.
        missingId: {
            id = 2131232168;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = 2131232169;
            TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            id = 2131232708;
            // The view at this id must be an ImageView or a subclass of it, or the assignment
            // throws ClassCastException.
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = 2131233092;
            LinearLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            // The root must be a FrameLayout, matching the root field.
            return new ViewMineLabelBinding((FrameLayout) rootView, text1, text2, image, layout);
        }
        // The id is converted to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewMineLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, since the view is not attached during inflation.
        View root = inflater.inflate(R.layout.view_mine_label, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
