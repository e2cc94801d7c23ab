/*
 * Supplies the rows for the automatic voucher detail list. Every row is inflated from the same
 * layout and wrapped in an AutoVoucherDetailHolder, whatever view type is passed.
 */
package com.ll.llgame.module.voucher.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.voucher.view.adapter.holder.AutoVoucherDetailHolder;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class AutoVoucherDetailAdapter extends BaseQuickAdapter<ListItemBase,
    BaseViewHolder<?>> {

  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
    View root = getItemView(R.layout.holder_auto_voucher_detail,
        parent);
    return new AutoVoucherDetailHolder(root);
  }
}
