/*
 * Shows one of the user's games: icon, name, discount badge, a status line, and under it either
 * tags or a short description. setData sends status 1 to bindStatus with openStatus false. It
 * sends other statuses with discountType 0 to bindStatus with openStatus true, and the rest to
 * bindPreorder. bindStatus fills tags through layoutTags once tagLayout has a measured width;
 * bindPreorder replaces them with shortDesc through showDescription. The PI_XXAppStore channel
 * puts the state label in actionText and anchors tagLayout to it; other channels put it in
 * timeText. Clicks read mData when they happen, open a web page or game detail, and may report an
 * analytics event.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.domain.ImageOptions
import app.analytics.Analytics
import app.ad.config.ViewJumpManager
import app.channel.AppConfig
import app.home.model.VoucherItem
import account.validate.DiscountHelper
import account.validate.TagViewBuilder
import app.model.ChannelType
import app.model.SoftData
import app.model.TagInfo
import app.common.AppUtils
import app.common.ScreenUtils
import app.common.ViewUtil
import app.common.color.ColorUtil
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderMineGameItemBinding

class HolderMineGameItem(itemView: View) : BaseViewHolder<VoucherItem>(itemView) {
    private val binding = HolderMineGameItemBinding.bind(itemView)

    init {
        // Reads mData at click time, so it follows whatever was bound last.
        binding.root.setOnClickListener(this::onItemClick)
    }

    /**
     * Returns without navigating or reporting when the bound item has no softData.
     */
    private fun onItemClick(v: View) {
        var softData = mData.softData ?: return

        // 103 为网页游戏，直接打开网页
        if (softData.base.type == 103) {
            ViewJumpManager.openWebView(
                mContext,
                "",
                softData.base.appDetail.url
            )
        } else {
            val appName = softData.base.appName
            val pkg = softData.base.pkgName
            ViewJumpManager.openGameDetail(
                mContext,
                appName,
                pkg,
                softData.softId,
                -1
            )
        }
        var eb = Analytics.getInstance().newEvent()
        eb.put("appName", softData.base.appName)
        eb.put("pkgName", softData.base.pkgName)

        // clickType stays -1 unless a case below matches, and then nothing is reported. Only
        // status 1 with count 1 or 2, and status 2, produce an event. Example: status 1 with count
        // 3 reports nothing.
        var clickType = -1
        when (mData.status) {
            1 -> {
                when (mData.count) {
                    1 -> {
                        clickType = 1569
                        eb.put("page", "我的Tab")
                    }
                    2 -> {
                        clickType = 2227
                        // Type 106 is labelled H5游戏 and any other type 常规游戏. Only the status 1,
                        // count 2 case adds gameType.
                        if (softData.base != null && softData.base!!.type == 106) {
                            eb.put("gameType", "H5游戏")
                        } else {
                            eb.put("gameType", "常规游戏")
                        }
                    }
                }
            }

            2 -> {
                clickType = 2223
            }
        }
        if (clickType > 0) {
            eb.report(clickType)
        }
    }

    /**
     * Builds one single-line tag label: 10dp text converted to px, 3dp horizontal padding, and a
     * rounded background. With hasDiscount, the tag's own colors are parsed, and the default
     * colors are used if parsing fails. Without it, the default colors are always used.
     */
    fun createTagView(tag: TagInfo, hasDiscount: Boolean): View {
        val view = TextView(mContext)
        view.gravity = Gravity.CENTER
        view.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ScreenUtils.dipToPxFloat(
                AppUtils.getContext(),
                10f
            )
        )
        view.setSingleLine()
        val tagHorizontalPadding = ScreenUtils.dipToPxInt(mContext, 3f)
        val tagVerticalPadding =
            ScreenUtils.dipToPxInt(mContext, 1f)
        view.setPadding(tagHorizontalPadding, 0, tagHorizontalPadding, 0)
        view.ellipsize = TextUtils.TruncateAt.END

        view.text = tag.getName()

        val tagBackground = GradientDrawable()
        if (hasDiscount) {
            val bgColor: Int =
                ColorUtil.parseColor(
                    tag.getBgColor(),
                    mContext.resources.getColor(R.color.tag_bg_default)
                )
            tagBackground.setColor(bgColor)
            val textColor =
                ColorUtil.parseColor(
                    tag.getTextColor(),
                    mContext.resources.getColor(R.color.tag_text_default)
                )
            view.setTextColor(textColor)
        } else {
            tagBackground.setColor(mContext.resources.getColor(R.color.tag_bg_default))
            view.setTextColor(mContext.resources.getColor(R.color.tag_text_default))
        }
        tagBackground.setCornerRadius(mContext.resources.getDimension(R.dimen.mine_game_tag_corner))
        view.background = tagBackground
        return view
    }

    /**
     * Null data or null softData returns early, so the row keeps its previous content.
     */
    override fun setData(data: VoucherItem?) {
        super.setData(data)
        if (data?.softData == null) {
            return
        }
        val softData = data.softData!!
        binding.mineGameListItemIcon.setImage(
            data.softData!!.base.iconInfo.url,
            ImageOptions.iconOptions()
        )

        DiscountHelper.instance.updateDiscountIcon(
            data.softData,
            binding.mineGameListItemIcon
        )

        binding.sizeText.text = data.softData!!.base.appName

        // This channel never shows the discount badge. Other channels bind it each time.
        if (AppConfig.appProduct == ChannelType.PI_XXAppStore) {
            binding.mineGameListItemDiscount.visibility = View.GONE
        } else {
            binding.mineGameListItemDiscount.visibility = View.VISIBLE
            binding.mineGameListItemDiscount.bindData(
                data.softData!!, 4
            )
        }

        when (data.status) {
            1 -> {
                bindStatus(data, false)
            }

            else -> {
                if (data.discountType == 0) {
                    bindStatus(data, true)
                } else {
                    bindPreorder(data)
                }
            }
        }

        // Must run after bindStatus or bindPreorder, because it reads their statusText and
        // timeText visibility. Example: first tag "RPG" with a visible status gives "RPG · ",
        // otherwise "RPG".
        if (softData.tagItemCount > 0) {
            binding.nameText.visibility = View.VISIBLE
            if (binding.statusText.visibility == View.VISIBLE || binding.timeText.visibility == View.VISIBLE) {
                binding.nameText.text = "${softData.tagItemList[0].text} · "
            } else {
                binding.nameText.text = softData.tagItemList[0].text
            }
        } else {
            binding.nameText.visibility = View.GONE
        }

        binding.newInfoView.setData(softData)
    }

    /**
     * usedWidth is the running width of everything added, each item counted with the spacing dimension.
     * The H5 icon is counted first, so it reduces the room left for tags.
     */
    fun layoutTags(softData: SoftData, maxWidth: Int) {
        var usedWidth = 0
        // Clears earlier tags so a rebind or a repeated pre-draw pass does not stack views.
        binding.tagFlowLayout.removeAllViews()
        // 106 为H5游戏，先加上H5标签
        if (softData.base.type == 106) {
            val layoutParams = ViewGroup.LayoutParams(
                (ViewGroup.LayoutParams.WRAP_CONTENT),
                TagViewBuilder.tagRowHeight
            )
            val imageView = ImageView(binding.tagFlowLayout.context)
            imageView.setImageResource(R.drawable.icon_tag_first_charge)
            imageView.adjustViewBounds = true
            // The H5 icon's width plus spacing counts against maxWidth, but the icon is added even
            // if it alone exceeds maxWidth.
            val width = ViewUtil.measureWidth(imageView) + mContext.resources.getDimension(R.dimen.mine_game_tag_spacing).toInt()
            usedWidth += width
            binding.tagFlowLayout.addView(imageView, layoutParams)
        }

        // With no tags the method stops here, leaving at most the H5 icon and not changing
        // tagFlowLayout's visibility.
        if (softData.tagsList == null || softData.tagsList.isEmpty()) {
            return
        }
        binding.tagFlowLayout.visibility = View.VISIBLE
        val layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ScreenUtils.dipToPxInt(mContext, 15f)
            )

        // Counts only text tags actually added; the H5 icon is not counted toward the limit of
        // three.
        var index = 0
        for (tagItem in softData.tagsList) {
            // 最多显示三个标签
            if (index == 3) {
                break
            }
            val view = createTagView(tagItem, softData.discountValue > 0)
            val vWidth = ViewUtil.measureWidth(view) + mContext.resources.getDimension(R.dimen.mine_game_tag_spacing).toInt()
            usedWidth += vWidth
            // The tag that would bring the total to maxWidth or beyond is not added, and the loop
            // ends. Example: maxWidth 200, icon 40, tags 70 and 80 fill to 190; a third tag of 50
            // reaches 240, so it is skipped.
            if (usedWidth >= maxWidth) {
                break
            }
            binding.tagFlowLayout.addView(view, layoutParams)
            index++
        }
    }

    /**
     * Shows openText in statusText when it is non-empty. With openStatus it also shows the "已上线"
     * label, in actionText or timeText depending on the channel. The tags are always laid out
     * after layout.
     */
    private fun bindStatus(data: VoucherItem, openStatus: Boolean) {
        binding.tagFlowLayout.visibility = View.VISIBLE
        if (TextUtils.isEmpty(data.openText)) {
            binding.statusText.visibility = View.GONE
        } else {
            binding.statusText.visibility = View.VISIBLE
            binding.statusText.text = data.openText
        }

        if (openStatus) {
            binding.timeText.visibility = View.VISIBLE
            binding.actionText.visibility = View.VISIBLE

            if (AppConfig.appProduct == ChannelType.PI_XXAppStore) {
                binding.timeText.visibility = View.GONE

                // Anchors tagLayout's end to actionText so the tags stop before the label.
                val lp: ConstraintLayout.LayoutParams =
                    binding.tagLayout.layoutParams as ConstraintLayout.LayoutParams
                lp.endToStart = binding.actionText.id
                binding.actionText.text = "已上线"

            } else {
                binding.actionText.visibility = View.GONE
                // The dot separator is added only when statusText is shown beside it.
                if (binding.statusText.visibility == View.VISIBLE) {
                    binding.timeText.text = " · 已上线"
                } else {
                    binding.timeText.text = "已上线"
                }
            }
        } else {
            binding.timeText.visibility = View.GONE
            binding.actionText.visibility = View.GONE
        }

        // One-shot listener: tagLayout's width is only known after layout, so tags are fitted to
        // it just before the first draw.
        binding.tagLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.tagLayout.viewTreeObserver.removeOnPreDrawListener(this)
                // 根据tagLayout的宽度重新填充标签
                val tagFlowMaxWidth = binding.tagLayout.width

                // softData is non-null here, because setData returns before reaching bindStatus
                // when it is null.
                layoutTags(data.softData!!, tagFlowMaxWidth)
                return true
            }
        })
    }

    /**
     * Replaces any tags with a single description text. An empty desc hides tagFlowLayout
     * entirely.
     */
    fun showDescription(desc:String) {
        binding.tagFlowLayout.removeAllViews()
        if (TextUtils.isEmpty(desc)) {
            binding.tagFlowLayout.visibility = View.GONE
            return
        }
        binding.tagFlowLayout.visibility = View.VISIBLE
        val view = TextView(mContext)
        view.gravity = Gravity.CENTER

        view.setTextColor(mContext.resources.getColor(R.color.tag_text_default))
        // Unlike the tags, which use px converted from 10dp, this text is set directly as 11sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        view.setSingleLine()
        view.ellipsize = TextUtils.TruncateAt.END
        view.text = desc
        val layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ScreenUtils.dipToPxInt(mContext, 15f)
            )
        binding.tagFlowLayout.addView(view, layoutParams)
    }

    /**
     * Shows the title in statusText when it is non-empty, and "已预约" in actionText or timeText
     * depending on the channel. The tag area then gets shortDesc instead of tags.
     */
    private fun bindPreorder(data: VoucherItem) {
        if (data.title.isNotEmpty()) {
            binding.statusText.visibility = View.VISIBLE
            binding.statusText.text = data.title
        } else {
            binding.statusText.visibility = View.GONE
        }

        // Same layout as the open-state branch of bindStatus: the label goes in actionText and
        // tagLayout is anchored to it.
        if (AppConfig.appProduct == ChannelType.PI_XXAppStore) {
            binding.timeText.visibility = View.GONE
            binding.actionText.visibility = View.VISIBLE

            val lp: ConstraintLayout.LayoutParams =
                binding.tagLayout.layoutParams as ConstraintLayout.LayoutParams
            lp.endToStart = binding.actionText.id
            binding.actionText.text = "已预约"

        } else {
            binding.timeText.visibility = View.VISIBLE
            binding.actionText.visibility = View.GONE

            // The dot separator is added only when statusText is shown beside it.
            if (binding.statusText.visibility == View.VISIBLE) {
                binding.timeText.text = " · 已预约"
            } else {
                binding.timeText.text = "已预约"
            }
        }

        // No pre-draw pass is used here, because the description is a single ellipsized view and
        // needs no measured width.
        showDescription(data.softData!!.base.shortDesc)
    }
}
