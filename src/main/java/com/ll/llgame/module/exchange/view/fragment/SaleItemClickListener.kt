/*
 * Handles taps on sale record rows: derives an on-sale flag from the row's state, opens the sale
 * detail screen with it, then logs a tracking event.
 */
package com.ll.llgame.module.exchange.view.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.common.helper.JumpHelper
import com.ll.llgame.module.exchange.model.HolderSaleRecordItemData
import com.stat.event.core.EventTracker
import com.chad.library.adapter.base.entity.ListItemBase

object SaleItemClickListener : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<ListItemBase, BaseViewHolder<*>>, view: View, position: Int) {
        // Casts without a check, so a row of any other type throws ClassCastException.
        val item = adapter.getData()[position] as HolderSaleRecordItemData
        // True only for states 1, 2 or 5; for example, state 2 gives true and state 3 gives false.
        val isSale = item.saleItem.state == 1
            || item.saleItem.state == 2
            || item.saleItem.state == 5
        val itemData = item.saleItem.item
        JumpHelper.openSaleDetail(itemData.id, 2, false, isSale)
        // 埋点
        EventTracker.getInstance().newEvent().track(2928)
    }

}
