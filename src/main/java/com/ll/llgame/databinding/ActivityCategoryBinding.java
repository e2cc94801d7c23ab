package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;

/**
 * Binds the activity_category layout.
 */
public final class ActivityCategoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView categoryClose;
    @NonNull
    public final RecyclerView categoryRecycleView;

    private ActivityCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView categoryClose, @NonNull RecyclerView categoryRecycleView) {
        this.rootView = rootView;
        this.categoryClose = categoryClose;
        this.categoryRecycleView = categoryRecycleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCategoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.category_close;
            ImageView categoryClose = rootView.findViewById(id);
            if (categoryClose == null) {
                break missingId;
            }
            id = R.id.category_recycle_view;
            RecyclerView categoryRecycleView = rootView.findViewById(id);
            if (categoryRecycleView == null) {
                break missingId;
            }
            return new ActivityCategoryBinding((LinearLayout) rootView, categoryClose, categoryRecycleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
