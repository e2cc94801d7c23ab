/*
 * A RecyclerView row that shows one community post. setData fills the title, content, first image,
 * bottom tag, reward badge and like and reply buttons from a CommunityPostData, hiding each part
 * whose data is empty. onClick sends taps on those views to web pages or to the image preview and
 * reports statistics events. setData must run before any click, because onClick reads mData
 * (stored by super.setData) and sourceType, which setData updates. The bottom area's margin
 * depends on the visibility of three views set earlier in setData, so that check has to stay after
 * them.
 */
package com.ll.llgame.module.community.view.holder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderCommunityPostNormalBinding
import di.AppInfoUtils
import di.DensityUtil
import ma.PageConstants
import nb.LikeData
import pf.StatEvent
import qb.CommunityPostData
import u7.StatisticsManager
import za.AppRouter

class HolderPostNormal(itemView: View) : BaseViewHolder<CommunityPostData>(itemView), View.OnClickListener {
    /**
     * Bound once from itemView and reused each time the recycled holder is bound to new data.
     */
    val binding: HolderCommunityPostNormalBinding = HolderCommunityPostNormalBinding.bind(itemView)

    /**
     * Eight views share this holder as their listener, and onClick tells them apart by id; the
     * like button is not among them.
     */
    init {
        with(binding) {
            communityPostUserInfo.setOnClickListener(this@HolderPostNormal)
            communityPostCommentContentTitle.setOnClickListener(this@HolderPostNormal)
            communityPostCommentContent.setOnClickListener(this@HolderPostNormal)
            communityPostCommentContentBottomTag.setOnClickListener(this@HolderPostNormal)
            communityPostCommentRoot.setOnClickListener(this@HolderPostNormal)
            communityPostCommentContentImage.setOnClickListener(this@HolderPostNormal)
            ivCommunityCommentReward.setOnClickListener(this@HolderPostNormal)
            communityCommentReplyBtn.setOnClickListener(this@HolderPostNormal)
        }
    }

    /**
     * Stays -1 until a bind carries a non-null sourceType; only 1, 2 and 3 trigger an extra
     * statistic on detail taps.
     */
    private var sourceType = -1

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.communityPostCommentContentBottomTag -> {
                // When bottomTagUrl is null or empty, the tag opens the post's detail page
                // instead.
                var url = mData.post?.detail?.bottomTagUrl
                if (TextUtils.isEmpty(url)) {
                    url = mData.post?.detail?.detailUrl
                    AppRouter.openWebPage(mContext, "", url)
                } else {
                    url = mData.post?.detail?.bottomTagUrl
                    AppRouter.openWebPage(mContext, "", url)
                }
                reportStat(1874)
            }

            // All four views open the post's detail page; only the reply button adds its own event
            // and a query suffix.
            R.id.communityPostCommentRoot, R.id.communityPostCommentContentTitle, R.id.communityPostCommentContent, R.id.communityCommentReplyBtn -> {
                var url = mData.post?.detail?.detailUrl
                if(view?.id == R.id.communityCommentReplyBtn){
                    // A missing post id is reported as 0.
                    val postId = mData.post?.detail?.postId ?: 0L
                    StatisticsManager.getInstance().newEvent().put(
                        "appName", mData.game?.base?.appName ?: ""
                    ).put(
                        "pkgName", mData.game?.base?.packageName ?: ""
                    ).put(
                        "postID", postId.toString()
                    ).report(StatEvent.POST_REPLY_CLICK)
                    // Plain string concatenation, so a detailUrl of .../post/5 becomes
                    // .../post/5?to=comment.
                    url += "?to=comment"
                }
                AppRouter.openWebPage(mContext, "", url)
                // Every detail tap reports 1854, then a second id chosen by sourceType: for
                // example, sourceType 2 reports 1854 and then 1876, while -1 reports only 1854.
                reportStat(1854)
                when (sourceType) {
                    1 -> reportStat(1872)
                    2 -> reportStat(1876)
                    3 -> reportStat(1878)
                }
            }

            R.id.communityPostCommentContentImage -> {
                val urlList = ArrayList<String>()
                // URLs keep the order of images, so preview index 0 is the same first image shown
                // as the thumbnail in setData.
                mData.post?.detail?.images!!.forEach {
                    urlList.add(it.url)
                }
                // 查看大图
                AppRouter.openImagePreview(mContext, urlList, 0)
            }

