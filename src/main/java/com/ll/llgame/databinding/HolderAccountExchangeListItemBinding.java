/*
 * Binds one item of an account-exchange list: a LinearLayout root with name and text TextViews and
 * a CommonImageView, built by bind from an inflated item view. Lookups run in a fixed order, and
 * the first absent child ends bind with a NullPointerException naming its resource ID.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;

public final class HolderAccountExchangeListItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final CommonImageView newIcon;

    @NonNull
    public final TextView text;

    public HolderAccountExchangeListItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView name, @NonNull LinearLayout container,
            @NonNull CommonImageView newIcon, @NonNull TextView text,
            @NonNull LinearLayout itemLayout) {
        this.rootView = rootView;
        this.name = name;
        this.newIcon = newIcon;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Checks name, container, newIcon, then text. A tree missing both newIcon and text reports the
     * newIcon ID, because that lookup comes first and the break skips the rest.
     */
    @NonNull
    public static HolderAccountExchangeListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131231821;
            TextView name = rootView.findViewById(2131231821);
            if (name == null) {
                break missingId;
            }

            id = 2131231822;
            LinearLayout container = rootView.findViewById(2131231822);
            if (container == null) {
                break missingId;
            }

            id = 2131231826;
            CommonImageView newIcon = rootView.findViewById(2131231826);
            if (newIcon == null) {
                break missingId;
            }

            id = 2131231827;
            TextView text = rootView.findViewById(2131231827);
            if (text == null) {
                break missingId;
            }

            // The root layout is also passed as the item layout.
            LinearLayout itemLayout = (LinearLayout) rootView;
            // The cast to LinearLayout runs only after all four lookups succeed, so a root of
            // another type fails with ClassCastException.
            return new HolderAccountExchangeListItemBinding(itemLayout, name,
                  container, newIcon, text, itemLayout);
        }
        // Reached only through a break, with id left on the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
