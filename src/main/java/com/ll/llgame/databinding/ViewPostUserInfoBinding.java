/*
 * Binds the view_post_user_info layout, whose root is a ConstraintLayout. It finds nine views by
 * hard-coded ids: two ImageViews, a CommonImageView, four TextViews and two LinearLayouts. It
 * exposes them as final fields together with the root. The root is stored twice, as root and as
 * rootLayout, and both refer to the same view. bind searches in a fixed order and throws at the
 * first missing view. inflate builds the tree and passes it to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

public final class ViewPostUserInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView text1;

    @NonNull
    public final CommonImageView image;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView text2;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final LinearLayout layout2;

    /**
     * bind sets this to the same ConstraintLayout object as root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Arguments match bind's lookup order, with the root passed as both the first and the last
     * argument.
     */
    public ViewPostUserInfoBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatar,
            @NonNull TextView text1, @NonNull CommonImageView image, @NonNull ImageView badge,
            @NonNull TextView text2, @NonNull LinearLayout layout1, @NonNull TextView text3,
            @NonNull TextView text4, @NonNull LinearLayout layout2,
            @NonNull ConstraintLayout rootLayout) {
        this.root = root;
        this.avatar = avatar;
        this.text1 = text1;
        this.image = image;
        this.badge = badge;
        this.text2 = text2;
        this.layout1 = layout1;
        this.text3 = text3;
        this.text4 = text4;
        this.layout2 = layout2;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewPostUserInfoBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // The lookups run top to bottom. If avatar, text1 and image are found but 2131231202 is
        // not, id stays 2131231202 and text2, layout1, text3, text4 and layout2 are not searched.
        missingId: {
            id = 2131231197;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = 2131231200;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = 2131231201;
            // The view at this id must be a CommonImageView or a subclass of it, or the assignment
            // throws ClassCastException.
            CommonImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = 2131231202;
            ImageView badge = rootView.findViewById(id);
            if (badge == null) {
                break missingId;
            }

            id = 2131231203;
            TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            id = 2131231204;
            LinearLayout layout1 = rootView.findViewById(id);
            if (layout1 == null) {
                break missingId;
            }

            id = 2131231206;
            TextView text3 = rootView.findViewById(id);
            if (text3 == null) {
                break missingId;
            }

            id = 2131231274;
            TextView text4 = rootView.findViewById(id);
            if (text4 == null) {
                break missingId;
            }

            id = 2131231947;
            LinearLayout layout2 = rootView.findViewById(id);
            if (layout2 == null) {
                break missingId;
            }

            // Both casts apply to rootView, so a root that is not a ConstraintLayout throws
            // ClassCastException only after all nine lookups have succeeded.
            return new ViewPostUserInfoBinding((ConstraintLayout) rootView, avatar, text1, image,
                    badge, text2, layout1, text3, text4, layout2, (ConstraintLayout) rootView);
        }
        // Only a failed lookup reaches this point, and id then holds the id of that lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewPostUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without the view being attached, so bind receives the
        // inflated root itself.
        View root = inflater.inflate(R.layout.view_post_user_info, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
