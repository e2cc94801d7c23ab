package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;

/**
 * Binds the holder_category_item layout.
 */
public final class HolderCategoryItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout categoryItemContainer;

    private HolderCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout categoryItemContainer) {
        this.rootView = rootView;
        this.categoryItemContainer = categoryItemContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderCategoryItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.category_item_container;
            LinearLayout categoryItemContainer = rootView.findViewById(id);
            if (categoryItemContainer == null) {
                break missingId;
            }
            return new HolderCategoryItemBinding((LinearLayout) rootView, categoryItemContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
