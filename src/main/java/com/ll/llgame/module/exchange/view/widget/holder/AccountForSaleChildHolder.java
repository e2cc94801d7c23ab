/*
 * Binds one game-role child row in the account-for-sale list. It shows the role name and its
 * consume value formatted to two decimals. Its sell button posts a SellGameUinEvent, carrying the
 * bound data's account info and GameUin, on the default EventBus. Padding and background are
 * chosen from the neighbouring items in the adapter's data, so the children after a group item
 * read as one card. A non-sellable row gets a gray button that is set unclickable.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.widget.TextView;
import app.model.GameUin;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.R;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.exchange.model.AccountForSaleChildData;
import com.ll.llgame.module.exchange.model.AccountForSaleGroupData;
import com.ll.llgame.utils.NumberUtils;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.HtmlUtils;
import com.xxlib.utils.ApplicationUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 关联账号的那些游戏角色的子布局
 */
public final class AccountForSaleChildHolder extends BaseViewHolder<AccountForSaleChildData> {

  private final TextView childName;
  private final TextView childConsume;
  private final TextView sellButton;

  public AccountForSaleChildHolder(View view) {
    super(view);
    View findViewById = view.findViewById(R.id.child_name);
    this.childName = (TextView) findViewById;
    View findViewById2 = view.findViewById(R.id.child_consume);
    this.childConsume = (TextView) findViewById2;
    View findViewById3 = view.findViewById(R.id.child_sell_btn);
    this.sellButton = (TextView) findViewById3;
  }

  @Override
  public void setData(AccountForSaleChildData data) {
    super.setData(data);
    TextView textView = this.childName;
    GameUin gameUin = data.getGameUin();
    textView.setText(gameUin.getName());
    TextView textView2 = this.childConsume;
    Object[] objArr = new Object[1];
    GameUin consumeGameUin = data.getGameUin();
    // The consume value, rounded to 2 decimals, is the only format argument of the string
    // resource, whose HTML markup is then parsed into styled text.
    objArr[0] = NumberUtils.formatDecimal(consumeGameUin.getConsume(), 2);
    textView2.setText(HtmlUtils.fromHtml(ApplicationUtils.getContext().getString(R.string.account_for_sale_game_uin_consume, objArr)));
    this.sellButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        EventBus eventBus = EventBus.getDefault();
        CommonEvents.SellGameUinEvent event = new CommonEvents.SellGameUinEvent();
        event.setAccountInfo(mData.getAccountInfo());
        event.setGameUin(mData.getGameUin());
        eventBus.d(event);
      }
    });
    // Neighbours are looked up by position in the adapter's full data list, not among the visible
    // views.
    int adapterPosition = getAdapterPosition();
    int previousPosition = adapterPosition - 1;
    int nextPosition = adapterPosition + 1;
    int paddingTop = 0;
    // These are the defaults for a row in the middle of a group: no top padding, 15dp bottom
    // padding and a white background.
    int paddingBottom = DensityUtils.dpToPx(b_4, 15.0f);
    this.itemView.setBackgroundResource(android.R.color.white);
    // A row directly after a group item gets 8dp top padding.
    if (previousPosition >= 0) {
      BaseQuickAdapter adapter = mAdapter;
      if ((adapter.getData().get(previousPosition) instanceof AccountForSaleGroupData)) {
        paddingTop = DensityUtils.dpToPx(b_4, 8.0f);
      }
    }
    BaseQuickAdapter adapter2 = mAdapter;
    int afterNextPosition = nextPosition + 1;
    // afterNextPosition <= size is the same as nextPosition < size, meaning a next item exists.
    // Example with data [group, A, B, group]: A at 1 has a child next, so its 15dp bottom stays; B
    // at 2 has a group at 3, so it gets 12dp bottom and the rounded-bottom card background.
    if (afterNextPosition <= adapter2.getData().size()) {
      BaseQuickAdapter adapter3 = mAdapter;
      if ((adapter3.getData().get(nextPosition) instanceof AccountForSaleGroupData)) {
        paddingBottom = DensityUtils.dpToPx(b_4, 12.0f);
        this.itemView.setBackgroundResource(R.drawable.bg_bottom_radius_card);
      }
    } else {
      // With no next item this is the last row in the list, so it closes its card the same way as
      // a row before a group.
      paddingBottom = DensityUtils.dpToPx(b_4, 12.0f);
      this.itemView.setBackgroundResource(R.drawable.bg_bottom_radius_card);
    }
    View view = this.itemView;
    View view2 = this.itemView;
    int paddingLeft = view2.getPaddingLeft();
    View view3 = this.itemView;
    // The left and right padding from the layout are kept. Top and bottom are always rewritten,
    // which clears values left over from an earlier bind of a recycled view.
    view.setPadding(paddingLeft, paddingTop, view3.getPaddingRight(), paddingBottom);
    // This branch reapplies the normal style and a listener, because a recycled view may still
    // carry the gray style from a non-sellable row.
    if (data.isSellable()) {
      this.sellButton.setBackgroundResource(R.drawable.selector_sale_btn);
      this.sellButton.setTextColor(getColor(R.color.primary_color));
      this.sellButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          EventBus eventBus = EventBus.getDefault();
          CommonEvents.SellGameUinEvent event = new CommonEvents.SellGameUinEvent();
          event.setAccountInfo(mData.getAccountInfo());
          event.setGameUin(mData.getGameUin());
          eventBus.d(event);
        }
      });
      return;
    }
    this.sellButton.setBackgroundResource(R.drawable.bg_common_stroke_ccc_round_btn);
    this.sellButton.setTextColor(getColor(R.color.font_gray_999));
    this.sellButton.setClickable(false);
  }
}
