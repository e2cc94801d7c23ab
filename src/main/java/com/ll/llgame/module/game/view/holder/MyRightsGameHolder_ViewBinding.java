/*
 * Finds each view MyRightsGameHolder uses by its id in the row view and assigns it to the holder's
 * field, then clears those fields on unbind. The ButterKnife lookups fail when an id is absent or
 * the view has another type, naming the field in the message, so a layout missing any of these ids
 * cannot be bound. Unbinding can happen once: the target is cleared first, so a second call
 * throws.
 */
package com.ll.llgame.module.game.view.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.view.widget.TagView;

public class MyRightsGameHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null on unbind, which is how a repeated unbind is detected.
   */
  private MyRightsGameHolder target;

  public MyRightsGameHolder_ViewBinding(MyRightsGameHolder target, View source) {
    this.target = target;

    // Each lookup carries its field's name so the error for a missing view points to that field.
    target.mPriceProtect = Utils.findRequiredViewAsType(source, R.id.my_rights_game_list_item_price_protect, "field 'mPriceProtect'", TextView.class);
    target.mAccountExchange = Utils.findRequiredViewAsType(source, R.id.my_rights_game_list_item_account_exchange, "field 'mAccountExchange'", TextView.class);
    target.mDiscountReport = Utils.findRequiredViewAsType(source, R.id.my_rights_game_list_item_discount_report, "field 'mDiscountReport'", TextView.class);
    // The indicator is fetched as a plain View, so only its presence is checked, not its type.
    target.mItemSelected = Utils.findRequiredView(source, R.id.my_rights_game_list_item_selected, "field 'mItemSelected'");
    target.mTabSelectedItemOne = Utils.findRequiredViewAsType(source, R.id.my_rights_game_list_item_btn_1, "field 'mTabSelectedItemOne'", TextView.class);
    target.mTabSelectedItemTwo = Utils.findRequiredViewAsType(source, R.id.my_rights_game_list_item_btn_2, "field 'mTabSelectedItemTwo'", TextView.class);
    target.mMyRightsGameMoney = Utils.findRequiredViewAsType(source, R.id.my_rights_game_list_item_money, "field 'mMyRightsGameMoney'", TextView.class);
    target.mMyRightsGameName = Utils.findRequiredViewAsType(source, R.id.my_rights_game_list_item_name, "field 'mMyRightsGameName'", TextView.class);
    target.mMyRightsGameInfo = Utils.findRequiredViewAsType(source, R.id.my_rights_game_list_item_info, "field 'mMyRightsGameInfo'", TextView.class);
    target.mMyRightsGameContent = Utils.findRequiredViewAsType(source, R.id.my_rights_game_list_item_content, "field 'mMyRightsGameContent'", TextView.class);
    target.mMyRightsGameIcon = Utils.findRequiredViewAsType(source, R.id.my_rights_game_list_item_icon, "field 'mMyRightsGameIcon'", CommonImageView.class);
    target.mMyRightsGameDate = Utils.findRequiredViewAsType(source, R.id.my_rights_game_tag, "field 'mMyRightsGameDate'", TagView.class);
    target.mMyRightsGameIconRoot = Utils.findRequiredViewAsType(source, R.id.my_rights_game_list_item_root, "field 'mMyRightsGameIconRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyRightsGameHolder target = this.target;
    // Fails fast instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the holder is no longer referenced by this binding.
    this.target = null;

    // Dropping each view reference lets the views be released while the holder object may live on.
    target.mPriceProtect = null;
    target.mAccountExchange = null;
    target.mDiscountReport = null;
    target.mItemSelected = null;
    target.mTabSelectedItemOne = null;
    target.mTabSelectedItemTwo = null;
    target.mMyRightsGameMoney = null;
    target.mMyRightsGameName = null;
    target.mMyRightsGameInfo = null;
    target.mMyRightsGameContent = null;
    target.mMyRightsGameIcon = null;
    target.mMyRightsGameDate = null;
    target.mMyRightsGameIconRoot = null;
  }
}
