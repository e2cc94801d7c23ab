/*
 * Builds the rows for the supported-game list in VoucherSupportGameActivity. Each row is a common
 * game-list holder over the support-game layout.
 */
package com.ll.llgame.module.voucher.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.LLCommonGameListHolder;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class VoucherSupportGameAdapter extends
    BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {

  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
    // Only view type 20002 is accepted, so items of any other type make holder creation throw.
    if (viewType != 20002) {
      throw new IllegalArgumentException("Leader board holder type is illegal");
    }

    View root = getItemView(R.layout.holder_voucher_support_game,
        parent);
    return new LLCommonGameListHolder(root);
  }
}
