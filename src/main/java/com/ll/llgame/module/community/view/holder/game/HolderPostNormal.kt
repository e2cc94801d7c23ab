/*
 * Binds one community post from a ServerInfoItem into a list row and sends taps on its parts to
 * web pages, an image viewer and analytics. setData sets both the shown and the hidden state of
 * every section, because a recycled holder keeps whatever the previous item left behind. It also
 * stores rewardLevel and the play-hint visibility, and onClick later reads them to choose the
 * target and the events it sends. The recommended reply text is only split into its two views in
 * ReplyTextPreDrawListener, which showReplyText registers so that it runs once view widths are
 * measured. Bitmap callbacks compare mData with the item they were started for, so a late load
 * never paints over a rebound row.
 */
package com.ll.llgame.module.community.view.holder.game

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ad.config.ViewJumpManager
import app.channel.ApiUrls
import app.base.lib.module.common.data.FavoriteData
import com.ll.llgame.module.common.model.LikeData
import app.item.model.ServerInfoItem
import app.download.code.StatusCodes
import app.lib.image.core.loader.ImageLoader
import app.analytics.Analytics
import app.common.AppUtils
import app.common.BitmapUtils
import app.common.ScreenUtils
import app.common.StringUtils2
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderCommunityPostNormalBinding

/**
 * 游戏评论详情 具体某个游戏的普通的ViewHolder
 */
