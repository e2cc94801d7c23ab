/*
 * Binds the view_home_find_more_game_item layout, whose root is a ConstraintLayout. The binding
 * exposes a CommonImageView and a TextView as final fields. bind requires three views to be
 * present, an ImageView, the CommonImageView and the TextView, looked up in that order by
 * hard-coded ids. It throws at the first one it cannot find. inflate creates the view tree and
 * passes it to bind.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

public final class ViewHomeFindMoreGameItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CommonImageView image;

    @NonNull
    public final TextView text;

    public ViewHomeFindMoreGameItemBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView icon, @NonNull CommonImageView image, @NonNull TextView text) {
        this.root = root;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewHomeFindMoreGameItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // Because the ImageView is looked up first, a layout without it fails at id 2131231050
        // before image and text are searched.
        missingId: {
            id = 2131231050;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = 2131231127;
            // The view at this id must be a CommonImageView or a subclass of it, or the assignment
            // throws ClassCastException.
            CommonImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = 2131232911;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; the three found views follow in lookup order.
            return new ViewHomeFindMoreGameItemBinding((ConstraintLayout) rootView, icon, image,
                    text);
        }
        // The message names the resource of the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewHomeFindMoreGameItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params, because the view is not attached during
        // inflation.
        View root = inflater.inflate(R.layout.view_home_find_more_game_item, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
