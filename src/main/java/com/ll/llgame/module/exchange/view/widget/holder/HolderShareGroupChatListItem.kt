/*
 * Binds one group chat entry in a share list, showing the group's icon and name. A tap hands the
 * bound group info to the item's own click listener and reports an analytics event.
 */
package com.ll.llgame.module.exchange.view.widget.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderShareGroupChatListItemBinding
import com.ll.llgame.module.chat.model.GroupChatItemData
import app.analytics.Analytics

class HolderShareGroupChatListItem(itemView: View) :
    BaseViewHolder<GroupChatItemData>(itemView) {
    val binding: HolderShareGroupChatListItemBinding = HolderShareGroupChatListItemBinding.bind(itemView)

    init {
        // Taps are ignored while the bound item has no info, so the listener only receives
        // non-null group info and no event is reported.
        binding.root.setOnClickListener {
            if (mData.info != null) {
                mData?.onItemClickListener?.onItemClick(mData.info!!)
                Analytics.getInstance().tracker.report(2972)
            }
        }
    }

    override fun setData(data: GroupChatItemData) {
        super.setData(data)
        // With no group chat info, the avatar falls back to the default icon and the name is cleared.
        if (data.info == null) {
            binding.avatarImage.setImage("", R.drawable.common_icon)
            binding.tvGroupChatName.text = ""
            return
        }
        binding.avatarImage.setImage(data.info!!.icon, R.drawable.common_icon)
        binding.tvGroupChatName.text = data.info!!.groupName
    }
}
