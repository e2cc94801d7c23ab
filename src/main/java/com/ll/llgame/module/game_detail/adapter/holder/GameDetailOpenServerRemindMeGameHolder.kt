/*
 * Binds one game row in an open-server reminder list, filling the name, icon, first tag, server
 * name and discount label from a SplashAdData. setData writes each view, installs a tap handler
 * and then caps the name width in a one-time pre-draw pass, once the root and discount label have
 * real widths. The companion's click handler gets the data and holder passed in. It opens either a
 * web page or the game detail screen, then posts a RefreshEvent on the default EventBus and
 * reports an analytics event carrying the app name.
 */
package com.ll.llgame.module.game_detail.adapter.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import app.ad.config.ViewJumpManager
import app.common.AppUtils
import app.common.ScreenUtils
import app.domain.ImageOptions
import app.analytics.Analytics
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderGameDetailOpenServerRemindMeAiGameItemBinding
import com.ll.llgame.module.common.view.widget.DiscountLabelView
import com.game.box.app.common.event.RefreshEvent
import core.game.app.module.gamedetail.adapter.data.SplashAdData
import org.greenrobot.eventbus.EventBus

/**
 * 游戏预约开服提醒的游戏布局
 */
class GameDetailOpenServerRemindMeGameHolder(itemView: View) :
    BaseViewHolder<SplashAdData>(itemView) {

    /**
     * Bound once when the holder is built and reused every time the row is recycled.
     */
    val binding = HolderGameDetailOpenServerRemindMeAiGameItemBinding.bind(itemView)

    override fun setData(data: SplashAdData) {
        super.setData(data)

        // The listener is replaced on every bind, so a recycled row opens the game it currently
        // shows.
        itemView.setOnClickListener {
            onServerItemClick(data, this, it)
        }

        binding.subtitleText.text = data.getGame().appInfo.name
        binding.iconImage.setImage(data.getGame().appInfo.icon.url, ImageOptions.defaultOptions())

        // row1String is the first tag text, or null when there are no tags or the first tag is
        // empty; in both null cases actionText is cleared and hidden so a recycled row shows no
        // stale tag.
        val row1String = if (data.getGame().tagCount > 0) {
            val tag = data.getGame().getTag(0).text
            if (TextUtils.isEmpty(tag)) {
                binding.actionText.text = ""
                binding.actionText.visibility = View.GONE
                null
            } else {
                binding.actionText.visibility = View.VISIBLE
                binding.actionText.text = tag
                tag
            }
        } else {
            binding.actionText.text = ""
            binding.actionText.visibility = View.GONE
            null
        }


        if (!TextUtils.isEmpty(data.serverName)) {
            binding.titleText.text = data.serverName
            binding.titleText.visibility = View.VISIBLE
        } else {
            binding.titleText.text = ""
            binding.titleText.visibility = View.GONE
        }

        // This checks the views' text rather than the data, so it relies on the two blocks above
        // having run first; for tag "RPG" and server "S1" the action text becomes "RPG  ·".
        if (binding.titleText.text.isNotEmpty() && binding.actionText.text.isNotEmpty()) {
            binding.actionText.text = "${row1String}  ·" //+1个小圆点
        }


        // 优惠标签值绑定
        binding.discountLabel.visibility = View.VISIBLE
        binding.discountLabel.bindData(data.getGame(), 4)

        // Pre-draw runs after layout, when the root and discount label widths are measured.
        binding.tagLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {

                val labelSrpace = 1

                var maxLabelWidth = binding.root.width - ScreenUtils.dipToPxInt(AppUtils.getContext(), 67F)
                // Removing the listener on its first call limits the width calculation to one run
                // per bind.
                binding.tagLayout.viewTreeObserver.removeOnPreDrawListener(this)

                // For example, a 1000px root at density 3 leaves 1000 - 201 = 799px; a 150px label
                // with a 12px start margin and the 1px gap leaves 636px for the name.
                if (binding.discountLabel.visibility == View.VISIBLE) {
                    val currentTagLayoutParams = binding.discountLabel.layoutParams as ConstraintLayout.LayoutParams
                    maxLabelWidth =
                        maxLabelWidth - binding.discountLabel.width - currentTagLayoutParams.marginStart - labelSrpace
                }

                binding.subtitleText.maxWidth = maxLabelWidth

                // Returning true lets the current frame draw.
                return true
            }

        })
    }

    companion object {
        private fun onServerItemClick(data: SplashAdData, holder: GameDetailOpenServerRemindMeGameHolder, view: View) {
            // When appType equals 103 the app's link opens in a web view with an empty title; any
            // other type opens the game detail screen by name, package and id.
            if (data.getGame().appInfo.appType == 103){
                ViewJumpManager.openWebView(holder.mContext, "", data.getGame().appInfo.linkInfo.url)
            } else {
                ViewJumpManager.openGameDetail(
                    AppUtils.getContext(),
                    data.getGame().appInfo.name,
                    data.getGame().appInfo.packageName,
                    data.getGame().gameId.toLong(),
                    -1
                )
            }

            // Posted after navigation starts, whichever target was opened.
            val event = RefreshEvent()
            EventBus.getDefault().post(event)

            val eventBuilder = Analytics.getInstance().newEvent()
            val appInfo = data.getGame().appInfo

            eventBuilder.put("appName", appInfo?.name)
            eventBuilder.report(1767)
        }
    }

}
