/*
 * Binds an activity-type community post item into a card and routes taps on it. setData hides the
 * whole root when the item has no base post. Otherwise it fills the title, content, first image,
 * tag, like and reply widgets, and keeps the item's actionType in the holder. onClick reads the
 * holder's current mData when the tap happens. It opens the post's web page, the image viewer or
 * the tag link, and reportAction sends statistics events keyed by an event id. Listeners are set
 * once per holder, so each handler relies on setData having bound the current item.
 */
package com.ll.llgame.module.community.view.holder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.view.widget.ExpandableTextView
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderCommunityPostActivityBinding
import nb.LikeData
import pf.StatEvent
import qb.PostActivityItem
import u7.StatisticsManager
import za.AppRouter
import java.util.ArrayList

class HolderPostActivity(itemView: View) : BaseViewHolder<PostActivityItem>(itemView),
  View.OnClickListener {

  private val binding = HolderCommunityPostActivityBinding.bind(itemView)
  /**
   * Stays -1 until a bound item supplies a non-null actionType. A later item with a null
   * actionType leaves the earlier value in place. Only the values 1, 2 and 3 add an extra report
   * in onClick.
   */
  private var actionType = -1

  /**
   * Listeners are attached once, when the holder is created, and one shared onClick dispatches on
   * the view id. The like button is not registered here.
   */
  init {
    binding.communityPostActivityContent.setOnClickListener(this)
    binding.communityPostActivityContentTitle.setOnClickListener(this)
    binding.communityPostActivityContentBottomTag.setOnClickListener(this)
    binding.communityPostActivityShareBtn.setOnClickListener(this)
    binding.communityPostActivityContentImage.setOnClickListener(this)
    binding.communityPostActivityBackBtn.setOnClickListener(this)
    binding.communityPostActivityMoreBtn.setOnClickListener(this)
    binding.tvCommunityPostActivityTopBarTitle.setOnClickListener(this)
    binding.communityCommentReplyBtn.setOnClickListener(this)
  }

  override fun setData(data: PostActivityItem) {
    super.setData(data)
    // A missing base post hides the root and returns at once. In that case none of the child views
    // are updated for this item.
    if (null == data.data?.base) {
      binding.communityPostActivityRoot.visibility = View.GONE
      return
    }
    binding.communityPostActivityRoot.visibility = View.VISIBLE
    //top_bar的margin一直设为0，通过bind进行处理
    (binding.communityPostActivityRoot.layoutParams as RecyclerView
      .LayoutParams).setMargins(data.leftMargin, 0, data.rightMargin, 0)
    binding.tvCommunityPostActivityTopBarTitle.text = data.title

    // TextUtils.isEmpty treats null as empty. Because holders are reused, each branch sets
    // visibility explicitly rather than relying on a previous state.
    if (TextUtils.isEmpty(data.data?.base?.title)) {
      binding.communityPostActivityContentTitle.visibility = View.GONE
    } else {
      binding.communityPostActivityContentTitle.visibility = View.VISIBLE
      binding.communityPostActivityContentTitle.text = data.data?.base?.title
    }

    if (TextUtils.isEmpty(data.data?.base?.content)) {
      binding.communityPostActivityContent.visibility = View.GONE
    } else {
      binding.communityPostActivityContent.visibility = View.VISIBLE
      binding.communityPostActivityContent.text = data.data?.base?.content
      // The callback reads mData when clicked rather than capturing data. It opens the same webUrl
      // target that tapping the content view opens.
      binding.communityPostActivityContent.setOnClickBlock(object : ExpandableTextView
      .OnClickBlock {
        override fun onClickBlock(): Boolean {
          AppRouter.startWebViewActivity(
            this@HolderPostActivity.mContext,
            "", this@HolderPostActivity.mData.data?.base?.webUrl
          )
          return false
        }
      })
    }

    val imageList = data.data?.base?.imageInfoList
    // Only the first image is displayed. If the first entry has a null or empty url, the view is
    // hidden even when later entries have urls.
    if (!imageList!!.isEmpty()) {
      val imageUrl = imageList[0]?.url
      if (!TextUtils.isEmpty(imageUrl)) {
        binding.communityPostActivityContentImage.let {
          it.scaleType = ImageView.ScaleType.CENTER_CROP
          it.setOverrideScaleType(false)
          it.setImage(imageUrl)
          it.visibility = View.VISIBLE
        }
      } else {
        binding.communityPostActivityContentImage.visibility = View.GONE
      }
    } else {
      binding.communityPostActivityContentImage.visibility = View.GONE
    }


    data.data?.base!!.let {
      if (!TextUtils.isEmpty(it.tag)) {
        binding.communityPostActivityContentBottomTag.visibility = View.VISIBLE
        binding.communityPostActivityContentBottomTag.text = it.tag
      } else {
        binding.communityPostActivityContentBottomTag.visibility = View.GONE
      }
    }

    // The like button shows only when a like object exists and its isShown flag is true. After its
    // data is set, it is made non-clickable.
    if (data.data?.base?.hasLike() == true) {
      val like = data.data?.base!!.like
      if (like.isShown) {
        binding.communityCommentLikeBtn.visibility = View.VISIBLE

        val likeData = LikeData(11102)
        likeData.postId = data.data?.base!!.postId
        likeData.likeCount = like.count
        // App name and package fall back to empty strings when softData or appInfo is absent.
        likeData.appName = data.softData?.appInfo?.appName ?: ""
        likeData.pkgName = data.softData?.appInfo?.pkgName ?: ""
        binding.communityCommentLikeBtn.setLikeData(likeData)
        binding.communityCommentLikeBtn.isClickable = false
      } else {
        binding.communityCommentLikeBtn.visibility = View.GONE
      }
    } else {
      binding.communityCommentLikeBtn.visibility = View.GONE
    }

    // The reply button follows the same rule as the like button, showing only when a comment
    // object exists and is marked shown. It displays the comment count.
    if (data.data?.base?.hasComment() == true) {
      val comment = data.data?.base!!.comment
      if (comment.isShown) {
        binding.communityCommentReplyBtn.visibility = View.VISIBLE
        binding.communityCommentReplyBtn.setReplyNum(data.data?.base?.comment!!.count)
      } else {
        binding.communityCommentReplyBtn.visibility = View.GONE
      }
    } else {
      binding.communityCommentReplyBtn.visibility = View.GONE
    }

    if (null != data.actionType) {
      actionType = data.actionType!!
    }
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.tv_community_post_activity_top_bar_title,
      R.id.community_post_activity_back_btn,
      R.id.community_post_activity_more_btn,
      R.id.community_post_activity_content_title,
      R.id.community_post_activity_content,
      R.id.community_comment_reply_btn -> {
        // The reply button appends a comment anchor to the post link, so a webUrl of p becomes
        // p?to=comment. It also sends its own click event first.
        val url = if (v?.id == R.id.community_comment_reply_btn) {
          //评论按钮跳转到评论区，并单独上报
          val postId = mData.data?.base?.postId ?: 0L
          StatisticsManager
            .instance()
            .trackEvent()
            .put("appName", mData.softData?.appInfo?.appName ?: "")
            .put("pkgName", mData.softData?.appInfo?.pkgName ?: "")
            .put("postID", postId.toString())
            .track(StatEvent.COMMUNITY_POST_COMMENT_CLICK)
          "${mData.data?.base?.webUrl}?to=comment"
        } else {
          mData.data?.base?.webUrl
        }
        AppRouter.startWebViewActivity(mContext, "", url)
        // Every tap in this group reports 1854, then at most one more event chosen by actionType.
        // For example, actionType 2 sends 1854 and then 1876, while -1 sends only 1854.
        reportAction(1854)
        when (actionType) {
          1 -> {
            reportAction(1872)
          }
          2 -> {
            reportAction(1876)
          }
          3 -> {
            reportAction(1878)
          }
        }
      }

      R.id.community_post_activity_content_image -> {
        val imageUrlList = ArrayList<String>()
        // Collects the url of every image in list order. The viewer opens at index 0, which is the
        // image shown on the card.
        for (imageInfo in mData.data?.base?.imageInfoList!!) {
          imageUrlList.add(imageInfo.url)
        }
        AppRouter.startShowBigImageActivity(mContext, imageUrlList, 0)
      }

      R.id.community_post_activity_content_bottom_tag -> {
        //标签有自己的链接时优先跳转标签链接
        if (TextUtils.isEmpty(mData.data?.base?.tagUrl)) {
          AppRouter.startWebViewActivity(mContext, "", mData.data?.base?.webUrl)
        } else {
          AppRouter.startWebViewActivity(mContext, "", mData.data?.base?.tagUrl)
        }
      }
    }
  }

  /**
   * 上报上报和点击事件（跳转都是跳转web，上报不一样）
   * @param eventId Int
   */
  fun reportAction(eventId: Int) {
    // Each event carries appName, pkgName, postID (as a string) and a fixed postType label,
    // followed by the given event id.
    StatisticsManager
      .instance()
      .trackEvent()
      .put(
        "appName",
        mData?.softData?.appInfo?.appName
      )
      .put(
        "pkgName",
        mData?.softData?.appInfo?.pkgName
      )
      .put(
        "postID",
        mData.data?.base?.postId.toString()
      )
      .put(
        "postType",
        "活动"
      )
      .track(
        eventId
      )
  }
}
