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
import com.ll.llgame.module.common.view.widget.ReservationLabel;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;

/**
 * Binds the common_widget_game_list_item layout.
 */
public final class CommonWidgetGameListItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout commonWidgetGameListRoot;
    @NonNull
    public final CommonImageView commonWidgetGameListItemIcon;
    @NonNull
    public final LinearLayout commonWidgetGameListItemMidLayout;
    @NonNull
    public final TextView commonWidgetGameListItemName;
    @NonNull
    public final DiscountLabelView commonWidgetGameListItemDiscount;
    @NonNull
    public final ReservationLabel commonWidgetGameListItemReservationLabel;
    @NonNull
    public final TextView voucherDiscountTag;
    @NonNull
    public final TextView commonWidgetGameListItemInfo;
    @NonNull
    public final TextView commonWidgetGameListItemServerName;
    @NonNull
    public final TextView commonWidgetGameListItemServerTime;
    @NonNull
    public final FlowLayout commonWidgetGameListItemTagLayout;
    @NonNull
    public final DownloadProgressBar commonWidgetGameListItemBtn;
    @NonNull
    public final TextView commonWidgetGameListItemH5Btn;
    @NonNull
    public final TextView commonWidgetGameListItemCancelFavorite;

    private CommonWidgetGameListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout commonWidgetGameListRoot, @NonNull CommonImageView commonWidgetGameListItemIcon, @NonNull LinearLayout commonWidgetGameListItemMidLayout, @NonNull TextView commonWidgetGameListItemName, @NonNull DiscountLabelView commonWidgetGameListItemDiscount, @NonNull ReservationLabel commonWidgetGameListItemReservationLabel, @NonNull TextView voucherDiscountTag, @NonNull TextView commonWidgetGameListItemInfo, @NonNull TextView commonWidgetGameListItemServerName, @NonNull TextView commonWidgetGameListItemServerTime, @NonNull FlowLayout commonWidgetGameListItemTagLayout, @NonNull DownloadProgressBar commonWidgetGameListItemBtn, @NonNull TextView commonWidgetGameListItemH5Btn, @NonNull TextView commonWidgetGameListItemCancelFavorite) {
        this.rootView = rootView;
        this.commonWidgetGameListRoot = commonWidgetGameListRoot;
        this.commonWidgetGameListItemIcon = commonWidgetGameListItemIcon;
        this.commonWidgetGameListItemMidLayout = commonWidgetGameListItemMidLayout;
        this.commonWidgetGameListItemName = commonWidgetGameListItemName;
        this.commonWidgetGameListItemDiscount = commonWidgetGameListItemDiscount;
        this.commonWidgetGameListItemReservationLabel = commonWidgetGameListItemReservationLabel;
        this.voucherDiscountTag = voucherDiscountTag;
        this.commonWidgetGameListItemInfo = commonWidgetGameListItemInfo;
        this.commonWidgetGameListItemServerName = commonWidgetGameListItemServerName;
        this.commonWidgetGameListItemServerTime = commonWidgetGameListItemServerTime;
        this.commonWidgetGameListItemTagLayout = commonWidgetGameListItemTagLayout;
        this.commonWidgetGameListItemBtn = commonWidgetGameListItemBtn;
        this.commonWidgetGameListItemH5Btn = commonWidgetGameListItemH5Btn;
        this.commonWidgetGameListItemCancelFavorite = commonWidgetGameListItemCancelFavorite;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonWidgetGameListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonWidgetGameListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_widget_game_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonWidgetGameListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            LinearLayout commonWidgetGameListRoot = (LinearLayout) rootView;
            id = R.id.common_widget_game_list_item_icon;
            CommonImageView commonWidgetGameListItemIcon = rootView.findViewById(id);
            if (commonWidgetGameListItemIcon == null) {
                break missingId;
            }
            id = R.id.common_widget_game_list_item_mid_layout;
            LinearLayout commonWidgetGameListItemMidLayout = rootView.findViewById(id);
            if (commonWidgetGameListItemMidLayout == null) {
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
            id = R.id.common_widget_game_list_item_reservation_label;
            ReservationLabel commonWidgetGameListItemReservationLabel = rootView.findViewById(id);
            if (commonWidgetGameListItemReservationLabel == null) {
                break missingId;
            }
            id = R.id.voucher_discount_tag;
            TextView voucherDiscountTag = rootView.findViewById(id);
            if (voucherDiscountTag == null) {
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
            id = R.id.common_widget_game_list_item_server_time;
            TextView commonWidgetGameListItemServerTime = rootView.findViewById(id);
            if (commonWidgetGameListItemServerTime == null) {
                break missingId;
            }
            id = R.id.common_widget_game_list_item_tag_layout;
            FlowLayout commonWidgetGameListItemTagLayout = rootView.findViewById(id);
            if (commonWidgetGameListItemTagLayout == null) {
                break missingId;
            }
            id = R.id.common_widget_game_list_item_btn;
            DownloadProgressBar commonWidgetGameListItemBtn = rootView.findViewById(id);
            if (commonWidgetGameListItemBtn == null) {
                break missingId;
            }
            id = R.id.common_widget_game_list_item_h5_btn;
            TextView commonWidgetGameListItemH5Btn = rootView.findViewById(id);
            if (commonWidgetGameListItemH5Btn == null) {
                break missingId;
            }
            id = R.id.common_widget_game_list_item_cancel_favorite;
            TextView commonWidgetGameListItemCancelFavorite = rootView.findViewById(id);
            if (commonWidgetGameListItemCancelFavorite == null) {
                break missingId;
            }
            return new CommonWidgetGameListItemBinding((LinearLayout) rootView, commonWidgetGameListRoot, commonWidgetGameListItemIcon, commonWidgetGameListItemMidLayout, commonWidgetGameListItemName, commonWidgetGameListItemDiscount, commonWidgetGameListItemReservationLabel, voucherDiscountTag, commonWidgetGameListItemInfo, commonWidgetGameListItemServerName, commonWidgetGameListItemServerTime, commonWidgetGameListItemTagLayout, commonWidgetGameListItemBtn, commonWidgetGameListItemH5Btn, commonWidgetGameListItemCancelFavorite);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
