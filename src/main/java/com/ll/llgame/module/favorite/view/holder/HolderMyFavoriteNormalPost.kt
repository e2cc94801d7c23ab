/*
 * Binds a favorited normal post to a list row: author avatar, post time, badges, game icon, title,
 * content, first picture, game name and a cancel button. setData fills the views from the item's
 * normalPost, picking which user badges show from PlatformConfig.platform and the user's flags.
 * Two pre-draw listeners then cap the widths of the game name and user name from measured sibling
 * widths, and only then set their text and make them visible. Tapping the row or the content opens
 * the post URL through AppRouter. The cancel button reports and tracks the post through
 * PostClickListener.
 */
package com.ll.llgame.module.favorite.view.holder

import ac.FavoriteItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.ImageOptions
import com.ll.llgame.databinding.HolderFavoritePostNormalBinding
import di.DensityUtil
import app.model.ChannelType
import ma.PlatformConfig
import of.TimeUtil
import u7.StatisticsManager
import za.AppRouter
import zb.ReportManager

class HolderMyFavoriteNormalPost(itemView: View) : BaseViewHolder<FavoriteItem>(itemView) {
    private val binding = HolderFavoritePostNormalBinding.bind(itemView)

    init {
        // Reads mData when tapped, not at construction, so the route uses whichever item the
        // holder holds at that moment.
        itemView.setOnClickListener {
            AppRouter.to(itemView.context, "", mData.info.normalPost.base.url)
        }
    }

