/*
 * Binds the view_main_tab_icon layout: a FrameLayout root and two TextViews, held in the fields
 * frame and text2. bind casts the root, then looks up the two TextViews by hard-coded ids in order
 * and throws at the first missing one. inflate builds the tree and hands it to bind.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

public final class ViewMainTabIconBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView frame;

    @NonNull
    public final TextView text2;

    /**
     * bind passes rootView for both root and layout, so both arguments are the same FrameLayout.
     */
    public ViewMainTabIconBinding(@NonNull FrameLayout root, @NonNull FrameLayout layout,
            @NonNull TextView frame, @NonNull TextView text2) {
        this.root = root;
        this.frame = frame;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewMainTabIconBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // The cast below runs before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException and never reaches the missing-view message. If only 2131232062 is
        // missing, id holds that value at the throw.
        missingId: {
            FrameLayout layout = (FrameLayout) rootView;

            id = 2131232061;
            // The field named frame holds the TextView at this id.
            TextView frame = rootView.findViewById(id);
            if (frame == null) {
                break missingId;
            }

            id = 2131232062;
            TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            // rootView is cast again here; it is the same object as layout.
            return new ViewMainTabIconBinding((FrameLayout) rootView, layout, frame, text2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewMainTabIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the view is not attached during inflation.
        View root = inflater.inflate(R.layout.view_main_tab_icon, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
