/*
 * Binds one favorited strategy post into a list row. setData fills the avatar, time, badges,
 * title, content, first picture and game icon from data.info.strategyPost. It then hands the
 * sizing of the game name and nickname to one-shot pre-draw listeners, because those limits depend
 * on the widths of laid-out views. Badge visibility is set from the platform channel type and the
 * user's flags, and the nickname width budget later reads those same visibilities back. Tapping
 * the row or the content opens the post link through AppRouter, while the cancel button passes the
 * bound item to CancelClickListener.
 */
package com.ll.llgame.module.favorite.view.holder

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.ImageOptions
import com.ll.llgame.databinding.HolderFavoritePostNormalBinding
import config.PlatformConfig
import display.DensityUtil
import app.base.lib.module.common.data.FavoriteData
import app.model.ChannelType
import report.ReportManager
import router.AppRouter
import statistics.StatisticsManager
import timeformat.TimeFormatter

class HolderMyFavoriteStrategy constructor(itemView: View) : BaseViewHolder<FavoriteData>(itemView) {
    private val binding = HolderFavoritePostNormalBinding.bind(itemView)

    init {
        itemView.setOnClickListener {
            // mData is read when the click happens, not when the listener is created, so one
            // listener serves every item this holder is bound to.
            AppRouter.openPostDetail(itemView.context, "", mData.info.strategyPost.base.link)
        }
    }

