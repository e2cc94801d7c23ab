package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

/**
 * Binds the activity_common_game_list layout.
 */
public final class ActivityCommonGameListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final GPGameTitleBar commonGameListTitleBar;
    @NonNull
    public final FrameLayout commonGameListRoot;
    @NonNull
    public final RecyclerView commonGameListRecycleView;

    private ActivityCommonGameListBinding(@NonNull LinearLayout rootView, @NonNull GPGameTitleBar commonGameListTitleBar, @NonNull FrameLayout commonGameListRoot, @NonNull RecyclerView commonGameListRecycleView) {
        this.rootView = rootView;
        this.commonGameListTitleBar = commonGameListTitleBar;
        this.commonGameListRoot = commonGameListRoot;
        this.commonGameListRecycleView = commonGameListRecycleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommonGameListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_common_game_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonGameListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.common_game_list_title_bar;
            GPGameTitleBar commonGameListTitleBar = rootView.findViewById(id);
            if (commonGameListTitleBar == null) {
                break missingId;
            }
            id = R.id.common_game_list_root;
            FrameLayout commonGameListRoot = rootView.findViewById(id);
            if (commonGameListRoot == null) {
                break missingId;
            }
            id = R.id.common_game_list_recycle_view;
            RecyclerView commonGameListRecycleView = rootView.findViewById(id);
            if (commonGameListRecycleView == null) {
                break missingId;
            }
            return new ActivityCommonGameListBinding((LinearLayout) rootView, commonGameListTitleBar, commonGameListRoot, commonGameListRecycleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