class HolderPostNormal(itemView: View) : BaseViewHolder<ServerInfoItem>(itemView),
    View.OnClickListener {

  /**
   * Internal rather than private so ReplyTextPreDrawListener can read the widths of the reply
   * views and write their text.
   */
  internal val binding = HolderCommunityPostNormalBinding.bind(itemView)

  /**
   * Exposed so the pre-draw listener can convert dp to pixels.
   */
  internal val context: Context
    get() = mContext

  /**
   * Set again on every bind: reset to -1, then copied from data.status when that is non-null.
   * onClick sends the extra reward events only for 1, 2 and 3.
   */
  private var rewardLevel = -1

  /**
   * Read once, from the inflated layout, before any bind changes it, so setData can restore the
   * original bottom margin on a recycled holder.
   */
  private val defaultBottomMargin = (binding.layPostBottom.layoutParams as LinearLayout.LayoutParams).bottomMargin

  /**
   * Every clickable part shares this one listener, and onClick tells them apart by view id. The
   * like and favorite views are not registered here.
   */
  init {
    binding.communityPostCommentUserInfo.setOnClickListener(this)

    binding.tvUserName.setOnClickListener(this)
    binding.tvGameServerInfo.setOnClickListener(this)

    binding.ivRewardPost.setOnClickListener(this)
    binding.tvPostTitle.setOnClickListener(this)

    binding.riPostImage.flPostImage.setOnClickListener(this)

    binding.tvPostLabel.setOnClickListener(this)
    binding.btnPostReply.setOnClickListener(this)

    binding.vpiPostVote.setOnClickListener(this)
    binding.layRecommendReplyContent.setOnClickListener(this)
  }

  override fun setData(data: ServerInfoItem) {
    super.setData(data)

    val params = binding.root.layoutParams as RecyclerView.LayoutParams
    // data.port becomes the row's left margin and data.timeout its right margin.
    params.setMargins(data.port, 0, data.timeout, 0)

    if (data.data?.reward!! > 0) {
      // This local shadows the rewardLevel field. Dividing by 100 picks the drawable suffix; for
      // example, an integer reward of 300 looks up icon_community_comment_reward_3.
      val rewardLevel = data.data?.reward?.div(100)
      val rewardIconId = itemView.resources.getIdentifier("icon_community_comment_reward_$rewardLevel", "drawable", AppUtils.getPackageName())
      // getIdentifier returns 0 when no drawable has that name, so a missing level falls back to
      // the default icon, and failing that the icon is hidden.
      if (rewardIconId > 0) {
        binding.ivRewardPost.apply {
          setImageResource(rewardIconId)
          visibility = View.VISIBLE
        }
      } else {
        //尝试加载默认的等级图标
        val defaultRewardIconId = itemView.resources.getIdentifier("icon_community_comment_reward_default", "drawable", AppUtils.getPackageName())
        if (defaultRewardIconId > 0) {
          binding.ivRewardPost.apply {
            setImageResource(defaultRewardIconId)
            visibility = View.VISIBLE
          }
        } else {
          binding.ivRewardPost.apply {
            visibility = View.GONE
          }
        }
      }
    } else {
      binding.ivRewardPost.apply {
        visibility = View.GONE
      }
    }

    // TextUtils.isEmpty counts null as empty, so a missing title hides the view as well.
    if (TextUtils.isEmpty(data.data?.post?.title)) {
      binding.tvPostTitle.visibility = View.GONE
    } else {
      binding.tvPostTitle.visibility = View.VISIBLE
      binding.tvPostTitle.text = data.data?.post?.title
    }

    if (TextUtils.isEmpty(data.data?.post?.serverInfo)) {
      binding.tvGameServerInfo.visibility = View.GONE
    } else {
      binding.tvGameServerInfo.text = data.data?.post?.serverInfo
      binding.tvGameServerInfo.visibility = View.VISIBLE
    }

    //有截图>有帖子图片
    if (data.data?.post?.videoCount!! > 0) {
      binding.riPostImage.flPostImage.visibility = View.VISIBLE
      binding.riPostImage.ivVideoPlayHint.visibility = View.VISIBLE
      binding.riPostImage.ivPostImage.scaleType = ImageView.ScaleType.CENTER_CROP
      binding.riPostImage.ivPostImage.setOverrideScaleType(false)
      //有截图
      val imgUrl = if (TextUtils.isEmpty(data.data!!.post.videoList[0].thumbnailUrl)) {
        data.data!!.post.videoList[0].url
      } else {
        data.data!!.post.videoList[0].thumbnailUrl
      }
      // If the holder has been rebound before the bitmap arrives, mData is a different item and
      // the result is dropped. The bitmap is scaled to 225×120 dp converted to pixels.
      ImageLoader.getInstance().loadBitmap(imgUrl) { bitmap ->
        if (mData !== data) return@loadBitmap
        val bt = BitmapUtils.scaleBitmap(
            bitmap,
            ScreenUtils.dipToPxInt(context, 225f),
            ScreenUtils.dipToPxInt(context, 120f)
        )
        binding.riPostImage.ivPostImage.setImageBitmap(bt)
      }
    } else if (!data.data?.post?.imageList?.isEmpty()!!) {
      //有帖子图片
      val thumbUrl = data.data?.post?.imageList?.get(0)?.url
      if (!TextUtils.isEmpty(thumbUrl)) {
        binding.riPostImage.ivPostImage.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.riPostImage.ivPostImage.setOverrideScaleType(false)
        binding.riPostImage.ivPostImage.loadBitmap(thumbUrl) { bitmap ->
          if (mData !== data) return@loadBitmap
          // The loaded bitmap is composed with the default avatar and the poster's nickname as
          // text.
          val bt = BitmapUtils.createBitmapWithText(context, bitmap, R.drawable.default_avatar_nor, "${"昵称:"}${data.data?.userInfo?.nickName}")
          binding.riPostImage.ivPostImage.setImageBitmap(bt)
        }
        binding.riPostImage.flPostImage.visibility = View.VISIBLE
      } else {
        binding.riPostImage.flPostImage.visibility = View.GONE
      }
      // Hiding the play hint makes onClick open the large-image viewer for this post.
      binding.riPostImage.ivVideoPlayHint.visibility = View.GONE
    } else {
      binding.riPostImage.flPostImage.visibility = View.GONE
      binding.riPostImage.ivVideoPlayHint.visibility = View.GONE
    }
    if (TextUtils.isEmpty(data.data?.post?.label)) {
      binding.tvPostLabel.visibility = View.GONE
    } else {
      binding.tvPostLabel.visibility = View.VISIBLE
      binding.tvPostLabel.text = data.data?.post?.label
    }
    //帖子收藏
    if (data.data?.post?.hasFavorite() == true) {
      if (data.data?.post?.favorite?.isShow == true) {
        binding.postDataFavorite.visibility = View.VISIBLE
        val favoriteData = FavoriteData().apply {
          id = data.data?.post?.postId!!.toLong()
          count = data.data?.post?.favorite?.count?.toLong()!!
          type = 3
        }
        binding.postDataFavorite.setFavoriteData(favoriteData)
      } else {
        binding.postDataFavorite.visibility = View.GONE
      }
    } else {
      binding.postDataFavorite.visibility = View.GONE
    }
    //赞
    if (data.data?.post?.hasLike() == true) {
      if (data.data?.post?.like?.isShow == true) {
        binding.lbPostLike.visibility = View.VISIBLE
        val likeData = LikeData(11102).apply {
          postId = data.data?.post?.postId!!.toLong()
          likeCount = (data.data?.post?.like?.count ?: 0).toLong()
          gameName = data.extra?.base?.appName ?: ""
          packageName = data.extra?.base?.packageName ?: ""
        }
        binding.lbPostLike.setLikeData(likeData)
        binding.lbPostLike.isClickable = false
      } else {
        binding.lbPostLike.visibility = View.GONE
      }
    } else {
      binding.lbPostLike.visibility = View.GONE
    }
    //回复
    if (data.data?.post?.hasReply() == true) {
      if (data.data?.post?.reply?.isShow == true) {
        binding.btnPostReply.visibility = View.VISIBLE
        binding.btnPostReply.setReplyNum(data.data?.post?.reply?.count?.toLong()!!)
      } else {
        binding.btnPostReply.visibility = View.GONE
      }
    } else {
      binding.btnPostReply.visibility = View.GONE
    }
    // Missing app name or package becomes an empty string, and a missing post id becomes 0.
    val tagName = data.extra?.base?.appName ?: ""
    val pkgName = data.extra?.base?.packageName ?: ""
    val favId = data.data?.post?.postId ?: 0L
    binding.communityPostCommentUserInfo.setUserInfo(
        data.data?.userInfo, data.formattedTime, data.ipAddress,
        curPageCode = StatusCodes.PAGE_GAME_DETAIL,
        curPageTagName = tagName, curPagePkgName = pkgName, communityTopId = favId, versionId = "游戏详情页"
    )

    //打赏等级
    rewardLevel = -1
    data.status?.let {
      // Only a non-null rewardLevel overwrites the field. The field is reset to -1 first, which matches no
      // reward branch in onClick.
      rewardLevel = data.status!!
    }
    //投票
    if (data.detail?.title?.isNotEmpty()!!) {
      binding.vpiPostVote.visibility = View.VISIBLE
      binding.vpiPostVote.setData(data.detail!!)
    } else {
      binding.vpiPostVote.visibility = View.GONE
    }
    //精彩回复
    if (data.network != null) {
      //有数据精彩回复
      binding.layRecommendReplyContent.visibility = View.VISIBLE
      //回复者昵称
      if (data.network!!.replierName.isNotEmpty()) {
        binding.communityPostReplierName.text = data.network!!.replierName
        binding.communityPostReplierName.visibility = View.VISIBLE
      } else {
        binding.communityPostReplierName.text = ""
        binding.communityPostReplierName.visibility = View.GONE
      }
      //身份标识
      if (data.network!!.identityType != 0) {
        binding.ivRecommendReplyIdentifyIcon.visibility = View.VISIBLE
        // Any nonzero identity type outside 1 to 4 hides the icon.
        val drawable = when (data.network!!.identityType) {
          //管理员
          1 -> R.drawable.icon_community_comment_recommend_user_hint_manager
          //官方运营
          2 -> R.drawable.icon_community_comment_recommend_user_hint_system
          //官方小编
          3 -> R.drawable.icon_community_comment_recommend_user_hint_admin
          //版主
          4 -> R.drawable.icon_community_comment_recommend_user_hint_master
          else -> null
        }
        if (drawable != null) {
          binding.ivRecommendReplyIdentifyIcon.setImageDrawable(context.resources.getDrawable(drawable))
        } else {
          binding.ivRecommendReplyIdentifyIcon.visibility = View.GONE
        }

      } else {
        binding.ivRecommendReplyIdentifyIcon.visibility = View.GONE
      }
      //显示内容
      if (data.network!!.hasReplyMsg()) {
        // Blanks are removed before the text is measured. The split into the two reply views
        // happens later, on pre-draw.
        val content = StringUtils2.replaceBlank(data.network!!.replyMsg)
        showReplyText(content)
      } else {
        // With no message, the overflow view is hidden here because showReplyText is not called.
        binding.tvRecommendReplyContent.text = ""
        binding.tvRecommendReplyIdentifyIconContent.visibility = View.GONE
      }
      // The trailing space widens the name view, and ReplyTextPreDrawListener subtracts that width
      // when it computes room for the reply.
      if (binding.ivRecommendReplyIdentifyIcon.visibility == View.VISIBLE) {
        if (binding.communityPostReplierName.text.isNotEmpty()) {
          binding.communityPostReplierName.text = String.format("%s ", data.network!!.replierName)
        }
      }
    } else {
      binding.layRecommendReplyContent.visibility = View.GONE
    }
    // A hidden recommended reply with at least one of reply, like or label showing gives the
    // bottom row a 16 dp bottom margin. Every other case restores defaultBottomMargin, so a reused
    // holder never keeps the 16 dp.
    if (binding.layRecommendReplyContent.visibility == View.GONE && (binding.btnPostReply.visibility == View.VISIBLE || binding.lbPostLike.visibility == View.VISIBLE || binding.tvPostLabel.visibility == View.VISIBLE)) {
      val bottomParams = binding.layPostBottom.layoutParams as LinearLayout.LayoutParams
      bottomParams.setMargins(
          bottomParams.leftMargin,
          bottomParams.topMargin,
          bottomParams.rightMargin,
          ScreenUtils.dipToPxInt(context, 16f)
      )
      binding.layPostBottom.layoutParams = bottomParams
    } else {
      val bottomParams = binding.layPostBottom.layoutParams as LinearLayout.LayoutParams
      bottomParams.setMargins(
          bottomParams.leftMargin,
          bottomParams.topMargin,
          bottomParams.rightMargin,
          defaultBottomMargin
      )
      binding.layPostBottom.layoutParams = bottomParams
    }
  }

  /**
   * A null view maps to -1, which matches no branch.
   */
  override fun onClick(v: View?) {
    when (v?.id ?: -1) {
      R.id.flPostImage -> {
        // Play hint visibility was set in setData: visible means a video post.
        if (binding.riPostImage.ivVideoPlayHint.visibility == View.VISIBLE) {
          //视频类型的帖子
          ViewJumpManager.openWebView(context, "", mData.data?.post?.postUrl)
        } else {
          //图片类型的帖子
          //弹出大图查看器
          val largeImageList = arrayListOf<String>()
          // Every image URL goes to the viewer, which opens at the first one.
          val postImg = mData.data?.post?.imageList!!
          postImg.forEach {
            largeImageList.add(it.url)
          }
          ViewJumpManager.openLargeImageView(
              context, largeImageList, 0, mData.data?.userInfo?.nickName, R.drawable.default_avatar_nor
          )
        }
      }
      // All these ids open the post page. The recommended reply also sends POST_COMMENT_CLICK and
      // adds ?to=comment to the URL.
      R.id.tvUserName,
      R.id.tvGameServerInfo,
      R.id.tvPostTitle,
      R.id.btnPostReply,
      R.id.layRecommendReplyContent,
      R.id.tvPostLabel -> {
        val jumpUrl: String?
        if (v?.id == R.id.layRecommendReplyContent) {
          val postId = mData.data?.post?.postId ?: 0L

          val event = Analytics.getInstance().newEvent()
          event.put("appName", mData.extra?.base?.appName ?: "")
          event.put("pkgName", mData.extra?.base?.packageName ?: "")
          event.put("postID", postId.toString())
          event.send(StatusCodes.POST_COMMENT_CLICK)

          jumpUrl = "${mData.data?.post?.postUrl}?to=comment"
        } else {
          jumpUrl = mData.data?.post?.postUrl
        }

        ViewJumpManager.openWebView(context, "", jumpUrl)
        //统计
        trackPostEvent(1854)
        when (rewardLevel) {
          1 -> {
            trackPostEvent(1872)
          }
          2 -> {
            trackPostEvent(1876)
          }
          3 -> {
            trackPostEvent(1878)
          }
        }
      }
      R.id.vpiPostVote -> {
        // Opens voteUrl when it is set, otherwise the post page.
        if (!TextUtils.isEmpty(mData.data?.post?.voteUrl)) {
          //跳转投票链接
          ViewJumpManager.openWebView(context, "", mData.data?.post?.voteUrl)
        } else {
          //跳转普通连接
          ViewJumpManager.openWebView(context, "", mData.data?.post?.postUrl)
        }
        //统计
        trackPostEvent(1874)
      }
      R.id.ivRewardPost -> {
        //跳转论坛使用说明
        ViewJumpManager.openWebView(context, "", ApiUrls.INSTANCE.getForumExplainUrl())
        //统计
        trackPostEvent(1873)
      }
    }
  }

  /**
   * Hides the overflow line first, so it only reappears when the listener finds that the text does
   * not fit. Each call registers a new listener.
   */
  private fun showReplyText(string: String) {
    binding.tvRecommendReplyIdentifyIconContent.visibility = View.GONE
    binding.tvRecommendReplyContent.viewTreeObserver.addOnPreDrawListener(
        ReplyTextPreDrawListener(
            string, this
        )
    )
  }

  /**
   * 统计事件
   */
  private fun trackPostEvent(eventCode: Int) {
    // Every post event carries the app name, package, post id as text and a fixed post type.
    val event = Analytics.getInstance().newEvent()
    event.put("appName", mData?.extra?.base?.appName)
    event.put("pkgName", mData?.extra?.base?.packageName)
    event.put("postID", mData.data?.post?.postId.toString())
    event.put("postType", "通用贴子")
    event.send(eventCode)
  }

}
