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
 * Binds the holder_category_quick_entrance layout.
 */
public final class HolderCategoryDravoNiaBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout dravoNiaContainer;

    private HolderCategoryDravoNiaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dravoNiaContainer) {
        this.rootView = rootView;
        this.dravoNiaContainer = dravoNiaContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderCategoryDravoNiaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderCategoryDravoNiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_category_quick_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderCategoryDravoNiaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dravo_nia_container;
            LinearLayout dravoNiaContainer = rootView.findViewById(id);
            if (dravoNiaContainer == null) {
                break missingId;
            }
            return new HolderCategoryDravoNiaBinding((LinearLayout) rootView, dravoNiaContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
