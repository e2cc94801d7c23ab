/*
 * Feeds a looping RecyclerView pager of red-package items. getItemViewType picks a layout from
 * each item's viewType, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * hands the item to that holder's bindData. Positions are mapped back onto the list with a modulo,
 * so with two or more items the pager appears endless.
 */
package com.veltevio.chat_lib.game_sdk.module.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.game_sdk.module.main.view.holder.KouLingRedPackageHolder
import com.veltevio.chat_lib.game_sdk.module.main.view.holder.RedEnvelopeNotifyViewHolder
import com.veltevio.chat_lib.game_sdk.module.main.view.holder.RedPackageScrollBaseHolder
import com.veltevio.chat_lib.module.red_package.view.holder.KouLingAppRedPackageHolder
import com.veltevio.chat_lib.kouling.KouLingItemBase
/**
 * desc: 红包口令 adapter
 * **/
class KouLingViewPagerAdapter(val items: ArrayList<KouLingItemBase>) : RecyclerView.Adapter<RedPackageScrollBaseHolder>() {
    /**
     * getItemViewType returns each item's own viewType, so every item must carry one of these
     * three values; any other value makes onCreateViewHolder throw.
     */
    companion object {
        const val REACT_VIEW_HOLDER: Int = 1000
        const val NOTIFY_VIEW_HOLDER: Int = 1001
        const val KOU_LING_APP_HOLDER: Int = 1002
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RedPackageScrollBaseHolder {
        return when (viewType) {
            REACT_VIEW_HOLDER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_kou_ling_red_package, parent, false)
                KouLingRedPackageHolder(view)
            }
            NOTIFY_VIEW_HOLDER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_red_envelope_notify, parent, false)
                RedEnvelopeNotifyViewHolder(view)
            }
            KOU_LING_APP_HOLDER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_app_kou_ling_red_package, parent, false)
                KouLingAppRedPackageHolder(view)
            }
            else -> throw IllegalArgumentException("KouLingViewPagerAdapter can not find the view holder")
        }
    }

    override fun onBindViewHolder(holder: RedPackageScrollBaseHolder, position: Int) {
        // 做一个索引计算，处理无限滚动
        val index = position % items.size
        val data = items[index]
        holder.bindData(data)
    }

    override fun getItemCount(): Int {
        // 这里有无限滚动的处理，相当于无限循环数据，借助
        // rv的复用机制，实际上不会很占资源
        return if (items.size > 1) Int.MAX_VALUE else items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position % items.size].viewType
    }
}
