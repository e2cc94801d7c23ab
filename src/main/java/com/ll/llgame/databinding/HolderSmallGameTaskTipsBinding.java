/*
 * Wraps the holder_small_game_task_tips layout: a root FrameLayout with one TextView. inflate
 * builds the tree and passes it to bind, which finds the text by id and stores both views in final
 * fields.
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

/** Binding for holder_small_game_task_tips: the tips under the small-game tasks. */
public final class HolderSmallGameTaskTipsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tips;

    private HolderSmallGameTaskTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView tips) {
        this.rootView = rootView;
        this.tips = tips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderSmallGameTaskTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderSmallGameTaskTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation. attachToParent true relies on a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.holder_small_game_task_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderSmallGameTaskTipsBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout. The lookup is unchecked, so a missing id leaves tips
        // null.
        return new HolderSmallGameTaskTipsBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.tips));
    }
}
