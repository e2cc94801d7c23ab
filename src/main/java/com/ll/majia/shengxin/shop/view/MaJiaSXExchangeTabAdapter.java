/*
 * Builds holders for the exchange list: item type 4001 gets an account-goods row from its layout,
 * and onCreateDefViewHolder returns null for every other type.
 */
package com.ll.majia.shengxin.shop.view;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.R;

public class MaJiaSXExchangeTabAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder> {
    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int itemType) {
        if (itemType != 4001) {
            return null;
        }
        return new HolderSXAccountGoods(getItemView(R.layout.holder_sx_account_goods, viewGroup));
    }
}
