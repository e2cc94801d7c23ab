package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.widget.GameDetailModuleTitleItemView;

/** Binding for view_game_detail_module_title (written from its callers). */
public final class ViewGameDetailModuleTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final GameDetailModuleTitleItemView communityItem;
    @NonNull
    public final GameDetailModuleTitleItemView welfareItem;
    @NonNull
    public final GameDetailModuleTitleItemView announcementItem;
    @NonNull
    public final GameDetailModuleTitleItemView rebateItem;

    private ViewGameDetailModuleTitleBinding(@NonNull LinearLayout rootView, @NonNull GameDetailModuleTitleItemView communityItem, @NonNull GameDetailModuleTitleItemView welfareItem, @NonNull GameDetailModuleTitleItemView announcementItem, @NonNull GameDetailModuleTitleItemView rebateItem) {
        this.rootView = rootView;
        this.communityItem = communityItem;
        this.welfareItem = welfareItem;
        this.announcementItem = announcementItem;
        this.rebateItem = rebateItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGameDetailModuleTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGameDetailModuleTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_game_detail_module_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGameDetailModuleTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.community_item;
            GameDetailModuleTitleItemView communityItem = rootView.findViewById(id);
            if (communityItem == null) break missingId;
            id = R.id.welfare_item;
            GameDetailModuleTitleItemView welfareItem = rootView.findViewById(id);
            if (welfareItem == null) break missingId;
            id = R.id.announcement_item;
            GameDetailModuleTitleItemView announcementItem = rootView.findViewById(id);
            if (announcementItem == null) break missingId;
            id = R.id.rebate_item;
            GameDetailModuleTitleItemView rebateItem = rootView.findViewById(id);
            if (rebateItem == null) break missingId;
            return new ViewGameDetailModuleTitleBinding((LinearLayout) rootView, communityItem, welfareItem, announcementItem, rebateItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
