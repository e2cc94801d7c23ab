/*
 * Binds a for-sale group header whose RelativeLayout root holds an arrow image, a CommonImageView
 * icon, and name, count and can-get-max TextViews. bind finds the children by resource ID and uses
 * the root itself as container. It throws NullPointerException naming the first child it cannot
 * find. Because rootView and container end up as the same object, changes made through either
 * field affect one view.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;

public final class HolderAccountForSaleGroupBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView holderAccountForSaleArrow;

    @NonNull
    public final TextView holderAccountForSaleName;

    /**
     * When built by bind, this is the same instance as rootView.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final CommonImageView holderAccountForSaleIcon;

    @NonNull
    public final TextView holderAccountForSaleCount;

    @NonNull
    public final TextView holderAccountForSaleCanGetMax;

    /**
     * Public, so callers may pass separate rootView and container objects; bind passes the root
     * for both.
     */
    public HolderAccountForSaleGroupBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView holderAccountForSaleArrow, @NonNull TextView holderAccountForSaleName, @NonNull RelativeLayout container,
            @NonNull CommonImageView holderAccountForSaleIcon, @NonNull TextView holderAccountForSaleCount, @NonNull TextView holderAccountForSaleCanGetMax) {
        this.rootView = rootView;
        this.holderAccountForSaleArrow = holderAccountForSaleArrow;
        this.holderAccountForSaleName = holderAccountForSaleName;
        this.container = container;
        this.holderAccountForSaleIcon = holderAccountForSaleIcon;
        this.holderAccountForSaleCount = holderAccountForSaleCount;
        this.holderAccountForSaleCanGetMax = holderAccountForSaleCanGetMax;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * id is assigned before each lookup, so a break carries the missing view's ID to the throw.
     * For example, if only the count view is absent, the arrow, name and icon lookups pass and the
     * message names the count ID.
     */
    @NonNull
    public static HolderAccountForSaleGroupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131231669;
            ImageView holderAccountForSaleArrow = rootView.findViewById(2131231669);
            if (holderAccountForSaleArrow == null) {
                break missingId;
            }

            id = 2131231670;
            TextView holderAccountForSaleName = rootView.findViewById(2131231670);
            if (holderAccountForSaleName == null) {
                break missingId;
            }

            // No lookup here: the root is cast and used as container, so no ID is checked for it.
            // A root that is not a RelativeLayout throws ClassCastException at this point, after
            // holderAccountForSaleArrow and holderAccountForSaleName were found.
            RelativeLayout container = (RelativeLayout) rootView;

            // The icon, count and can-get-max lookups run only when the cast above succeeded, so a
            // missing one of them is reported only for a RelativeLayout root.
            id = 2131231672;
            CommonImageView holderAccountForSaleIcon = rootView.findViewById(2131231672);
            if (holderAccountForSaleIcon == null) {
                break missingId;
            }

            id = 2131231673;
            TextView holderAccountForSaleCount = rootView.findViewById(2131231673);
            if (holderAccountForSaleCount == null) {
                break missingId;
            }

            id = 2131231674;
            TextView holderAccountForSaleCanGetMax = rootView.findViewById(2131231674);
            if (holderAccountForSaleCanGetMax == null) {
                break missingId;
            }

            // container is passed twice, once as rootView and once as container.
            return new HolderAccountForSaleGroupBinding(container, holderAccountForSaleArrow, holderAccountForSaleName, container, holderAccountForSaleIcon,
                  holderAccountForSaleCount, holderAccountForSaleCanGetMax);
        }
        // Reached only through a break; getResourceName turns the saved ID into its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
