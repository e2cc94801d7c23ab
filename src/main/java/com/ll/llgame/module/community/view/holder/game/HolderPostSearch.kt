/*
 * Binds a community search-result post row and routes taps on its parts to web pages, an image
 * viewer and analytics. setData fills the text fields, picks a cover from the post images, then
 * the first app icon, and otherwise hides it. It also shows the vote, favorite, like and reply
 * widgets, each only when its data allows, and stores the rank in reportType. onClick reads mData,
 * reportType and the play icon's visibility set during binding, so it depends on setData having
 * run for the same item. Post and reply taps send a base event plus an optional rank event through
 * reportEvent, which labels them with this row's postType.
 */
package com.ll.llgame.module.community.view.holder.game

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderCommunityPostSearchBinding
import app.item.model.ModuleItem
import app.base.lib.module.common.data.FavoriteData
import com.ll.llgame.module.common.model.LikeData
import com.ll.llgame.R
import app.ad.config.ViewJumpManager
import app.download.code.StatusCodes
import app.lib.image.core.loader.ImageLoader
import app.analytics.Analytics
import app.common.BitmapUtils
import app.common.ScreenUtils

class HolderPostSearch(
    itemView: View,
) : BaseViewHolder<ModuleItem>(itemView), View.OnClickListener {

    val binding = HolderCommunityPostSearchBinding.bind(itemView)

    init {
        binding.layoutHeader.setOnClickListener(this)
        binding.layoutContent.setOnClickListener(this)
        binding.tvTitle.setOnClickListener(this)
        binding.tvSummary.setOnClickListener(this)
        binding.tvDescription.setOnClickListener(this)
        binding.layoutCover.coverContainer.setOnClickListener(this)
        binding.tvTag.setOnClickListener(this)
        binding.postLink.setOnClickListener(this)
        binding.replyButton.setOnClickListener(this)
        binding.voteInfoView.setOnClickListener(this)
    }

    /**
     * Rank of the bound item. Values 1, 2 and 3 each add one extra event on post and reply taps,
     * and any other value adds none.
     */
    var reportType = -1

    override fun setData(data: ModuleItem) {
        super.setData(data)

        val lp = binding.layoutRoot.layoutParams as RecyclerView.LayoutParams
        lp.setMargins(data.offset, 0, data.count, 0)

        binding.tvTitle.text = data.name
        // post
        if (TextUtils.isEmpty(data.module?.postDetail?.summary)) {
            binding.tvSummary.visibility = View.GONE
        } else {
            binding.tvSummary.visibility = View.VISIBLE
            binding.tvSummary.text = data.module?.postDetail?.summary
        }

        if (TextUtils.isEmpty(data.module?.postDetail?.description)) {
            binding.tvDescription.visibility = View.GONE
        } else {
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescription.text = data.module?.postDetail?.description
        }

        if (!TextUtils.isEmpty(data.module?.postDetail?.tag)) {
            binding.tvTag.visibility = View.VISIBLE
            binding.tvTag.text = data.module?.postDetail?.tag
        } else {
            binding.tvTag.visibility = View.GONE
        }

        // The cover is chosen in priority order: post images with the play icon, then the first
        // app icon without it, then no cover at all.
        if (data.module?.postDetail?.imageCount!! > 0) {
            binding.layoutCover.apply {
                ivPlay.visibility = View.VISIBLE
                coverContainer.visibility = View.VISIBLE
                ivCover.scaleType = ImageView.ScaleType.CENTER_CROP
                ivCover.setOverrideScaleType(false)
                // Uses the first image's thumbUrl, and its iconUrl when the thumb is empty or
                // null.
                val thumbPicUrl = if (TextUtils.isEmpty(data.module!!.postDetail.imageList[0].thumbUrl)) {
                    data.module!!.postDetail.imageList[0].iconUrl
                } else {
                    data.module!!.postDetail.imageList[0].thumbUrl
                }
                ImageLoader.getInstance().load(thumbPicUrl) {
                    // The load finishes asynchronously. If the holder has been rebound to another
                    // item meanwhile, the bitmap belongs to the old row and is dropped.
                    if (mData !== data) return@load
                    // Converts the 225×120 dp crop box to pixels for this screen before cropping
                    // the loaded bitmap.
                    val maxWidth = ScreenUtils.dipToPxInt(mContext, 225f)
                    val maxHeight = ScreenUtils.dipToPxInt(mContext, 120f)

                    val coverImage = BitmapUtils.cropBitmap(it, maxWidth, maxHeight)
                    binding.layoutCover.ivCover.setImageBitmap(coverImage)
                }
            }
        } else if (!data.module?.postDetail?.appDetailsList?.isEmpty()!!) {
            // Only the first app's icon is shown. When it is empty the cover is hidden rather than
            // left showing an image from a recycled row.
            val iconUrl = data.module?.postDetail?.appDetailsList?.get(0)?.iconUrl
            if (!TextUtils.isEmpty(iconUrl)) {
                binding.layoutCover.ivCover.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.layoutCover.ivCover.setOverrideScaleType(false)
                binding.layoutCover.ivCover.setImage(iconUrl)
                binding.layoutCover.coverContainer.visibility = View.VISIBLE
            } else {
                binding.layoutCover.coverContainer.visibility = View.GONE
            }
            // The play icon stays hidden here. onClick uses that to open the icon list in the
            // image viewer instead of the post page.
            binding.layoutCover.ivPlay.visibility = View.GONE
        } else {
            // 没有内容，隐藏封面
            binding.layoutCover.coverContainer.visibility = View.GONE
            binding.layoutCover.ivPlay.visibility = View.GONE
        }

        // The vote view is shown only when the detail content is non-empty, and it is handed the
        // whole detail object.
        if (data.detail?.content?.isNotEmpty()!!) {
            binding.voteInfoView.visibility = View.VISIBLE
            binding.voteInfoView.setData(data.detail!!)
        } else { binding.voteInfoView.visibility = View.GONE }

        // Favorite is shown only when the post allows it and its favoriteInfo is enabled. The id,
        // count and type 3 are packed into a FavoriteData for the button.
        if (data.module?.postDetail?.canFavorite == true && data.module?.postDetail?.favoriteInfo?.isEnabled == true) {
            binding.favoriteButton.visibility = View.VISIBLE
            val favoriteData = FavoriteData()
            favoriteData.setId(data.module?.postDetail?.postId!!)
            favoriteData.setCount(data.module?.postDetail?.favoriteInfo?.favoriteCount?.toLong()!!)
            favoriteData.setType(3)
            favoriteData.setChecked(true)
            binding.favoriteButton.setFavoriteData(favoriteData)
        } else {
            binding.favoriteButton.visibility = View.GONE
        }
        if (data.module?.postDetail?.canLike == true && data.module?.postDetail?.likeInfo?.isEnabled == true) {
            binding.likeButton.visibility = View.VISIBLE
            // A missing post id, like count, app name or package name defaults to 0 or an empty
            // string rather than failing.
            val likeData = LikeData(11102)
            likeData.setPostId(data.module?.postDetail?.postId ?: 0L)
            likeData.setLikeCount((data.module?.postDetail?.likeInfo?.likeCount ?: 0).toLong())
            likeData.setGameName(data.extra?.appInfo?.appName ?: "")
            likeData.setPackageName(data.extra?.appInfo?.packageName ?: "")
            binding.likeButton.setLikeData(likeData)
            binding.likeButton.isClickable = false
        } else {
            binding.likeButton.visibility = View.GONE
        }
        // The reply count is shown only when replies are allowed and enabled for the post.
        if (data.module?.postDetail?.canReply == true && data.module?.postDetail?.replyInfo?.isEnabled == true) {
            binding.replyButton.visibility = View.VISIBLE
            binding.replyButton.setReplyNum(data.module?.postDetail?.replyInfo?.replyCount?.toLong()!!)
        } else {
            binding.replyButton.visibility = View.GONE
        }

        // Resets to -1 on a null rank so a recycled holder does not keep the previous row's rank.
        if (data.rank != null) {
            reportType = data.rank!!
        } else {
            reportType = -1
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Taps on the post body, its text or the vote view open the share URL as-is, then
            // report the base event and any rank event.
            R.id.post_search_avatar, R.id.post_search_name, R.id.post_search_title, R.id.post_search_summary, R.id.collapsible_text, R.id.vote_info_view -> {
                val jumpUrl = mData.module?.postDetail?.shareUrl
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
            R.id.post_search_game -> {
                // Prefers the post's link URL and falls back to the share URL when the link is
                // empty or null.
                val jumpUrl = if (TextUtils.isEmpty(mData.module?.postDetail?.linkUrl)) {
                    mData.module?.postDetail?.shareUrl
                } else {
                    mData.module?.postDetail?.linkUrl
                }
                ViewJumpManager.openWebView(mContext, "", jumpUrl)
                reportEvent(1874)
            }
            R.id.community_image -> {
                // Reads the play icon's visibility set in setData: visible means the cover came
                // from post images and opens the post, otherwise the cover is an app icon.
                if (binding.layoutCover.ivPlay.visibility == View.VISIBLE) {
                    val jumpUrl = mData.module?.postDetail?.shareUrl
                    ViewJumpManager.openWebView(mContext, "", jumpUrl)
                } else {
                    val imgList = ArrayList<String>()
                    mData.module?.postDetail?.appDetailsList!!.forEach {
                        imgList.add(it.iconUrl)
                    }
                    // Collects every app's icon, not just the one on the cover, and opens the
                    // viewer at index 0.
                    ViewJumpManager.openLargeImageView(mContext, imgList, 0)
                }
            }
            R.id.reply_button_2 -> {
                // Opens the share URL with "?to=comment" so the page lands on comments. Missing
                // app fields are sent as empty strings here.
                val postId = mData.module?.postDetail?.postId ?: 0L
                // 评论跳转到comments
                val jumpUrl = mData.module?.postDetail?.shareUrl + "?to=comment"
                val builder = Analytics.get().newEvent()
                builder.putParam("appName", mData.extra?.appInfo?.appName ?: "")
                builder.putParam("pkgName", mData.extra?.appInfo?.packageName ?: "")
                builder.putParam("postID", postId.toString())
                // The comment-click event is reported before the page opens. The same base and
                // rank events as a post tap follow, so one reply tap can send up to three events.
                builder.report(StatusCodes.POST_COMMENT_CLICK)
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
        }
    }

    /**
     * Same event shape as the rebate holder's, but with this row's own postType label, so the two
     * post kinds can be told apart in reports.
     */
    fun reportEvent(eventId: Int) {
        val builder = Analytics.get().newEvent()
        builder.putParam("appName", mData?.extra?.appInfo?.appName)
        builder.putParam("pkgName", mData?.extra?.appInfo?.packageName)
        builder.putParam("postID", mData.module?.postDetail?.postId.toString())
        builder.putParam("postType", "有奖调研")
        builder.report(eventId)
    }
}
