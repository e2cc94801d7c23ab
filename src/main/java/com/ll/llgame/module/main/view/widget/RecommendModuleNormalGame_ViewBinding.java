/*
 * Connects the views of a RecommendModuleNormalGame item layout to its fields, and disconnects
 * them again. The constructor looks up each view by id inside the given source view and casts it
 * to the field's type. A missing id or wrong type fails at that point, and the error names the
 * field. unbind clears the stored target first and then sets every bound field back to null, so
 * the item no longer holds the views.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.ll.llgame.view.widget.download.DownloadTagBtn;

public class RecommendModuleNormalGame_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, so a second unbind finds null and
   * throws.
   */
  private RecommendModuleNormalGame target;

  public RecommendModuleNormalGame_ViewBinding(RecommendModuleNormalGame target, View source) {
    this.target = target;

    target.mItemIcon = Utils.findRequiredViewAsType(source, R.id.common_widget_game_list_item_icon, "field 'mItemIcon'", CommonImageView.class);
    target.mItemBtn = Utils.findRequiredViewAsType(source, R.id.common_widget_game_list_item_btn, "field 'mItemBtn'", DownloadTagBtn.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_widget_game_list_item_name_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.common_widget_game_list_item_name, "field 'mItemName'", TextView.class);
    target.mItemDiscount = Utils.findRequiredViewAsType(source, R.id.common_widget_game_list_item_discount, "field 'mItemDiscount'", DiscountLabelView.class);
    target.mItemInfo = Utils.findRequiredViewAsType(source, R.id.common_widget_game_list_item_info, "field 'mItemInfo'", TextView.class);
    target.mItemBottomLayout = Utils.findRequiredViewAsType(source, R.id.common_widget_game_list_bottom_layout, "field 'mItemBottomLayout'", FlowLayout.class);
    target.mServerName = Utils.findRequiredViewAsType(source, R.id.common_widget_game_list_item_server_name, "field 'mServerName'", TextView.class);
    target.mServerTime = Utils.findRequiredViewAsType(source, R.id.common_widget_game_list_item_server_time, "field 'mServerTime'", TextView.class);
    target.mMidLayout = Utils.findRequiredViewAsType(source, R.id.common_widget_game_list_item_mid_layout, "field 'mMidLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are nulled through the local.
    RecommendModuleNormalGame target = this.target;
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
