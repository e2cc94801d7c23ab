/*
 * Binds a ThemeItem into a welfare card whose content area is the only click target. setData hides
 * the card when the item has no theme, and otherwise sets its margins, title and line contents. It
 * stores the item's rank in clickType, which the later onClick reads to pick a rank event after
 * the general one.
 */
package com.ll.llgame.module.community.view.holder.game

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderCommunityPostWelfareBinding
import app.analytics.Analytics
import app.ad.config.ViewJumpManager
import app.item.model.ThemeItem

class HolderPostWelfare(itemView: View) : BaseViewHolder<ThemeItem>(itemView),
    View.OnClickListener {
    private val binding = HolderCommunityPostWelfareBinding.bind(itemView)
    /**
     * Keeps the rank from the last bind; -1 means no rank event is added.
     */
    private var clickType = -1

    init {
        binding.contentLayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens a web view with the theme title, reports 1854, then adds 1872, 1876 or 1878
            // for ranks 1, 2 or 3.
            R.id.content_layout -> {
                ViewJumpManager.openWebView(
                    mContext,
                    "",
                    mData.theme?.content?.title
                )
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

    /**
     * Sends the same game and post fields as the price card, with a fixed postType label for this
     * card.
     */
    private fun reportEvent(eventId: Int) {
        val builder = Analytics.getInstance().newEvent()
        builder.put("appName", mData?.extra?.gameInfo?.appName)
        builder.put("pkgName", mData?.extra?.gameInfo?.packageName)
        builder.put("postID", "${mData.theme?.content?.postId}")
        builder.put("postType", "专属福利")
        builder.report(eventId)
    }

    override fun setData(data: ThemeItem) {
        super.setData(data)
        if (data.theme == null) {
            binding.contentLayout.visibility = View.GONE
            return
        }
        // The cast requires contentLayout to be the item root; offset sets the left margin and
        // count the right margin, both in pixels.
        val layoutParams = binding.contentLayout.layoutParams
        (layoutParams as RecyclerView.LayoutParams).setMargins(
            data.offset,
            0,
            data.count,
            0
        )
        binding.titleText.text = data.name
        // The line list is passed to welfareContent only when it has entries; otherwise the view
        // is hidden.
        if (data.theme!!.lineContentsList.isNotEmpty()) {
            binding.welfareContent.visibility = View.VISIBLE
            binding.welfareContent.setData(data.theme!!.lineContentsList)
        } else {
            binding.welfareContent.visibility = View.GONE
        }
        if (null != data.rank) {
            this.clickType = data.rank!!
        } else {
            this.clickType = -1
        }

    }
}
