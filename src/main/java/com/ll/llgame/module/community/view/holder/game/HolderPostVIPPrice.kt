/*
 * Binds a PluginItem into a VIP price card and turns taps on its views into page jumps and
 * analytics events. setData hides the whole card when the item has no plugin. Otherwise it sets
 * side margins, shows the label, and shows or hides the subtitle, content and amount texts
 * depending on whether each is empty. It also copies the item's rank into clickType, so setData
 * must run before any tap. onClick reads the bound item when the tap happens, and reportEvent adds
 * the item's app, package and post id to each event.
 */
package com.ll.llgame.module.community.view.holder.game

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderCommunityPostVipPriceBinding
import app.analytics.Analytics
import app.ad.config.ViewJumpManager
import app.item.model.PluginItem

class HolderPostVIPPrice(itemView: View) : BaseViewHolder<PluginItem>(itemView),
    View.OnClickListener {
    /**
     * Created once from the holder's itemView and reused for every later bind of this holder.
     */
    private val binding = HolderCommunityPostVipPriceBinding.bind(itemView)
    /**
     * -1 adds no extra click event. Each bind sets it from the item's rank, or back to -1 when the
     * rank is null.
     */
    private var clickType = -1

    /**
     * Listeners are registered once, at construction, and onClick tells the views apart by their
     * id, so one listener serves all seven views.
     */
    init {
        binding.iconImage.setOnClickListener(this)
        binding.arrowImage.setOnClickListener(this)
        binding.labelText.setOnClickListener(this)
        binding.contentText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        binding.coverImage.setOnClickListener(this)
        binding.amountText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.vipIconImage,
            R.id.arrowImage,
            R.id.labelText,
            R.id.contentText,
            R.id.vipSubtitleText -> {
                ViewJumpManager.openWebView(
                    mContext,
                    "",
                    mData.plugin?.content?.title
                )
                // The general click event is always reported first, then one extra event for ranks
                // 1 to 3; for example, rank 2 reports 1854 and then 1876, while -1 or any other
                // rank reports only 1854.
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
            // TextUtils.isEmpty treats null as empty, so a missing or blank url falls back to the
            // title; this tap reports 1874 and no rank event.
            R.id.vipAmountText -> {
                val url = mData.plugin?.content?.url
                if (TextUtils.isEmpty(url)) {
                    ViewJumpManager.openWebView(
                        mContext,
                        "",
                        mData.plugin?.content?.title
                    )
                } else {
                    ViewJumpManager.openWebView(
                        mContext,
                        "",
                        mData.plugin?.content?.url
                    )
                }
                reportEvent(1874)
            }
            R.id.coverImage -> {
                // Attachment urls are collected in list order, and the viewer opens at the first
                // one.
                val imageUrlList = ArrayList<String>()
                mData.plugin?.content?.attachmentsList!!.forEach { file ->
                    imageUrlList.add(file.url)
                }
                ViewJumpManager.openLargeImageView(mContext, imageUrlList, 0)
            }
            else -> {

            }
        }
    }


    /**
     * appName and pkgName stay null when extra or gameInfo is missing; postID goes through string
     * interpolation, so a null id is sent as the text "null".
     */
    private fun reportEvent(eventId: Int) {
        val builder = Analytics.getInstance().newEvent()
        builder.put("appName", mData?.extra?.gameInfo?.appName)
        builder.put("pkgName", mData?.extra?.gameInfo?.packageName)
        builder.put("postID", "${mData.plugin?.content?.postId}")
        builder.put("postType", "vip价格表")
        builder.report(eventId)
    }

    /**
     * super.setData stores the item as mData, which onClick and reportEvent read later.
     */
    override fun setData(data: PluginItem) {
        super.setData(data)
        if (data.plugin == null) {
            binding.priceLayout.visibility = View.GONE
            return
        }
        // The card is set visible again because holders are recycled, and an earlier bind without
        // a plugin may have hidden it.
        binding.priceLayout.visibility = View.VISIBLE
        // The cast requires priceLayout to be the item root inside the RecyclerView; setMargins
        // takes pixels, so offset 16 and count 0 give a 16 px left margin and no right margin.
        val layoutParams = binding.priceLayout.layoutParams
        (layoutParams as RecyclerView.LayoutParams).setMargins(
            data.offset,
            0,
            data.count,
            0
        )
        binding.labelText.text = data.name
        val subTitle = data.plugin?.content?.subtitle
        // Each optional text sets its visibility both ways, so a recycled holder never shows an
        // old value.
        if (TextUtils.isEmpty(subTitle)) {
            binding.subtitleText.visibility = View.GONE
        } else {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text =
                data.plugin?.content?.subtitle
        }
        val contentNotEmpty = data.plugin?.content?.content
        if (TextUtils.isEmpty(contentNotEmpty)) {
            binding.contentText.visibility = View.GONE
        } else {
            binding.contentText.visibility = View.VISIBLE
            binding.contentText.text =
                data.plugin?.content?.content
        }

        val tagNotEmpty = data.plugin?.content?.tag
        if (!TextUtils.isEmpty(tagNotEmpty)) {
            binding.amountText.visibility = View.VISIBLE
            binding.amountText.text = data.plugin?.content?.tag
        } else {
            binding.amountText.visibility = View.GONE
        }
        // The rank is stored for onClick; a null rank resets clickType so a recycled holder does
        // not keep an earlier rank.
        if (null != data.rank) {
            this.clickType = data.rank!!
        } else {
            this.clickType = -1
        }


    }

}
