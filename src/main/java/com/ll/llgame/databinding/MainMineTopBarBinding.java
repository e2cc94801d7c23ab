/*
 * Gives callers direct handles to the views of the main_mine_top_bar layout, so they are looked up
 * only once. Both inflate overloads end in bind, and bind also accepts a root that is already
 * inflated. The private constructor casts that root to LinearLayout and fills every field with one
 * findViewById call by R.id. Unlike the other bindings in this package, no lookup here is checked,
 * and each result is stored just as findViewById returns it.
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
import com.veltevio.basic_lib.widget.CommonImageView;

/** Binding for main_mine_top_bar: the mine tab's top bar (MineTopBar): the user, messages, help and settings */
public final class MainMineTopBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CommonImageView image;
    @NonNull
    public final TextView text;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FrameLayout frame1;
    @NonNull
    public final FrameLayout frame2;
    @NonNull
    public final ImageView icon1;

    private MainMineTopBarBinding(@NonNull View rootView) {
        // The cast throws ClassCastException for any root that is not a LinearLayout, so bind must
        // be given the root of this layout.
        this.rootView = (LinearLayout) rootView;
        this.image = rootView.findViewById(R.id.image);
        this.text = rootView.findViewById(R.id.text);
        this.frame = rootView.findViewById(R.id.frame);
        this.icon = rootView.findViewById(R.id.icon);
        this.frame1 = rootView.findViewById(R.id.frame1);
        this.frame2 = rootView.findViewById(R.id.frame2);
        this.icon1 = rootView.findViewById(R.id.icon1);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainMineTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are not resolved against any
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainMineTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent but attaching later lets the inflater build layout params for that parent
        // and still return the layout's own root; with attachToRoot true, inflate would return the
        // parent instead.
        View root = inflater.inflate(R.layout.main_mine_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainMineTopBarBinding bind(@NonNull View rootView) {
        return new MainMineTopBarBinding(rootView);
    }
}
