/*
 * Binds one community post of the activity kind into a card and handles taps on it. setData fills
 * the text, image area, vote, forum name, favorite, like and reply controls from a DetailItem,
 * hides each part whose data is missing, and keeps data.level as trackType. onClick reads the
 * currently bound item (mData) to open the post detail, the reply section, the topic or the image
 * browser. It also reports analytics events tagged with postType "活动", plus an extra event chosen
 * by trackType. The post image loads asynchronously, and the result is ignored if the holder has
 * been rebound in the meantime.
 */
package com.ll.llgame.module.community.view.holder.game

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import app.ad.config.ViewJumpManager
import com.ll.llgame.databinding.HolderCommunityPostActivityBinding
import app.base.lib.module.common.data.FavoriteData
import com.ll.llgame.module.common.model.LikeData
import app.item.model.DetailItem
import app.download.code.StatusCodes
import app.model.AppDetail
import app.analytics.Analytics
import app.lib.image.core.loader.ImageLoader
import app.common.BitmapUtils
import app.common.ScreenUtils

/**
 * ClassName:HolderPostActivity
 *
 */
class HolderPostActivity(itemView: View) : BaseViewHolder<DetailItem>(itemView),
    View.OnClickListener {
    /**
     * The binding is created once per holder, and every view lookup goes through it.
     */
    private val binding = HolderCommunityPostActivityBinding.bind(itemView)
    /**
     * The value -1 matches none of the tracking branches in onClick, so only the common event is
     * reported until setData copies in a non-null data.level.
     */
    private var trackType = -1 // 埋点用的列表类型

    /**
     * All of these views share this holder as their click listener, so onClick tells them apart
     * only by view id.
     */
    init {
        binding.contentText.setOnClickListener(this)
        binding.timeText.setOnClickListener(this)
        binding.nameText.setOnClickListener(this)
        binding.topLayout.setOnClickListener(this)
        binding.imageBinding.imageLayout.setOnClickListener(this)
        binding.avatarImage.setOnClickListener(this)
        binding.badgeImage.setOnClickListener(this)
        binding.countText.setOnClickListener(this)
        binding.replyButton.setOnClickListener(this)
        binding.voteInfoView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.content_text_2,
            R.id.top_layout,
            R.id.item_activity_bottom_divide_line,
            R.id.avatar_image_2,
            R.id.name_text_4,
            R.id.reply_button_2,
            R.id.vote_info_view -> {
                // 跳详情
                val jumpLink =
                    if (v?.id == R.id.reply_button_2) {
                        // Reply taps send their own POST_REPLY_CLICK event. The post id falls back
                        // to 0 and the names fall back to empty strings. The jump then adds
                        // "?to=comment" to the detail URL.
                        val postId = mData.info?.post?.postId ?: 0L
                        val event = Analytics.getInstance().newEvent()
                        event.put("appName", mData.extra?.base?.appName ?: "")
                        event.put("pkgName", mData.extra?.base?.packageName ?: "")
                        event.put("postID", postId.toString())
                        event.send(StatusCodes.POST_REPLY_CLICK)
                        mData.info?.post?.detailUrl + "?to=comment"
                    } else {
                        mData.info?.post?.detailUrl
                    }
                ViewJumpManager.openWebView(mContext, "", jumpLink)
                // Every detail jump reports 1854. A second event follows only when trackType is 1,
                // 2 or 3 (1872, 1876 or 1878 respectively).
                reportEvent(1854)

                // 埋点
                when (trackType) {
                    1 -> reportEvent(1872)
                    2 -> reportEvent(1876)
                    3 -> reportEvent(1878)
                }
            }
            R.id.item_activity_topic_jump_text -> {
                // 有话题链接则跳话题，否则跳帖子详情
                val jumpLink = if (mData.info?.post?.topicUrl.isNullOrEmpty()) {
                    mData.info?.post?.detailUrl
                } else {
                    mData.info?.post?.topicUrl
                }
                ViewJumpManager.openWebView(mContext, "", jumpLink)
            }
            R.id.community_image -> {
                // setData makes videoIcon visible only for posts with related apps. In that case,
                // tapping the image opens the post instead of the image browser.
                if (binding.imageBinding.videoIcon.visibility == View.VISIBLE) {
                    val jumpLink = mData.info?.post?.detailUrl
                    ViewJumpManager.openWebView(mContext, "", jumpLink)
                } else {
                    // 点击图片，打开图片浏览
                    val imageList = ArrayList<String>()
                    // The URLs keep the post's image order, and the browser opens at index 0, the
                    // first image.
                    for (img in mData.info?.post?.imageList!!) {
                        imageList.add(img.url)
                    }

                    ViewJumpManager.openLargeImageView(mContext, imageList, 0)
                }
            }
        }
    }

    /**
     * Values are read from mData when the click happens, so the event describes the item bound at
     * that moment.
     */
    private fun reportEvent(code: Int) {
        val event = Analytics.getInstance().newEvent()
        event.put("appName", mData?.extra?.base?.appName)
        event.put("pkgName", mData?.extra?.base?.packageName)
        event.put("postID", mData.info?.post?.postId.toString())
        event.put("postType", "活动")
        event.send(code)
    }

    override fun setData(data: DetailItem) {
        super.setData(data)

        // With no post, only bottomLayout is hidden and the method returns. The other views keep
        // whatever an earlier bind set on them.
        if (data.info?.post == null) {
            binding.bottomLayout.visibility = View.GONE
            return
        }
        binding.bottomLayout.visibility = View.VISIBLE
        // The margins are left = data.getPosition() and right = data.getLength(), with top and
        // bottom set to 0.
        val layoutParams = binding.bottomLayout.layoutParams as RecyclerView.LayoutParams
        layoutParams.setMargins(data.getPosition(), 0, data.getLength(), 0)

        binding.countText.text = data.getTitle()
        if (TextUtils.isEmpty(data.info?.post?.time)) {
            binding.timeText.visibility = View.GONE
        } else {
            binding.timeText.visibility = View.VISIBLE
            binding.timeText.text = data.info?.post?.time
        }
        if (TextUtils.isEmpty(data.info?.post?.content)) {
            binding.contentText.visibility = View.GONE
        } else {
            binding.contentText.visibility = View.VISIBLE
            binding.contentText.text = data.info?.post?.content
        }
        // appCount is checked before imageList. A post that has both related apps and images
        // therefore shows the first app's icon, not its images.
        if (data.info?.post?.appCount!! > 0) {
            // 如果有关联游戏，则展示关联游戏的icon
            binding.imageBinding.videoIcon.visibility = View.VISIBLE
            binding.imageBinding.imageLayout.visibility = View.VISIBLE
            binding.imageBinding.postImage.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.imageBinding.postImage.setOverrideScaleType(false)

            val appDetailList = data.info!!.post.appList
            val appDetail = appDetailList[0] as AppDetail
            // The first app's iconUrl is preferred. Its url is used only when iconUrl is empty.
            val image = if (TextUtils.isEmpty(appDetail.iconUrl)) appDetail.url else appDetail.iconUrl
            // Clearing the bitmap first stops a recycled card from showing the previous post's
            // image while the new one loads.
            binding.imageBinding.postImage.setImageBitmap(null)
            ImageLoader.getInstance().loadBitmap(image) { bitmap ->
                if (mData !== data) return@loadBitmap
                // The bitmap is cropped to 225 × 120 dp, converted to pixels for this context.
                val croppedBitmap = BitmapUtils.cropBitmap(
                    bitmap,
                    ScreenUtils.dipToPxInt(mContext, 225f),
                    ScreenUtils.dipToPxInt(mContext, 120f)
                )
                binding.imageBinding.postImage.setImageBitmap(croppedBitmap)
            }
        } else if (data.info?.post?.imageList!!.isNotEmpty()) {
            // 显示第一张图
            val imgUrl = data.info?.post?.imageList?.get(0)?.url
            // videoIcon is hidden on this path, so a tap on the image opens the image browser
            // instead of the post.
            if (!TextUtils.isEmpty(imgUrl)) {
                // 有图才显示，没图隐藏
                binding.imageBinding.postImage.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.imageBinding.postImage.setOverrideScaleType(false)
                binding.imageBinding.postImage.setImage(imgUrl)
                binding.imageBinding.imageLayout.visibility = View.VISIBLE
            } else {
                binding.imageBinding.imageLayout.visibility = View.GONE
            }
            binding.imageBinding.videoIcon.visibility = View.GONE
        } else {
            // 没有图片和游戏的话，不展示图片控件
            binding.imageBinding.imageLayout.visibility = View.GONE
            binding.imageBinding.videoIcon.visibility = View.GONE
        }

        // 帖子投票
        val voteInfo = data.detail
        // The vote view is shown only when the vote title is non-empty.
        if (voteInfo?.title?.isNotEmpty()!!) {
            binding.voteInfoView.visibility = View.VISIBLE
            binding.voteInfoView.setData(voteInfo!!)
        } else {
            binding.voteInfoView.visibility = View.GONE
        }

        // 论坛名
        val topic = data.info?.post!!
        if (!TextUtils.isEmpty(topic.forumName)) {
            binding.nameText.visibility = View.VISIBLE
            binding.nameText.text = topic.forumName
        } else {
            binding.nameText.visibility = View.GONE
        }

        // 收藏
        if (data.info?.post?.hasFavorite() == true) {
            // The button is shown only when the post has a favorite entry and that entry is
            // enabled. FavoriteData carries the post id, the current state, type 3 and a toast
            // flag.
            val isShowForum = data.info?.post!!.favorite.enable
            if (isShowForum) {
                binding.favoriteButton.visibility = View.VISIBLE
                val favoriteData = FavoriteData()
                favoriteData.setId(data.info?.post!!.postId)
                favoriteData.setState(data.info?.post!!.favorite.state)
                favoriteData.setType(3)
                favoriteData.setNeedToast(true)
                binding.favoriteButton.setFavoriteData(favoriteData)
            } else {
                binding.favoriteButton.visibility = View.GONE
            }
        } else {
            binding.favoriteButton.visibility = View.GONE
        }

        // 点赞
        if (data.info?.post?.hasLike() == true) {
            val isShowForum = data.info?.post!!.like.enable
            if (isShowForum) {
                binding.likeButton.visibility = View.VISIBLE
                // LikeData is built with 11102 and filled with the post id, like state, and app
                // name and package (empty when missing). The button is then made non-clickable.
                val likeData = LikeData(11102)
                likeData.setPostId(data.info?.post!!.postId)
                likeData.setLikeStatus(data.info?.post!!.like.state)
                likeData.setGameName(data.extra?.base?.appName ?: "")
                likeData.setPackageName(data.extra?.base?.packageName ?: "")
                binding.likeButton.setLikeData(likeData)
                binding.likeButton.isClickable = false
            } else {
                binding.likeButton.visibility = View.GONE
            }
        } else {
            binding.likeButton.visibility = View.GONE
        }

        // 回复
        if (data.info?.post?.hasReply() == true) {
            val isShowForum = data.info?.post!!.reply.enable
            // Like the favorite and like buttons, the reply button needs both the field and its
            // enable flag, and shows the reply count.
            if (isShowForum) {
                binding.replyButton.visibility = View.VISIBLE
                binding.replyButton.setReplyNum(data.info?.post?.reply!!.count)
            } else {
                binding.replyButton.visibility = View.GONE
            }
        } else {
            binding.replyButton.visibility = View.GONE
        }

        // trackType is reset on every bind and set only when level is non-null.
        trackType = -1
        data.level?.let {
            trackType = it
        }
    }
}
