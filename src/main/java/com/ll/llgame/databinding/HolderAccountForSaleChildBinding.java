package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout row with four text views. It can be created from an inflater or from
 * an existing view.
 */
public final class HolderAccountForSaleChildBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView priceValue;

    @NonNull
    public final TextView status;

    public HolderAccountForSaleChildBinding(@NonNull LinearLayout rootView,
            @NonNull TextView name, @NonNull TextView price, @NonNull TextView priceValue,
            @NonNull TextView status) {
        this.rootView = rootView;
        this.name = name;
        this.price = price;
        this.priceValue = priceValue;
        this.status = status;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and binds it. attachToParent true needs a non-null parent, because
     * parent.addView is called on it.
     */
    @NonNull
    public static HolderAccountForSaleChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new view itself rather than the parent, so
        // bind gets the layout root. A given parent still supplies layout params.
        View root = inflater.inflate(2131427552, parent, false);
        // Attaching by hand keeps root pointing at the inflated view that bind expects.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderAccountForSaleChildBinding bind(@NonNull View rootView) {
        int id;
        // The first missing view ends the lookups, and id names it in the exception.
        missingId: {
            id = 2131231117;
            TextView name = rootView.findViewById(2131231117);
            if (name == null) {
                break missingId;
            }

            id = 2131231118;
            TextView price = rootView.findViewById(2131231118);
            if (price == null) {
                break missingId;
            }

            id = 2131231119;
            TextView priceValue = rootView.findViewById(2131231119);
            if (priceValue == null) {
                break missingId;
            }

            id = 2131231120;
            TextView status = rootView.findViewById(2131231120);
            if (status == null) {
                break missingId;
            }

            return new HolderAccountForSaleChildBinding((LinearLayout) rootView, name, price,
                  priceValue, status);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
