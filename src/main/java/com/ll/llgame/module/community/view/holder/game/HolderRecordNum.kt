/*
 * Shows a game's record number and producer name, taken from a TextInfoItem's primaryText and
 * secondaryText. Each row is hidden when its text is null or empty, and the whole item is hidden
 * when both rows are hidden or the data is null.
 */
package com.ll.llgame.module.community.view.holder.game

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderGameRecordNumBinding
import app.client.core.game.detail.view.item.TextInfoItem

class HolderRecordNum(itemView: View) : BaseViewHolder<TextInfoItem>(itemView) {
    private val binding = HolderGameRecordNumBinding.bind(itemView)

    override fun setData(data: TextInfoItem?) {
        super.setData(data)
        if (data != null) {
            if (TextUtils.isEmpty(data.primaryText)) {
                binding.llGameRecordNum.visibility = View.GONE
            } else {
                binding.tvGameRecordNum.text = data.primaryText
                binding.llGameRecordNum.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(data.secondaryText)) {
                binding.llGameProducerName.visibility = View.GONE
            } else {
                binding.tvGameProducerName.text = data.secondaryText
                binding.llGameProducerName.visibility = View.VISIBLE
            }

            // The row visibilities just set decide the root's visibility: for example, an empty
            // primaryText with a non-empty secondaryText still shows the root, with only the
            // producer row.
            val flag = binding.llGameRecordNum.visibility == View.VISIBLE ||
                    binding.llGameProducerName.visibility == View.VISIBLE
            if (flag) {
                binding.root.visibility = View.VISIBLE
            } else {
                binding.root.visibility = View.GONE
            }
        } else {
            binding.root.visibility = View.GONE
        }

    }
}
