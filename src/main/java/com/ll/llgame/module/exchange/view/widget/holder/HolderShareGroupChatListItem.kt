package com.ll.llgame.module.exchange.view.widget.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderShareGroupChatListItemBinding
import groupchat.GroupChatItemData
import statistics.StatisticsManager

class HolderShareGroupChatListItem(itemView: View) :
    BaseViewHolder<GroupChatItemData>(itemView) {
    val binding: HolderShareGroupChatListItemBinding = HolderShareGroupChatListItemBinding.bind(itemView)

    init {
        binding.root.setOnClickListener {
            // Clicks made while group chat info is null do nothing, so neither the listener nor
            // the report fires.
            if (mData.groupChatInfo != null) {
                mData?.listener?.onItemClick(mData.groupChatInfo!!)
                StatisticsManager.getInstance().tracker.report(2972)
            }
        }
    }

    override fun setData(data: GroupChatItemData) {
        super.setData(data)
        // With no group chat info, the avatar and name keep whatever they showed before.
        if (data.groupChatInfo == null) return
        binding.avatarImage.setImage(data.groupChatInfo!!.iconUrl, R.drawable.common_icon)
        binding.tvGroupChatName.text = data.groupChatInfo!!.name
    }
}
