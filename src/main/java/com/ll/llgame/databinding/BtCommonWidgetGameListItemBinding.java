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
import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;

/**
 * Binds the bt_common_widget_game_list_item layout.
 */
public final class BtCommonWidgetGameListItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CommonImageView commonWidgetGameListItemIcon;
    @NonNull
    public final LinearLayout commonWidgetGameListItemContent;
    @NonNull
    public final TextView commonWidgetGameListItemName;
    @NonNull
    public final DiscountLabelView commonWidgetGameListItemDiscount;
    @NonNull
    public final TextView commonWidgetGameListItemInfo;
    @NonNull
    public final TextView commonWidgetGameListItemServerName;
    @NonNull
    public final FlowLayout commonWidgetGameListItemTags;

    private BtCommonWidgetGameListItemBinding(@NonNull LinearLayout rootView, @NonNull CommonImageView commonWidgetGameListItemIcon, @NonNull LinearLayout commonWidgetGameListItemContent, @NonNull TextView commonWidgetGameListItemName, @NonNull DiscountLabelView commonWidgetGameListItemDiscount, @NonNull TextView commonWidgetGameListItemInfo, @NonNull TextView commonWidgetGameListItemServerName, @NonNull FlowLayout commonWidgetGameListItemTags) {
        this.rootView = rootView;
        this.commonWidgetGameListItemIcon = commonWidgetGameListItemIcon;
        this.commonWidgetGameListItemContent = commonWidgetGameListItemContent;
        this.commonWidgetGameListItemName = commonWidgetGameListItemName;
        this.commonWidgetGameListItemDiscount = commonWidgetGameListItemDiscount;
        this.commonWidgetGameListItemInfo = commonWidgetGameListItemInfo;
        this.commonWidgetGameListItemServerName = commonWidgetGameListItemServerName;
        this.commonWidgetGameListItemTags = commonWidgetGameListItemTags;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BtCommonWidgetGameListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BtCommonWidgetGameListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bt_common_widget_game_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BtCommonWidgetGameListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.common_widget_game_list_item_icon;
            CommonImageView commonWidgetGameListItemIcon = rootView.findViewById(id);
            if (commonWidgetGameListItemIcon == null) {
                break missingId;
            }
            id = R.id.common_widget_game_list_item_content;
            LinearLayout commonWidgetGameListItemContent = rootView.findViewById(id);
            if (commonWidgetGameListItemContent == null) {
                break missingId;
            }
            id = R.id.common_widget_game_list_item_name;
            TextView commonWidgetGameListItemName = rootView.findViewById(id);
            if (commonWidgetGameListItemName == null) {
                break missingId;
            }
            id = R.id.common_widget_game_list_item_discount;
            DiscountLabelView commonWidgetGameListItemDiscount = rootView.findViewById(id);
            if (commonWidgetGameListItemDiscount == null) {
                break missingId;
            }
            id = R.id.common_widget_game_list_item_info;
            TextView commonWidgetGameListItemInfo = rootView.findViewById(id);
            if (commonWidgetGameListItemInfo == null) {
                break missingId;
            }
            id = R.id.common_widget_game_list_item_server_name;
            TextView commonWidgetGameListItemServerName = rootView.findViewById(id);
            if (commonWidgetGameListItemServerName == null) {
                break missingId;
            }
            id = R.id.common_widget_game_list_item_tags;
            FlowLayout commonWidgetGameListItemTags = rootView.findViewById(id);
            if (commonWidgetGameListItemTags == null) {
                break missingId;
            }
            return new BtCommonWidgetGameListItemBinding((LinearLayout) rootView, commonWidgetGameListItemIcon, commonWidgetGameListItemContent, commonWidgetGameListItemName, commonWidgetGameListItemDiscount, commonWidgetGameListItemInfo, commonWidgetGameListItemServerName, commonWidgetGameListItemTags);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
