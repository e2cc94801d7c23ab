package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;

/**
 * Binds the view_server_condition_detail layout.
 */
public final class ViewServerConditionDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent;

    private ViewServerConditionDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewServerConditionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewServerConditionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_server_condition_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewServerConditionDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            return new ViewServerConditionDetailBinding((LinearLayout) rootView, tvTitle, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
