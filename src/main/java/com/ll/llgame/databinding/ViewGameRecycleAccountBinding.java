/*
 * Binds the view_game_recycle_account layout: a ConstraintLayout root and five TextViews, exposed
 * as final fields. inflate creates the view tree and hands it to bind; bind can also be called
 * directly on an existing view. bind searches the five views by hard-coded ids in the order text1
 * to text5 and stops with a NullPointerException at the first one it cannot find. The constructor
 * only records the views it is given.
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

public final class ViewGameRecycleAccountBinding implements ViewBinding {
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

    /**
     * The arguments arrive in the same order bind looks the views up, so a new view has to be
     * added at matching positions in both places.
     */
    public ViewGameRecycleAccountBinding(@NonNull ConstraintLayout root, @NonNull TextView text1,
            @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
            @NonNull TextView text5) {
        this.root = root;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewGameRecycleAccountBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // The ids are not consecutive, so each lookup carries its own constant. If text1 and text2
        // are found but 2131232521 is not, id is left at 2131232521 and text4 and text5 are never
        // searched.
        missingId: {
            id = 2131232506;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = 2131232508;
            TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            id = 2131232521;
            TextView text3 = rootView.findViewById(id);
            if (text3 == null) {
                break missingId;
            }

            id = 2131232537;
            TextView text4 = rootView.findViewById(id);
            if (text4 == null) {
                break missingId;
            }

            id = 2131232764;
            TextView text5 = rootView.findViewById(id);
            if (text5 == null) {
                break missingId;
            }

            // The root view itself is cast to ConstraintLayout; a layout whose root has another
            // type fails here with ClassCastException.
            return new ViewGameRecycleAccountBinding((ConstraintLayout) rootView, text1, text2,
                    text3, text4, text5);
        }
        // The first missing id is reported by its resource name rather than by its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewGameRecycleAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false yields layout params from the parent without attaching the
        // view, so bind always gets the inflated root itself.
        View root = inflater.inflate(R.layout.view_game_recycle_account, parent, false);
        // With attachToParent true, a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