            R.id.ivCommunityCommentReward -> {
                AppRouter.openWebPage(
                    mContext,
                    "",
                    PageConstants.rewardDescUrl
                )
                reportStat(1873)
            }
        }
    }

    /**
     * Builds one event with app name, package name, post id as text and a fixed post type label,
     * and reports it under the given statId.
     */
    fun reportStat(statId: Int) {
        StatisticsManager.getInstance().newEvent().put(
            "appName", mData?.game?.base?.appName
        ).put(
            "pkgName", mData?.game?.base?.packageName
        ).put(
            "postID", mData.post?.detail?.postId.toString()
        ).put(
            "postType", "通用贴子"
        ).report(statId)
    }

    override fun setData(data: CommunityPostData) {
        // Stores data as mData, which onClick and reportStat read later at tap time.
        super.setData(data)
        // The row's side margins come from the data and are set on RecyclerView.LayoutParams, so
        // the root must be the item view placed directly in the RecyclerView.
        with(binding) {
            (communityPostNormalRoot.layoutParams as RecyclerView.LayoutParams).setMargins(
                data.leftMargin, 0, data.rightMargin, 0
            )

            val tipRes: Int
            if (data.post?.reward!! > 0) {
                // The reward divided by 100 picks the badge drawable by name: a reward of 300
                // looks up icon_community_comment_reward_3.
                val tipResIndex = data.post?.reward?.div(100)
                val tipResId = itemView.resources.getIdentifier(
                    "icon_community_comment_reward_${tipResIndex}",
                    "drawable",
                    AppInfoUtils.getPackageName()
                )
                // getIdentifier returns 0 when no drawable has that name, so the default badge is
                // tried; if that is missing too, tipRes stays 0 and the badge is hidden below.
                tipRes = if (tipResId == 0) {
                    itemView.resources.getIdentifier(
                        "icon_community_comment_reward_default",
                        "drawable",
                        AppInfoUtils.getPackageName()
                    )
                } else {
                    tipResId
                }
                if (tipRes > 0) {
                    ivCommunityCommentReward.setImageResource(tipRes)
                    ivCommunityCommentReward.visibility = View.VISIBLE
                } else {
                    ivCommunityCommentReward.visibility = View.GONE
                }
            } else {
                ivCommunityCommentReward.visibility = View.GONE
            }

            val tag = data.post?.detail?.title
            // The title view is shown only for a non-empty title, so posts without one take no
            // space.
            if (TextUtils.isEmpty(tag)) {
                communityPostCommentContentTitle.visibility = View.GONE
            } else {
                communityPostCommentContentTitle.visibility = View.VISIBLE
                communityPostCommentContentTitle.text = data.post?.detail?.title
            }
            val content = data.post?.detail?.content
            if (TextUtils.isEmpty(content)) {
                communityPostCommentContent.visibility = View.GONE
            } else {
                communityPostCommentContent.setText(data.post?.detail?.content)
                communityPostCommentContent.visibility = View.VISIBLE

                // The handler reads mData when tapped, so it opens the page of whatever post is
                // bound at that moment.
                communityPostCommentContent.setOnClickBlock {
                    AppRouter.openWebPage(
                        mContext, "", mData.post?.detail?.detailUrl
                    )
                    false
                }
            }


            //贴子图片
            if (!data.post?.detail?.images?.isEmpty()!!) {
                // Only the first image is shown; the whole image view is hidden when that image's
                // URL is empty.
                val url = data.post?.detail?.images?.get(0)?.url
                if (!TextUtils.isEmpty(url)) {
                    communityPostCommentContentImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    communityPostCommentContentImage.setOverrideScaleType(false)
                    communityPostCommentContentImage.setImage(url)
                    communityPostCommentContentImage.visibility = View.VISIBLE
                } else {
                    communityPostCommentContentImage.visibility = View.GONE
                }
            } else {
                communityPostCommentContentImage.visibility = View.GONE
            }

            // 底部标签
            if (!TextUtils.isEmpty(data.post?.detail?.bottomTag)) {
                // The tag text is shown only when present; its click target is decided in onClick.
                communityPostCommentContentBottomTag.visibility = View.VISIBLE
                communityPostCommentContentBottomTag.setText(data.post?.detail?.bottomTag)
            } else {
                communityPostCommentContentBottomTag.visibility = View.GONE
            }

            // 点赞
            val likeInfo = if (data.post?.detail?.hasLike() == true) {
                // Like info counts only when the post carries a like field, and the button appears
                // only if that info is enabled.
                data.post?.detail?.like
            } else null
            if (likeInfo != null && likeInfo.isEnabled) {
                communityCommentLikeBtn.visibility = View.VISIBLE
                val initData = LikeData(11102)
                initData.setPostId(data.post?.detail!!.postId)
                initData.setLikeCount(likeInfo.count.toLong())
                initData.setAppName(data.game?.base?.appName ?: "")
                initData.setPackageName(data.game?.base?.packageName ?: "")
                communityCommentLikeBtn.setLikeData(initData)
                // The button only displays the like data here; it takes no taps.
                communityCommentLikeBtn.isClickable = false
            } else {
                communityCommentLikeBtn.visibility = View.GONE
            }

            // 回复
            val replyInfo = if (data.post?.detail?.hasReply() == true) {
                data.post?.detail?.reply
            } else null
            if (replyInfo != null && replyInfo.isEnabled) {
                communityCommentReplyBtn.visibility = View.VISIBLE
                // The reply count shown comes from the post's reply info.
                communityCommentReplyBtn.setReplyNum(replyInfo.count.toLong())
            } else {
                communityCommentReplyBtn.visibility = View.GONE
            }

            // With reply, like and tag all hidden, the bottom row gets no margin; otherwise it
            // gets 16dp converted to pixels.
            if (communityCommentReplyBtn.visibility == View.GONE
                && communityCommentLikeBtn.visibility == View.GONE
                && communityPostCommentContentBottomTag.visibility == View.GONE
            ) {
                with((communityPostCommentContentBottomRoot.layoutParams as LinearLayout.LayoutParams)) {
                    bottomMargin = 0
                    // Assigning the params back applies the changed margin to the view.
                    communityPostCommentContentBottomRoot.layoutParams = this
                }
            } else {
                with((communityPostCommentContentBottomRoot.layoutParams as LinearLayout.LayoutParams)) {
                    bottomMargin = DensityUtil.dpToPx(mContext, 16.0f)
                    communityPostCommentContentBottomRoot.layoutParams = this
                }
            }

            communityPostUserInfo.setData(data.post?.userInfo, data.userInfoOption)

            // A null sourceType keeps the value from an earlier bind of this recycled holder
            // instead of resetting it.
            sourceType = data.sourceType ?: sourceType
        }

    }


}
