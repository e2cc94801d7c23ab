/*
 * Binds a RecyclerView footer row: the row's top margin comes from the data's topMargin and its
 * text from tips, and both are set again on every bind, so a recycled row never keeps the old
 * values.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.model.BottomTipsData
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderMainBottomTipsBinding

class HolderBottomTips(itemView: View) : BaseViewHolder<BottomTipsData>(itemView) {

    private val binding = HolderMainBottomTipsBinding.bind(itemView)

    override fun setData(data: BottomTipsData) {
        super.setData(data)
        (binding.root.layoutParams as RecyclerView.LayoutParams).topMargin = data.topMargin
        binding.tipText.text = data.tips
    }
}
