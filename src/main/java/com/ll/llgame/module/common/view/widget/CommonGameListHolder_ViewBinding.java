/*
 * Fills the view fields of a game list row holder from its item view, and nulls them again on
 * unbind. Each lookup uses a required id and an expected class. An item layout that lacks one of
 * these ids, or holds a different view type there, therefore fails while the holder is built
 * rather than later when a field is used. unbind may run once, and after it all of the holder's
 * view fields are null.
 */
package com.ll.llgame.module.common.view.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.R;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

public class CommonGameListHolder_ViewBinding implements Unbinder {
    private CommonGameListHolder target;

    public CommonGameListHolder_ViewBinding(CommonGameListHolder target, View source) {
        this.target = target;

        // The description strings name each field, for the error raised when a lookup fails.
        target.mItemIcon = Utils.findRequiredViewAsType(source, R.id.common_widget_game_list_item_icon, "field 'mItemIcon'", CommonImageView.class);
        target.mItemBtn = Utils.findRequiredViewAsType(source, R.id.common_widget_game_list_item_btn, "field 'mItemBtn'", DownloadProgressBar.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_widget_game_list_item_name_layout, "field 'mTitleLayout'", LinearLayout.class);
        target.mItemName = Utils.findRequiredViewAsType(source, R.id.common_widget_game_list_item_name, "field 'mItemName'", TextView.class);
        // DiscountLabelView needs no import because it sits in this same package.
        target.mItemDiscount = Utils.findRequiredViewAsType(source, R.id.common_widget_game_list_item_discount, "field 'mItemDiscount'", DiscountLabelView.class);
        target.mItemInfo = Utils.findRequiredViewAsType(source, R.id.common_widget_game_list_item_info, "field 'mItemInfo'", TextView.class);
        target.mItemBottomLayout = Utils.findRequiredViewAsType(source, R.id.common_widget_game_list_bottom_layout, "field 'mItemBottomLayout'", FlowLayout.class);
        target.mServerName = Utils.findRequiredViewAsType(source, R.id.common_widget_game_list_item_server_name, "field 'mServerName'", TextView.class);
        target.mServerTime = Utils.findRequiredViewAsType(source, R.id.common_widget_game_list_item_server_time, "field 'mServerTime'", TextView.class);
        target.mMidLayout = Utils.findRequiredViewAsType(source, R.id.common_widget_game_list_item_mid_layout, "field 'mMidLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CommonGameListHolder target = this.target;
        // Clearing the stored target first makes any repeated unbind throw instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemIcon = null;
        target.mItemBtn = null;
        target.mTitleLayout = null;
        target.mItemName = null;
        target.mItemDiscount = null;
        target.mItemInfo = null;
        target.mItemBottomLayout = null;
        target.mServerName = null;
        target.mServerTime = null;
        target.mMidLayout = null;
    }
}