    override fun setData(data: FavoriteData) {
        super.setData(data)

        binding.communityCommentAvatar.setImage(data.info.strategyPost.user.avatar, ImageOptions.defaultOptions())

        // A time of zero or less skips this step and leaves the text as it was. Otherwise the
        // value is multiplied by 1000 before formatting, so 60 becomes 60000.
        if (data.info.strategyPost.base.time > 0) {
            binding.communityCommentTime.text = TimeFormatter.formatTime(data.info.strategyPost.base.time * 1000)
        }

        binding.run {
            time.visibility = View.GONE
            point.visibility = View.GONE

            // 官方标签、月卡标签只有其他平台才会有
            val platformType = PlatformConfig.platformType
            // On the two community channel types all three badges stay hidden. On every other
            // type, an official user shows only the official badge, and everyone else gets the
            // month-card and online-time views from their own flags.
            if (platformType != ChannelType.PI_LiuLiu_Community
                && platformType != ChannelType.PI_GPGAME_Community
            ) {
                if (data.info.strategyPost.user.isOfficial) {
                    ivCommunityCommentOfficial.visibility = View.VISIBLE
                    ivCommunityCommentMonthCard.visibility = View.GONE
                    tvCommunityUserTime.visibility = View.GONE
                } else {
                    ivCommunityCommentOfficial.visibility = View.GONE

                    if (data.info.strategyPost.user.isMonthCard) {
                        ivCommunityCommentMonthCard.visibility = View.VISIBLE
                    } else {
                        ivCommunityCommentMonthCard.visibility = View.GONE
                    }
                    // The online time is shown in hours with one decimal. For example, 5400
                    // seconds / 3600.0 gives "1.5小时".
                    if (data.info.strategyPost.user.onlineSeconds > 0) {
                        tvCommunityUserTime.visibility = View.VISIBLE
                        tvCommunityUserTime.text =
                            String.format("%.1f小时", data.info.strategyPost.user.onlineSeconds / 3600.0f)
                    } else {
                        tvCommunityUserTime.visibility = View.GONE
                    }
                }

            } else {
                ivCommunityCommentOfficial.visibility = View.GONE
                ivCommunityCommentMonthCard.visibility = View.GONE
                tvCommunityUserTime.visibility = View.GONE
            }

            // This check runs after the branch above, so on PI_XXAppStore it hides the month-card
            // badge even when the user has one.
            if (platformType == ChannelType.PI_XXAppStore) {
                ivCommunityCommentMonthCard.visibility = View.GONE
            }
            cancelBtn.visibility = View.VISIBLE
            // A new listener is created on each bind and captures this item, so cancelling always
            // acts on the post currently shown.
            cancelBtn.setOnClickListener(CancelClickListener(data))
            communityPostGameIcon.setImage(data.info.strategyPost.base.gameIcon, ImageOptions.defaultOptions())

            if (data.info.strategyPost.base.title.isNotEmpty()) {
                communityPostCommentContentTitle.text = data.info.strategyPost.base.title
                communityPostCommentContentTitle.visibility = View.VISIBLE
            } else {
                communityPostCommentContentTitle.visibility = View.GONE
            }
            communityPostCommentContent.text = data.info.strategyPost.base.content

            communityPostCommentContent.setOnClickBlock {
                AppRouter.openPostDetail(f, "", data.info.strategyPost.base.link, true)
                false
            }

            // The count check guards the index 0 access, and only the first picture is ever shown.
            if (data.info.strategyPost.base.picturesCount > 0) {
                communityPostCommentContentImage.scaleType = ImageView.ScaleType.CENTER_CROP
                communityPostCommentContentImage.setOverrideScaleType(false)
                communityPostCommentContentImage.setImage(
                    data.info.strategyPost.base.picturesList[0].url,
                    ImageOptions.defaultOptions()
                )
                communityPostCommentContentImage.visibility = View.VISIBLE
            } else {
                communityPostCommentContentImage.visibility = View.GONE
            }

            // View widths are only known after layout, so sizing waits for the pre-draw pass. The
            // listener removes itself first so it runs once, and returning true lets the frame
            // draw.
            gameName.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    gameName.viewTreeObserver.removeOnPreDrawListener(this)
                    //计算最大宽度
                    var maxWidth: Int =
                        itemView.width - (DensityUtil.dip2px(itemView.context, 12f) * 4) - communityPostGameIcon.width

                    var gameTextWidth: Int = time.paint.measureText(time.text.toString()).toInt()
                    gameTextWidth += DensityUtil.dip2px(itemView.context, 20)
                    maxWidth -= gameTextWidth

                    // For example, at 3x density with a 1080 px row: 1080 - 4×36 - 150 px icon =
                    // 786, minus the time text width plus 60 px. With empty time text that gives
                    // 726, and a 100 px cancel button leaves 626.
                    gameName.maxWidth = maxWidth - cancelBtn.width
                    gameName.visibility = View.VISIBLE
                    gameName.visibility = View.VISIBLE
                    gameName.text = data.info.strategyPost.base.gameName.toString()
                    return true
                }
            })

            // The nickname budget starts at the row width minus 76dp. It then subtracts each
            // visible badge's width or text width, plus its start margin and 1 px.
            communityCommentUsername.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    //计算最大宽度
                    var maxWidth: Int =
                        itemView.width - DensityUtil.dip2px(itemView.context, 76f)

                    tvCommunityCommentUsernameLayout.viewTreeObserver.removeOnPreDrawListener(this)
                    if (tvCommunityUserTime.visibility == View.VISIBLE) {
                        var gameTextWidth: Int =
                            tvCommunityUserTime.paint.measureText(tvCommunityUserTime.text.toString()).toInt()
                        gameTextWidth += DensityUtil.dip2px(itemView.context, 20)
                        gameTextWidth +=
                            1 + (tvCommunityUserTime.layoutParams as LinearLayout.LayoutParams).marginStart
                        // For example, 1080 - 228 = 852. A visible online-time text 90 px wide
                        // adds 60 + 1 + 15 px margin, for 166 in total, which leaves 686.
                        maxWidth = maxWidth - gameTextWidth
                    }
                    if (ivCommunityCommentMonthCard.visibility == View.VISIBLE) {
                        var getDrawableWidth: Int = ivCommunityCommentMonthCard.width
                        getDrawableWidth +=
                            1 + (ivCommunityCommentMonthCard.layoutParams as LinearLayout.LayoutParams).marginStart
                        maxWidth = maxWidth - getDrawableWidth
                    }
                    if (ivCommunityCommentOfficial.visibility == View.VISIBLE) {
                        var getDrawableWidth: Int = ivCommunityCommentOfficial.width
                        getDrawableWidth +=
                            1 + (ivCommunityCommentOfficial.layoutParams as LinearLayout.LayoutParams).marginStart
                        maxWidth = maxWidth - getDrawableWidth
                    }
                    communityCommentUsername.maxWidth = maxWidth
                    communityCommentUsername.visibility = View.VISIBLE
                    communityCommentUsername.text = data.info.strategyPost.user.nickname
                    return true
                }
            })
        }
    }

    /**
     * Reports the bound post's id with code 3, then sends statistics event 2184 carrying the game
     * name and the post id as a string.
     */
    class CancelClickListener constructor(private val data: FavoriteData) : View.OnClickListener {
        override fun onClick(view: View) {
            val reportManager = ReportManager.getInstance()
            data.info.strategyPost.base.run {
                reportManager.report(id, 3)
                StatisticsManager.getInstance().newEvent()
                    .put("appName", gameName)
                    .put("postID", id.toString())
                    .send(2184)
            }

        }
    }
}
