/*
 * Wraps the activity_small_game_v2 layout: a root LinearLayout with four ImageViews and one
 * TextView. inflate builds the tree and delegates to bind, which finds each child by id once. The
 * private constructor keeps the results in final fields, so a binding stays tied to one tree. A
 * caller that already has an inflated tree can use bind on its own.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;

/** Binding for activity_small_game_v2: the small-game entrance, version 2 (rank, back, detail, start, season time). */
public final class ActivitySmallGameV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    /**
     * Declared as TextView, so the layout must put a TextView or a subclass at this id, or the
     * cast in bind throws.
     */
    @NonNull
    public final TextView ivSmallGameTime;

    private ActivitySmallGameV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull TextView ivSmallGameTime) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.ivSmallGameTime = ivSmallGameTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySmallGameV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither given parent layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySmallGameV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. If attachToParent is true the root is added through
        // addView, which throws on a null parent.
        View root = inflater.inflate(R.layout.activity_small_game_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySmallGameV2Binding bind(@NonNull View rootView) {
        // The cast of the root throws unless it is a LinearLayout. The lookups are passed on
        // without null checks.
        return new ActivitySmallGameV2Binding((LinearLayout) rootView,
                rootView.findViewById(R.id.image_view1),
                rootView.findViewById(R.id.image_view2),
                rootView.findViewById(R.id.image_view3),
                rootView.findViewById(R.id.image_view4),
                rootView.findViewById(R.id.iv_small_game_time));
    }
}
