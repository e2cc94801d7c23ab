/*
 * Wraps the activity_small_game layout: its root LinearLayout and five ImageView children, found
 * once by id and kept in final fields so callers need no repeated lookups. An instance comes
 * either from inflate, which builds the view tree and then passes it to bind, or from bind alone
 * on a tree that already exists.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;

/** Binding for activity_small_game: the small-game entrance (intro, rank, back, start, my games). */
public final class ActivitySmallGameBinding implements ViewBinding {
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
    @NonNull
    public final ImageView imageView5;

    private ActivitySmallGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySmallGameBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySmallGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so a given parent only supplies layout
        // params. Attaching happens through addView just below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_small_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySmallGameBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException unless the layout root is a LinearLayout. None of the
        // five lookups is checked here, so an id absent from the tree reaches the constructor as
        // null.
        return new ActivitySmallGameBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.image_view1),
                rootView.findViewById(R.id.image_view2),
                rootView.findViewById(R.id.image_view3),
                rootView.findViewById(R.id.image_view4),
                rootView.findViewById(R.id.image_view5));
    }
}
