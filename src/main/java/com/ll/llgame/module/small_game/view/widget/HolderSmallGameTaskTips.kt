/*
 * Shows a single tips row by copying the tips string of SmallGameTipsData into the bound text
 * view. Null data or null tips leave the text view empty.
 */
package com.ll.llgame.module.small_game.view.widget

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderSmallGameTaskTipsBinding
import core.app.main.module.smallgame.model.SmallGameTipsData

class HolderSmallGameTaskTips(itemView: View) : BaseViewHolder<SmallGameTipsData>(itemView) {

    private var binding: HolderSmallGameTaskTipsBinding = HolderSmallGameTaskTipsBinding.bind(itemView)

    override fun setData(data: SmallGameTipsData?) {
        super.setData(data)
        binding.tips.text = data?.tips
    }

}
