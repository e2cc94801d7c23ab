package com.ll.llgame.module.community.view.holder.game

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderCommunityPostVipPriceBinding
import core.stats.report.api.EventTracker
import core.app.base.common.router.ActivityNavigator
import app.client.core.game.detail.view.item.VipPriceItem

/**
 * Card for a VIP price post. All parts except the image and bottom tag open the same page, keyed
 * by the post title.
 */
class HolderPostVIPPrice(itemView: View) : BaseViewHolder<VipPriceItem>(itemView),
    View.OnClickListener {
    private val binding = HolderCommunityPostVipPriceBinding.bind(itemView)
    /**
     * -1 adds no extra click event. It is only overwritten when a bound item has a non-null
     * clickType, so it is not reset between binds.
     */
    private var clickType = -1

    init {
        binding.ivCommunityPostVipPriceBack.setOnClickListener(this)
        binding.ivCommunityPostVipPriceShare.setOnClickListener(this)
        binding.tvCommunityPostVipPriceTopBarTitle.setOnClickListener(this)
        binding.communityPostVipPriceContent.setOnClickListener(this)
        binding.communityPostVipPriceContentTitle.setOnClickListener(this)
        binding.communityPostVipPriceContentImage.setOnClickListener(this)
        binding.communityPostVipPriceContentBottomTag.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_community_post_vip_price_back,
            R.id.iv_community_post_vip_price_share,
            R.id.tv_community_post_vip_price_top_bar_title,
            R.id.community_post_vip_price_content,
            R.id.community_post_vip_price_content_title -> {
                ActivityNavigator.startWebViewActivity(
                    mContext,
                    "",
                    mData.postData?.content?.title
                )
                // Every tap in this group reports 1854 first, then at most one event picked by
                // clickType. Values other than 1, 2 or 3 add nothing.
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
            R.id.community_post_vip_price_content_bottom_tag -> {
                val url = mData.postData?.content?.url
                // TextUtils.isEmpty is true for null and "", so either one falls back to opening
                // by title.
                if (TextUtils.isEmpty(url)) {
                    ActivityNavigator.startWebViewActivity(
                        mContext,
                        "",
                        mData.postData?.content?.title
                    )
                } else {
                    ActivityNavigator.startWebViewActivity(
                        mContext,
                        "",
                        mData.postData?.content?.url
                    )
                }
                reportEvent(1874)
            }
            R.id.community_post_vip_price_content_image -> {
                val imageUrlList = ArrayList<String>()
                // The preview gets every attachment URL in list order and always starts at the
                // first one.
                mData.postData?.content?.attachments!!.forEach { file ->
                    imageUrlList.add(file.url)
                }
                ActivityNavigator.startImagePreviewActivity(mContext, imageUrlList, 0)
            }
            else -> {

            }
        }
    }


    /**
     * Fields shared by all events from this card. A null postId is written as the text "null" by
     * the string template.
     */
    private fun reportEvent(eventId: Int) {
        val builder = EventTracker.get().newBuilder()
        builder.put("appName", mData?.postInfo?.gameInfo?.appName)
        builder.put("pkgName", mData?.postInfo?.gameInfo?.packageName)
        builder.put("postID", "${mData.postData?.content?.postId}")
        builder.put("postType", "vip价格表")
        builder.report(eventId)
    }

    override fun setData(data: VipPriceItem) {
        super.setData(data)
        // Only the root is hidden, so child views keep whatever an earlier bind left in them.
        if (data.postData == null) {
            binding.communityPostVipPriceRoot.visibility = View.GONE
            return
        }
        // The cast needs the root to be a direct RecyclerView child, or it throws
        // ClassCastException. Top and bottom margins are always reset to 0.
        val layoutParams = binding.communityPostVipPriceRoot.layoutParams
        (layoutParams as RecyclerView.LayoutParams).setMargins(
            data.leftMargin,
            0,
            data.rightMargin,
            0
        )
        binding.tvCommunityPostVipPriceTopBarTitle.text = data.title
        val subTitle = data.postData?.content?.subtitle
        // An empty or null subtitle, body or tag is set to GONE rather than left blank, so it
        // takes no layout space.
        if (TextUtils.isEmpty(subTitle)) {
            binding.communityPostVipPriceContentTitle.visibility = View.GONE
        } else {
            binding.communityPostVipPriceContentTitle.visibility = View.VISIBLE
            binding.communityPostVipPriceContentTitle.text =
                data.postData?.content?.subtitle
        }
        val contentNotEmpty = data.postData?.content?.content
        if (TextUtils.isEmpty(contentNotEmpty)) {
            binding.communityPostVipPriceContent.visibility = View.GONE
        } else {
            binding.communityPostVipPriceContent.visibility = View.VISIBLE
            binding.communityPostVipPriceContent.text =
                data.postData?.content?.content
        }

        val tagNotEmpty = data.postData?.content?.tag
        if (!TextUtils.isEmpty(tagNotEmpty)) {
            binding.communityPostVipPriceContentBottomTag.visibility = View.VISIBLE
            binding.communityPostVipPriceContentBottomTag.text = data.postData?.content?.tag
        } else {
            binding.communityPostVipPriceContentBottomTag.visibility = View.GONE
        }
        if (null != data.clickType) {
            this.clickType = data.clickType!!
        }


    }

}
