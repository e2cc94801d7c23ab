/*
 * Wraps the holder_small_game_task_item layout: a root LinearLayout and five TextViews for one
 * task row. inflate creates the row and passes it to bind, which finds every child by id once. The
 * private constructor stores the results in final fields. When used in a list, the row is usually
 * inflated with a parent and attachToParent false, so it gets the parent's layout params without
 * being attached.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;

/** Binding for holder_small_game_task_item: one small-game task. */
public final class HolderSmallGameTaskItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView number;
    @NonNull
    public final TextView reward;
    @NonNull
    public final TextView explain;
    @NonNull
    public final TextView status;

    private HolderSmallGameTaskItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView number, @NonNull TextView reward, @NonNull TextView explain, @NonNull TextView status) {
        this.rootView = rootView;
        this.title = title;
        this.number = number;
        this.reward = reward;
        this.explain = explain;
        this.status = status;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderSmallGameTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the row gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderSmallGameTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. A true attachToParent uses addView on the parent, which
        // must then be non-null.
        View root = inflater.inflate(R.layout.holder_small_game_task_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderSmallGameTaskItemBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws. Each of the five lookups goes
        // straight to the constructor, so an id absent from the row gives a null field. A view of
        // another class at one of these ids makes the TextView cast throw.
        return new HolderSmallGameTaskItemBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.title),
                rootView.findViewById(R.id.number),
                rootView.findViewById(R.id.reward),
                rootView.findViewById(R.id.explain),
                rootView.findViewById(R.id.status));
    }
}
