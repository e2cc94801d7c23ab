package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;

/**
 * Binding for a RelativeLayout root. The container field is the root itself, not a child found by
 * ID.
 */
public final class HolderAccountForSaleGroupBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView title;

    @NonNull
    public final TextView name;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final CommonImageView image;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView status;

    public HolderAccountForSaleGroupBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView title, @NonNull TextView name, @NonNull RelativeLayout container,
            @NonNull CommonImageView image, @NonNull TextView price, @NonNull TextView status) {
        this.rootView = rootView;
        this.title = title;
        this.name = name;
        this.container = container;
        this.image = image;
        this.price = price;
        this.status = status;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderAccountForSaleGroupBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null, and id then names that view.
        missingId: {
            id = 2131231669;
            ImageView title = rootView.findViewById(2131231669);
            if (title == null) {
                break missingId;
            }

            id = 2131231670;
            TextView name = rootView.findViewById(2131231670);
            if (name == null) {
                break missingId;
            }

            // No lookup here: the root is cast and used as container, so no ID is checked for it.
            // A root that is not a RelativeLayout throws ClassCastException at this point, after
            // title and name were found.
            RelativeLayout container = (RelativeLayout) rootView;

            id = 2131231672;
            CommonImageView image = rootView.findViewById(2131231672);
            if (image == null) {
                break missingId;
            }

            id = 2131231673;
            TextView price = rootView.findViewById(2131231673);
            if (price == null) {
                break missingId;
            }

            id = 2131231674;
            TextView status = rootView.findViewById(2131231674);
            if (status == null) {
                break missingId;
            }

            // container fills both the rootView and container parameters, so both fields refer to
            // the same view.
            return new HolderAccountForSaleGroupBinding(container, title, name, container, image,
                  price, status);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
