/*
 * Binds a searched community post into a list row and turns taps on that row into navigation and
 * statistics events. setData fills the top bar, subtitle, body, tag, first image, reply button and
 * like button from a SearchPostItem, hiding each view whose data is missing, and stores the item's
 * source type. onClick, registered in init, reads the same bound item (mData) to open the post
 * page, its comment section or its images. Any extra statistics event it sends depends on the
 * source type that setData saved, so setData must run before any tap is handled.
 */
package com.ll.llgame.module.community.view.holder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderCommunityPostSearchBinding
import likes.LikeData
import app.model.SearchPostItem
import router.AppRouter
import stat.StatEvent
import statistics.StatisticsManager

/**
 * 搜索的专区帖子
 */
class HolderPostSearch(itemView: View) :
    BaseViewHolder<SearchPostItem>(itemView), View.OnClickListener {

    val binding = HolderCommunityPostSearchBinding.bind(itemView)
    /**
     * Starts at -1, which matches no case in onClick, so only the general event is sent until
     * setData stores a value of 1, 2 or 3.
     */
    var sourceType = -1

    /**
     * Nine views are routed to onClick here; the like button is not among them.
     */
    init {
        binding.communityPostSearchTopBar.setOnClickListener(this)
        binding.communityPostSearchTopBarIcon.setOnClickListener(this)
        binding.tvCommunityPostSearchTopBarTitle.setOnClickListener(this)
        binding.communityPostSearchContentTitle.setOnClickListener(this)
        binding.communityPostSearchContent.setOnClickListener(this)
        binding.communityPostSearchContentImage.setOnClickListener(this)
        binding.communityPostSearchContentBottomTag.setOnClickListener(this)
        binding.communityPostSearchContentBottom.setOnClickListener(this)
        binding.communityCommentReplyBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val url: String?
        when (v?.id) {
            // These views all open the post, but the reply button gets its own URL and sends an
            // extra event first.
            R.id.community_post_search_top_bar,
            R.id.community_post_search_top_bar_icon,
            R.id.tv_community_post_search_top_bar_title,
            R.id.community_post_search_content_title,
            R.id.community_post_search_content,
            R.id.community_comment_reply_btn -> {
                url = if (v?.id != R.id.community_comment_reply_btn) {
                    mData.postBundle()?.post()?.url()
                } else {
                    // 跳到评论区，并上报点击
                    val postID = mData.postBundle()?.post()?.postId() ?: 0L
                    StatisticsManager.instance().createEvent()
                        .put("appName", mData.softData()?.appInfo()?.name() ?: "")
                        .put("pkgName", mData.softData()?.appInfo()?.packageName() ?: "")
                        .put("postID", "$postID")
                        .send(StatEvent.POST_REPLY_CLICK)

                    val postUrl = mData.postBundle()?.post()?.url()
                    "$postUrl?to=comment"
                }

                // The page opens with an empty title, then the general event is sent. For example,
                // a sourceType of 2 sends 1854 and then 1876, while -1 sends only 1854.
                AppRouter.openWeb(mContext, "", url)
                trackEvent(1854)
                when (sourceType) {
                    1 -> {
                        trackEvent(1872)
                    }
                    2 -> {
                        trackEvent(1876)
                    }
                    3 -> {
                        trackEvent(1878)
                    }
                }
            }

            // 查看配图
            R.id.community_post_search_content_image -> {
                // Every thumbnail URL is collected in list order, and the image viewer opens at
                // the first one.
                val imgUrlList = ArrayList<String>()
                val thumbnails = mData.postBundle()?.post()?.thumbnails()!!
                for (file in thumbnails) {
                    imgUrlList.add(file.url())
                }
                AppRouter.openImages(mContext, imgUrlList, 0)
            }

            // A tap on the tag opens the post URL and sends its own event; the title read here
            // only chooses between two openWeb calls.
            R.id.community_post_search_content_bottom_tag -> {
                url = mData.postBundle()?.post()?.title()
                if (TextUtils.isEmpty(url)) {
                    AppRouter.openWeb(mContext, "", mData.postBundle()?.post()?.url())
                } else {
                    AppRouter.openWeb(mContext, "", mData.postBundle()?.post()?.url())
                }
                trackEvent(1874)
            }
        }
    }

    /**
     * Sends an event with the given action ID, the app name, the package name, the post ID as a
     * string and a fixed postType label; unlike the reply branch, the names are passed without an
     * empty-string fallback.
     */
    fun trackEvent(action: Int) {
        StatisticsManager.instance().createEvent()
            .put("appName", mData?.softData()?.appInfo()?.name())
            .put("pkgName", mData?.softData()?.appInfo()?.packageName())
            .put("postID", "${mData.postBundle()?.post()?.postId()}")
            .put("postType", "有奖调研")
            .send(action)
    }

    override fun setData(data: SearchPostItem) {
        super.setData(data)

        // Only the horizontal margins come from the item; the top and bottom margins are set to 0.
        val layoutParams = binding.communityPostSearchRoot.layoutParams as RecyclerView.LayoutParams
        layoutParams.setMargins(data.marginLeft(), 0, data.marginRight(), 0)

        binding.tvCommunityPostSearchTopBarTitle.text = data.topBarTitle()

        // 副标题
        val subtitle = data.postBundle()?.post()?.subtitle()
        // isNullOrEmpty treats null and "" the same way, so either one hides the subtitle view.
        if (subtitle.isNullOrEmpty()) {
            binding.communityPostSearchContentTitle.visibility = View.GONE
        } else {
            binding.communityPostSearchContentTitle.visibility = View.VISIBLE
            binding.communityPostSearchContentTitle.text = data.postBundle()?.post()?.subtitle()
        }

        // 正文
        val content = data.postBundle()?.post()?.content
        if (content.isNullOrEmpty()) {
            binding.communityPostSearchContent.visibility = View.GONE
        } else {
            binding.communityPostSearchContent.visibility = View.VISIBLE
            binding.communityPostSearchContent.text = data.postBundle()?.post()?.content

            // A tap on the body text opens the post page, and the block returns false.
            binding.communityPostSearchContent.setOnClickBlock {
                val postUrl = mData.postBundle()?.post()?.url()
                AppRouter.openWeb(mContext, "", postUrl)
                return@setOnClickBlock false
            }
        }

        // 标签
        val postTag = data.postBundle()?.post()?.tag()
        if (!TextUtils.isEmpty(postTag)) {
            binding.communityPostSearchContentBottomTag.visibility = View.VISIBLE
            binding.communityPostSearchContentBottomTag.text = data.postBundle()?.post()?.tag()
        } else {
            binding.communityPostSearchContentBottomTag.visibility = View.GONE
        }

        // 帖子配图
        val thumbnails = data.postBundle()?.post()?.thumbnails()
        // Only the first thumbnail is shown. The image view is hidden when the list is null or
        // empty, or when the first URL is empty.
        if (!thumbnails.isNullOrEmpty()) {
            val thumb = thumbnails?.get(0)?.url()
            if (!TextUtils.isEmpty(thumb)) {
                binding.communityPostSearchContentImage.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.communityPostSearchContentImage.setOverrideScaleType(false)
                binding.communityPostSearchContentImage.setImage(thumb)
                binding.communityPostSearchContentImage.visibility = View.VISIBLE
            } else {
                binding.communityPostSearchContentImage.visibility = View.GONE
            }
        } else {
            binding.communityPostSearchContentImage.visibility = View.GONE
        }

        // 评论数
        val post = data.postBundle()?.post()
        val replyInfo = post?.replyInfo()
        // The reply button appears only when the post exists, allows replies, and has reply info
        // that is present and enabled; the count is widened to Long for setReplyNum.
        if (post == null || !post.canReply() || replyInfo == null || !replyInfo.enabled()) {
            binding.communityCommentReplyBtn.visibility = View.GONE
        } else {
            binding.communityCommentReplyBtn.visibility = View.VISIBLE
            binding.communityCommentReplyBtn.setReplyNum(replyInfo.count().toLong())
        }

        // 点赞
        val likeInfo = post?.likeInfo()
        if (post == null || !post.canLike() || likeInfo == null || !likeInfo.enabled()) {
            binding.communityCommentLikeBtn.visibility = View.GONE
        } else {
            binding.communityCommentLikeBtn.visibility = View.VISIBLE
            // The like data carries the post ID, the count and the app details, with empty strings
            // when these are missing.
            binding.communityCommentLikeBtn.setLikeData(
                LikeData(11102).apply {
                    setPostId(post.postId())
                    setCount(likeInfo.count().toLong())
                    setAppName(data.softData()?.appInfo()?.name() ?: "")
                    setPkgName(data.softData()?.appInfo()?.packageName() ?: "")
                }
            )
            // The like button is made non-clickable after its data is set.
            binding.communityCommentLikeBtn.isClickable = false
        }

        // 来源类型，用于点击统计
        if (data.sourceType() != null) {
            // The stored value changes only when the item has a source type. When a reused holder
            // is bound to an item without one, it keeps the earlier value.
            sourceType = data.sourceType()!!
        }
    }

}
