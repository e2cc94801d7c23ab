/*
 * Binds a section title row in the game detail list. It always sets the title and hides the
 * divider, then branches on the item's actions. A left action wins and shows as the subtitle.
 * Otherwise a right action shows as the action text. Only when both actions are null are the
 * item's margins applied. A background color is applied only when it is non-zero; otherwise the
 * view keeps whatever background it already had.
 */
package com.ll.llgame.module.game_detail.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.ScreenUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderGameDetailTitleBinding
import core.game.app.module.gamedetail.adapter.data.TitleItem

/**
 * 游戏详情界面 标题list的item
 */
class GameDetailTitleHolder(itemView: View) : BaseViewHolder<TitleItem>(itemView) {

    private val binding = HolderGameDetailTitleBinding.bind(itemView)

    override fun setData(data: TitleItem) {
        super.setData(data)

        binding.titleText.text = data.title

        binding.dividerView.visibility = View.GONE
        if (data.leftAction == null) {
            // 没有副标题的逻辑
            binding.subtitleText.visibility = View.GONE
            if (data.rightAction == null) {
                // 没有action的配置逻辑
                binding.actionText.visibility = View.GONE


                // The item's margins are used as raw pixels, while the default top margin is
                // converted from 25dp.
                val itemParams = itemView.layoutParams as RecyclerView.LayoutParams
                // Zero or negative bottom margins reset to 0, so a recycled row drops a previous
                // margin.
                if (data.bottomMargin > 0) {
                    itemParams.bottomMargin = data.bottomMargin
                } else {
                    itemParams.bottomMargin = 0
                }


                if (data.topMargin > 0) {
                    itemParams.topMargin = data.topMargin
                } else {
                    // For example, at density 3 a top margin of 0 becomes 75px.
                    itemParams.topMargin = ScreenUtils.dipToPxInt(itemView.context, 25F)
                }
            } else {
                binding.actionText.visibility = View.VISIBLE
                binding.actionText.text = data.rightAction!!.titleString()
            }
        } else {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = data.leftAction!!.titleString()
        }

        // A value of 0 means no color was set.
        if (data.backgroundColor != 0) {
            itemView.setBackgroundColor(data.backgroundColor)
        }
    }

}
