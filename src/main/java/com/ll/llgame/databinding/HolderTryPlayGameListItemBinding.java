/*
 * Wraps one entry of the try-play game list: the app name, the app icon and the per-app income
 * views, found under a ConstraintLayout root. bind looks up the three children in order and stops
 * at the first missing one. The root is passed to the constructor twice, once as rootView and once
 * as the rootLayout argument, which is not stored.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

public final class HolderTryPlayGameListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final CommonImageView ivAppIcon;
    @NonNull
    public final TextView tvThisAppGameIncome;

    // rootLayout is the root view again and is not kept separately
    public HolderTryPlayGameListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAppName,
            @NonNull CommonImageView ivAppIcon, @NonNull TextView tvThisAppGameIncome,
            @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.tvAppName = tvAppName;
        this.ivAppIcon = ivAppIcon;
        this.tvThisAppGameIncome = tvThisAppGameIncome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HolderTryPlayGameListItemBinding bind(@NonNull View view) {
        // Lookups run in the order name, icon, income. id is reassigned before each one, so the
        // exception names the first absent view; with both the icon and the income text missing,
        // only iv_app_icon is reported.
        int id = R.id.tv_app_name;
        TextView tvAppName = (TextView) view.findViewById(id);
        if (tvAppName != null) {
            id = R.id.iv_app_icon;
            CommonImageView ivAppIcon = (CommonImageView) view.findViewById(id);
            if (ivAppIcon != null) {
                id = R.id.tv_this_app_game_income;
                TextView tvThisAppGameIncome = (TextView) view.findViewById(id);
                if (tvThisAppGameIncome != null) {
                    // The cast happens only after all three children are found, so a missing child
                    // is reported before a wrong root type could throw ClassCastException.
                    ConstraintLayout root = (ConstraintLayout) view;
                    return new HolderTryPlayGameListItemBinding(root, tvAppName, ivAppIcon, tvThisAppGameIncome,
                            root);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
