/*
 * Binds a community post row carrying rebate data and turns taps on it into web-page jumps with
 * analytics events. setData fills the title, optional summary and tag, and the rebate view, and
 * copies the item's rank into reportType. onClick then reads the bound mData and reportType, so it
 * works only after setData has run for the current item. Every post tap reports one base event,
 * and may add a rank event; reportEvent tags each event with the app, the post id and a fixed
 * postType label.
 */
package com.ll.llgame.module.community.view.holder.game

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderCommunityPostRebateBinding
import com.ll.llgame.module.game_detail.widget.GameDetailRebateView
import com.ll.llgame.R
import app.item.model.ChannelItem
import app.ad.config.ViewJumpManager
import app.analytics.Analytics

class HolderPostRebate(
    itemView: View,
) : BaseViewHolder<ChannelItem>(itemView), View.OnClickListener {
    val binding = HolderCommunityPostRebateBinding.bind(itemView)

    init {
        binding.layoutHeader.setOnClickListener(this)
        binding.layoutContent.setOnClickListener(this)
        binding.tvTitle.setOnClickListener(this)
        binding.tvSummary.setOnClickListener(this)
        binding.rebateView.setOnClickListener(this)
        binding.tvTag.setOnClickListener(this)
    }

    /**
     * Holds the bound item's rank. A rank of 1, 2 or 3 makes a post tap send one extra event, and
     * -1 or any other value sends none.
     */
    var reportType = -1

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.post_rebate_avatar, R.id.post_rebate_name, R.id.post_rebate_title, R.id.post_rebate_summary, R.id.rebate_view -> {
                // Adds the post id as a query to the share URL, so a post id of 42 gives the share
                // URL followed by "?postId=42".
                val jumpUrl = mData.channel?.postDetail?.shareUrl + "?postId=" +
                    mData.channel?.postDetail?.postId.toString()
                ViewJumpManager.openWebView(mContext, "", jumpUrl)
                reportEvent(1854)
                if (reportType > 0) {
                    when (reportType) {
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
            }
            R.id.post_rebate_link -> {
                // An empty or null linkUrl falls back to the share URL, so the link tap still
                // opens the post page.
                val jumpUrl = if (TextUtils.isEmpty(mData.channel?.postDetail?.linkUrl)) {
                    mData.channel?.postDetail?.shareUrl
                } else {
                    mData.channel?.postDetail?.linkUrl
                }
                ViewJumpManager.openWebView(mContext, "", jumpUrl)
                reportEvent(1874)
            }
        }
    }

    /**
     * Builds a fresh event per call, reading the app and post fields from mData at tap time rather
     * than from values cached at bind time.
     */
    fun reportEvent(eventId: Int) {
        val builder = Analytics.get().newEvent()
        builder.putParam("appName", mData?.extra?.appInfo?.appName)
        builder.putParam("pkgName", mData?.extra?.appInfo?.packageName)
        builder.putParam("postID", mData.channel?.postDetail?.postId.toString())
        builder.putParam("postType", "返利活动")
        builder.report(eventId)
    }

    override fun setData(data: ChannelItem) {
        super.setData(data)

        val lp = binding.layoutRoot.layoutParams as RecyclerView.LayoutParams
        // Edits the row's RecyclerView params in place: offset becomes the left margin and count
        // the right, so offset 16 and count 8 give 16 px left and 8 px right.
        lp.setMargins(data.offset, 0, data.count, 0)

        binding.tvTitle.text = data.name
        if (!TextUtils.isEmpty(data.channel?.postDetail?.summary)) {
            binding.tvSummary.visibility = View.VISIBLE
            binding.tvSummary.text = data.channel?.postDetail?.summary
        } else {
            binding.tvSummary.visibility = View.GONE
        }

        binding.rebateView.bindData(data.channel!!, GameDetailRebateView.DisplayType.TYPE_LIST)

        if (!TextUtils.isEmpty(data.channel?.postDetail?.tag)) {
            binding.tvTag.visibility = View.VISIBLE
            binding.tvTag.text = data.channel?.postDetail?.tag
        } else {
            binding.tvTag.visibility = View.GONE
        }
        // Resets to -1 when rank is null, since holders are reused and would otherwise keep the
        // previous row's rank and its extra event.
        if (data.rank != null) {
            reportType = data.rank!!
        } else {
            reportType = -1
        }
    }
}
