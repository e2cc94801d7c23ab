/*
 * Wraps the activity_small_game_task_list layout: a root FrameLayout holding a background image, a
 * NestedScrollView, a RecyclerView and a GPGameTitleBar. inflate creates the tree and passes it to
 * bind, which finds the four children by id and stores them through the private constructor. A
 * tree inflated elsewhere can go straight to bind.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

/** Binding for activity_small_game_task_list: the small-game daily tasks. */
public final class ActivitySmallGameTaskListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView bg;
    @NonNull
    public final NestedScrollView nestedScrollView;
    /**
     * This list sits beside a NestedScrollView in the same layout, so a caller wiring its
     * scrolling has both views at hand.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final GPGameTitleBar titleBar;

    private ActivitySmallGameTaskListBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg, @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView, @NonNull GPGameTitleBar titleBar) {
        this.rootView = rootView;
        this.bg = bg;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySmallGameTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root has no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySmallGameTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout params here, because the inflater never attaches. A true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_small_game_task_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySmallGameTaskListBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout or the cast throws. The four lookups are unchecked, so an
        // absent id gives a null field.
        return new ActivitySmallGameTaskListBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.bg),
                rootView.findViewById(R.id.nested_scroll_view),
                rootView.findViewById(R.id.recycler_view),
                rootView.findViewById(R.id.title_bar));
    }
}