    override fun setData(data: FavoriteItem) {
        super.setData(data)
        binding.communityCommentAvatar.setImage(data.info.normalPost.user.avatar, ImageOptions.defaultOptions())
        // Only a positive post time is written, multiplied by 1000 before TimeUtil.formatTime.
        if (data.info.normalPost.base.time > 0) {
            binding.communityCommentTime.text = TimeUtil.formatTime(data.info.normalPost.base.time * 1000)
        }
        binding.time.visibility = View.GONE
        binding.point.visibility = View.GONE

        val platform = PlatformConfig.platform
        // On these two community channels every user badge and the online-time label are hidden,
        // whatever the user's flags.
        if (platform == ChannelType.PI_LiuLiu_Community || platform == ChannelType.PI_GPGAME_Community) {
            binding.ivCommunityCommentOfficial.visibility = View.GONE
            binding.ivCommunityCommentMonthCard.visibility = View.GONE
            binding.tvCommunityUserTime.visibility = View.GONE
        } else {
            // Official users show only the official badge. Other users may show the month card and
            // the online time, each decided by its own field.
            if (data.info.normalPost.user.official) {
                binding.ivCommunityCommentOfficial.visibility = View.VISIBLE
                binding.ivCommunityCommentMonthCard.visibility = View.GONE
                binding.tvCommunityUserTime.visibility = View.GONE
            } else {
                binding.ivCommunityCommentOfficial.visibility = View.GONE
                if (data.info.normalPost.user.monthCard) {
                    binding.ivCommunityCommentMonthCard.visibility = View.VISIBLE
                } else {
                    binding.ivCommunityCommentMonthCard.visibility = View.GONE
                }
                if (data.info.normalPost.user.onlineTime > 0) {
                    binding.tvCommunityUserTime.visibility = View.VISIBLE
                    // Online time is divided by 3600 and printed with one decimal, so 5400 gives
                    // 1.5 followed by the suffix in the format string.
                    binding.tvCommunityUserTime.text =
                        String.format("%.1f\u5c0f\u65f6", (data.info.normalPost.user.onlineTime / (3600 * 1.0f)))
                } else {
                    binding.tvCommunityUserTime.visibility = View.GONE
                }
            }
        }

        // Runs after the branch above, so on this channel the month card stays hidden even for a
        // user who has one.
        if (platform == ChannelType.PI_XXAppStore) {
            binding.ivCommunityCommentMonthCard.visibility = View.GONE
        }

        binding.cancelBtn.visibility = View.VISIBLE
        // A new listener is set on every bind, so the cancel click always carries the item bound
        // last.
        binding.cancelBtn.setOnClickListener(PostClickListener(data))

        binding.communityPostGameIcon.setImage(data.info.normalPost.base.gameIcon, ImageOptions.defaultOptions())

        if (data.info.normalPost.base.title.isNotEmpty()) {
            binding.communityPostCommentContentTitle.text = data.info.normalPost.base.title
            binding.communityPostCommentContentTitle.visibility = View.VISIBLE
        } else {
            binding.communityPostCommentContentTitle.visibility = View.GONE
        }
        binding.communityPostCommentContent.text = data.info.normalPost.base.content
        binding.communityPostCommentContent.setOnClickBlock {
            AppRouter.to(
                mContext,
                "",
                data.info.normalPost.base.url,
                true
            )
            return@setOnClickBlock false
        }

        // Only the first picture is loaded, and picturesCount above zero guards the index into
        // picturesList.
        if (data.info.normalPost.base.picturesCount > 0) {
            binding.communityPostCommentContentImage.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.communityPostCommentContentImage.setOverrideScaleType(false)
            binding.communityPostCommentContentImage.setImage(
                data.info.normalPost.base.picturesList[0].url,
                ImageOptions.defaultOptions()
            )
            binding.communityPostCommentContentImage.visibility = View.VISIBLE
        } else {
            binding.communityPostCommentContentImage.visibility = View.GONE
        }
        binding.gameName.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removing itself first makes this run once, before the next draw after binding.
                // Returning true lets that draw go ahead.
                binding.gameName.viewTreeObserver.removeOnPreDrawListener(this)
                // Leave room for the icon, the time label and the cancel button beside the game name
                val labelWidth =
                    binding.time.paint.measureText(binding.time.text.toString())
                        .toInt() + DensityUtil.dp(itemView.context, 20)
                // Width left for the game name is the row width minus four 12dp gaps, the icon,
                // the time label and the cancel button. For example, a 1080 row with 36px gaps, a
                // 120 icon, a 100 label and a 150 button leaves 566.
                binding.gameName.maxWidth =
                    itemView.width - DensityUtil.dp(
                        itemView.context,
                        12f
                    ) * 4 - binding.communityPostGameIcon.width - labelWidth - binding.cancelBtn.width
                binding.gameName.visibility = View.VISIBLE
                binding.gameName.visibility = View.VISIBLE
                binding.gameName.text = data.info.normalPost.base.gameName.toString()
                return true
            }
        })
        binding.communityCommentUsername.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The user name takes what is left after the visible labels next to it
                var maxNameWidth =
                    itemView.width - DensityUtil.dp(
                        itemView.context,
                        76f
                    )
                binding.tvCommunityCommentUsernameLayout.viewTreeObserver.removeOnPreDrawListener(this)
                // Each visible label to the right of the name takes away its width, its start
                // margin and one more pixel. Hidden labels take nothing.
                if (binding.tvCommunityUserTime.visibility == View.VISIBLE) {
                    val labelWidth =
                        binding.tvCommunityUserTime.paint.measureText(binding.tvCommunityUserTime.text.toString())
                            .toInt() + DensityUtil.dp(itemView.context, 20)
                    maxNameWidth -=
                        (labelWidth + (binding.tvCommunityUserTime.layoutParams as LinearLayout.LayoutParams).marginStart + 1)
                }
                if (binding.ivCommunityCommentMonthCard.visibility == View.VISIBLE) {
                    val labelWidth = binding.ivCommunityCommentMonthCard.width
                    maxNameWidth -=
                        (labelWidth + (binding.ivCommunityCommentMonthCard.layoutParams as LinearLayout.LayoutParams).marginStart + 1)
                }
                if (binding.ivCommunityCommentOfficial.visibility == View.VISIBLE) {
                    val labelWidth = binding.ivCommunityCommentOfficial.width
                    maxNameWidth -=
                        (labelWidth + (binding.ivCommunityCommentOfficial.layoutParams as LinearLayout.LayoutParams).marginStart + 1)
                }
                // The text is set only after maxWidth, so the first layout of the name already
                // uses the cap.
                binding.communityCommentUsername.maxWidth = maxNameWidth
                binding.communityCommentUsername.visibility = View.VISIBLE
                binding.communityCommentUsername.text = data.info.normalPost.user.nickname
                return true
            }
        })
    }

    /**
     * Handles the cancel button. It reports the post id to ReportManager and tracks an event with
     * the game name and the post id as a string.
     */
    class PostClickListener(private val item: FavoriteItem) : View.OnClickListener {
        override fun onClick(v: View) {
            ReportManager.getInstance().report(item.info.normalPost.base.postId, 5)
            val statisticsManager = StatisticsManager.getInstance()
            statisticsManager
                .newEvent()
                .put("appName", item.info.normalPost.base.gameName)
                .put("postID", item.info.normalPost.base.postId.toString())
                .track(2216)
        }
    }

}
