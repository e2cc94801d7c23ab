/*
 * Binds OpenServerData into a card whose footer lists one inflated row per game, each bound by
 * HolderSXOpenServerListItem. setData attaches the click listener when one is given, empties the
 * footer and then appends the rows in list order. It strips their horizontal margins and removes
 * the last row's background. Clearing before bindItems keeps rows from piling up when the holder
 * is rebound.
 */
package com.ll.majia.shengxin.home.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.home.data.OpenServerData
import app.model.SoftDataEx
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderSxHomeOpenServerBinding
import com.ll.llgame.databinding.HolderSxOpenServerItemBinding
import com.ll.majia.shengxin.open_server.adapter.holder.HolderSXOpenServerListItem

class HolderSXOpenServer constructor(itemView: View) :
    BaseViewHolder<OpenServerData>(itemView) {

    private val binding = HolderSxHomeOpenServerBinding.bind(itemView)


    fun bindItems(itemList: ArrayList<SoftDataEx>) {
        // Declared outside the loop so that after it ends, it points to the last row; an empty
        // list leaves it null, and no background is changed.
        var itemBinding: HolderSxOpenServerItemBinding? = null
        itemList.forEach {
            itemBinding =
                HolderSxOpenServerItemBinding.inflate(LayoutInflater.from(binding.footerLayout.context))
            binding.footerLayout.addView(itemBinding!!.root)
            val itemHolder =
                HolderSXOpenServerListItem(itemBinding!!.root)

            itemHolder.bindSoftEx(it)
            var layoutParams =
                itemBinding!!.root.layoutParams as LinearLayout.LayoutParams
            // Margins are changed after addView, on the params object the footer assigned to the
            // row.
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0
        }
        // 最后一个不需要背景
        itemBinding?.let {
            it.root.background = null
        }

    }

    override fun setData(data: OpenServerData) {
        super.setData(data)
        // A null listener leaves whatever listener a previous bind set on contentLayout.
        if (data.getClickListener() != null) {
            binding.contentLayout.setOnClickListener(data.getClickListener())
        }
        // Must run before bindItems, which only appends rows.
        binding.footerLayout.removeAllViews()
        bindItems(data.getGameList())
    }

}
