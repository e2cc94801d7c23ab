package com.ll.llgame.module.community.view.holder.game

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderCommunityPostWelfareBinding
import core.stats.report.api.EventTracker
import core.app.base.common.router.ActivityNavigator
import app.client.core.game.detail.view.item.WelfareItem

/**
 * Card for a welfare post. The whole root is one tap target that opens the page keyed by the post
 * title.
 */
class HolderPostWelfare(itemView: View) : BaseViewHolder<WelfareItem>(itemView),
    View.OnClickListener {
    private val binding = HolderCommunityPostWelfareBinding.bind(itemView)
    private var clickType = -1

    init {
        binding.communityPostWelfareRoot.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.community_post_welfare_root -> {
                ActivityNavigator.startWebViewActivity(
                    mContext,
                    "",
                    mData.data?.content?.title
                )
                // Same order as the VIP price card: 1854, then at most one clickType event. Only
                // postType differs between them.
                reportEvent(1854)
                when (this.clickType) {
                    1 -> {
                        reportEvent(1872)
                    }
                    2 -> {
                        reportEvent(1876)
                    }
                    3 -> {
                        reportEvent(1878)
                    }
                }

            }
            else -> {

            }
        }
    }

    private fun reportEvent(eventId: Int) {
        val builder = EventTracker.get().newBuilder()
        builder.put("appName", mData?.postInfo?.gameInfo?.appName)
        builder.put("pkgName", mData?.postInfo?.gameInfo?.packageName)
        builder.put("postID", "${mData.data?.content?.postId}")
        builder.put("postType", "专属福利")
        builder.report(eventId)
    }

    override fun setData(data: WelfareItem) {
        super.setData(data)
        // A null data hides the root and skips every binding below.
        if (data.data == null) {
            binding.communityPostWelfareRoot.visibility = View.GONE
            return
        }
        // This cast also requires a direct RecyclerView child. Only the left and right margins
        // come from the item.
        val layoutParams = binding.communityPostWelfareRoot.layoutParams
        (layoutParams as RecyclerView.LayoutParams).setMargins(
            data.leftMargin,
            0,
            data.rightMargin,
            0
        )
        binding.tvCommunityPostWelfareTopBarTitle.text = data.title
        // An empty line list hides the content view instead of passing it no lines.
        if (data.data!!.lineContentsList.isNotEmpty()) {
            binding.tvCommunityPostWelfareContent.visibility = View.VISIBLE
            binding.tvCommunityPostWelfareContent.setData(data.data!!.lineContentsList)
        } else {
            binding.tvCommunityPostWelfareContent.visibility = View.GONE
        }
        if (null != data.clickType) {
            this.clickType = data.clickType!!
        }

    }
}
