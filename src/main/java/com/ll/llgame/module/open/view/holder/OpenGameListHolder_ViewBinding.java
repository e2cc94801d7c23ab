/*
 * ButterKnife binding for the row holder: the constructor looks up five required views by id and
 * assigns them to the holder's fields, and unbind nulls all five. Each description string names
 * the field in the error raised when a view is missing or has the wrong type.
 */
package com.ll.llgame.module.open.view.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

public class OpenGameListHolder_ViewBinding implements Unbinder {
  private OpenGameListHolder target;

  public OpenGameListHolder_ViewBinding(OpenGameListHolder target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.holder_open_game_icon, "field 'mIcon'", CommonImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.holder_open_game_title, "field 'mTitle'", TextView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.holder_open_game_discount, "field 'mDiscount'", DiscountLabelView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.holder_open_game_desc, "field 'mDesc'", TextView.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.holder_open_game_remind_btn, "field 'mBtn'", OpenGameRemindButton.class);
  }

  @Override
  public void unbind() {
    OpenGameListHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder drop its references to the row's views.
    target.mIcon = null;
    target.mTitle = null;
    target.mDiscount = null;
    target.mDesc = null;
    target.mBtn = null;
  }
}
