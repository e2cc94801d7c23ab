/*
 * Binds a no-data placeholder row: it shows the item's message and sets the row's top margin from
 * the item's dp value.
 */
package com.ll.llgame.module.game_detail.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.ScreenUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.GameDetailSubNoDataBinding
import core.game.app.module.gamedetail.adapter.data.SubNoDataItem

/**
 * 游戏详情界面 无数据提示的item
 */
class GameDetailSubNoDataHolder(itemView: View) : BaseViewHolder<SubNoDataItem>(itemView) {

    private lateinit var binding: GameDetailSubNoDataBinding

    override fun setData(data: SubNoDataItem) {
        super.setData(data)
        // The binding is recreated from itemView on every bind.
        binding = GameDetailSubNoDataBinding.bind(itemView)

        binding.messageText.text = data.message

        val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
        // The dp value is converted to pixels and written into the existing layout params; for
        // example 10dp at density 2 gives 20px.
        layoutParams.topMargin = ScreenUtils.dipToPxInt(itemView.context, data.topMargin)
    }
}
