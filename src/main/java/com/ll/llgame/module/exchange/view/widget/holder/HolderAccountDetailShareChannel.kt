/*
 * Binds a ShareChannelItem into a RecyclerView row whose view is a ShareChannelLayout. The item's
 * price, count, total and status fields become the row's left, right, top and bottom margins. The
 * layout is then reset, given the item's channel as its click setting and handed a fixed channel
 * list.
 */
package com.ll.llgame.module.exchange.view.widget.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.view.widget.share.ShareChannelLayout
import app.trade.model.ShareChannelItem

class HolderAccountDetailShareChannel(itemView: View) : BaseViewHolder<ShareChannelItem>(itemView) {

    override fun setData(data: ShareChannelItem) {
        super.setData(data)

        // Every margin is written on each bind, with non-positive values replaced by 0, so a
        // recycled row never keeps the previous item's spacing; for example, price -5 gives
        // leftMargin 0.
        val viewLayoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        if (data.price > 0) {
            viewLayoutParams.leftMargin = data.price
        } else {
            viewLayoutParams.leftMargin = 0
        }
        if (data.count > 0) {
            viewLayoutParams.rightMargin = data.count
        } else {
            viewLayoutParams.rightMargin = 0
        }
        if (data.total > 0) {
            viewLayoutParams.topMargin = data.total
        } else {
            viewLayoutParams.topMargin = 0
        }
        if (data.status > 0) {
            viewLayoutParams.bottomMargin = data.status
        } else {
            viewLayoutParams.bottomMargin = 0
        }

        (itemView as ShareChannelLayout).resetItems()
        (itemView as ShareChannelLayout).setShareChannelClick(data.channel)
        (itemView as ShareChannelLayout).updateChannels(arrayListOf(1, 2, 4))

    }

}
