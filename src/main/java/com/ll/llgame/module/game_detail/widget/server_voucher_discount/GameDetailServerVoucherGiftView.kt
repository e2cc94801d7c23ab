/*
 * Builds a horizontal row of tappable tiles for a game detail page: an open-server tile that
 * stretches to fill the free width, a discount-plan or voucher tile chosen by the app channel, and
 * a gift tile. setSoftData appends the first two tiles and setSoftDataEx appends the gift tile, so
 * the tiles appear in the order the setters are called, and each call adds new tiles without
 * removing old ones. Tile clicks either post EventBus events or open pages through
 * ViewJumpManager, then send an analytics event built by buildTrackBuilder. That builder reads
 * softData with !!, so setSoftData must run before any tile can be clicked.
 */
package com.ll.llgame.module.game_detail.widget.server_voucher_discount

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ll.llgame.R
import app.channel.AppConfig
import app.client.core.ui.helper.soft.DownloadDaysCounter
import app.gamedetail.ui.DetailHost
import app.gamedetail.ui.DetailItemView
import com.ll.llgame.module.common.event.ShowNormalOpenServerEvent
import com.ll.llgame.module.common.event.ShowOpenServerRemindMeEvent
import com.ll.llgame.module.common.event.ShowSpecialOpenServerEvent
import app.ad.config.ViewJumpManager
import app.util.TimeFormatter
import lib.app.game.util.SpanUtil
import app.model.ChannelType
import app.model.SoftData
import app.model.SoftDataEx
import app.analytics.Analytics
import app.common.ScreenUtils
import org.greenrobot.eventbus.EventBus

/**
 *  开服、代金券、优惠计划、礼包
 */
class GameDetailServerVoucherGiftView constructor(context: Context) :
        LinearLayout(context), DetailItemView {

    /**
     * Needed only by the discount-plan click, which calls host!!, so setHost must run before that
     * tile is tapped.
     */
    private var host: DetailHost? = null
    private var softData: SoftData? = null
    private var softDataEx: SoftDataEx? = null

    init {
        orientation = HORIZONTAL
    }

    override fun setHost(iHost: DetailHost?) {
        this.host = iHost
    }

    /**
     * Appends the open-server tile and then the discount/voucher tile; calling it again adds a
     * second set.
     */
    override fun setSoftData(softData: SoftData) {
        softData ?: return
        this.softData = softData

        addServiceInfoView()
        addDiscountView()
    }

    /**
     * Stores the extra data even when it is null; a null value still appends a gift tile, shown in
     * its disabled grey form.
     */
    override fun setSoftDataEx(softDataEx: SoftDataEx?) {
        this.softDataEx = softDataEx
        addGiftView()
    }

    override fun getView(): View {
        return this
    }

    /**
     * Full width and content height; 15dp margins on the bottom, left and right, none on top.
     */
    override fun getViewLayoutParams(): ViewGroup.LayoutParams {
        val result = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        result.topMargin = ScreenUtils.dipToPxInt(context, 0f).toInt()
        result.bottomMargin = ScreenUtils.dipToPxInt(context, 15f).toInt()
        result.leftMargin = ScreenUtils.dipToPxInt(context, 15f).toInt()
        result.rightMargin = ScreenUtils.dipToPxInt(context, 15f).toInt()
        return result
    }

    private fun addServiceInfoView() {
        val item: View
        // Three cases, checked in this order: type 1 first, then no open-server info at all, then
        // every other case. The type check runs before hasOpenServiceInfo.
        val info = softData!!.openServiceInfo
        if (info.type == 1) {
            val titleText: SpannableString
            val subTitleText: SpannableString
            val onClickListener: View.OnClickListener?
            if (info.timeType == 1) {
                // openTime is multiplied by 1000 before formatting, so a value of 60 reaches the
                // formatter as 60000.
                val time = formatTime(info.openTime * 1000L, true)
                titleText = SpanUtil.getBoldString(time)
                // This listener and the one in the else branch post the same
                // ShowSpecialOpenServerEvent carrying dynamicInfo and log event 1750. The two
                // branches differ only in the title and subtitle text.
                onClickListener = OnClickListener {
                    EventBus.getDefault().post(ShowSpecialOpenServerEvent().apply {
                        serverInfo = info.dynamicInfo
                        appId = softData!!.appId
                    })

                    buildTrackBuilder().send(1750)
                }
                subTitleText = SpannableString(info.serverName)
            } else {
                titleText = SpanUtil.getBoldString("动态开服")
                subTitleText = SpannableString(info.dynamicInfo)
                onClickListener = OnClickListener {
                    EventBus.getDefault().post(ShowSpecialOpenServerEvent().apply {
                        serverInfo = info.dynamicInfo
                        appId = softData!!.appId
                    })

                    buildTrackBuilder().send(1750)
                }
            }


            val drawable = resources.getDrawable(R.drawable.icon_detail_ele_green)
            item = createSubtitleItemView(titleText, subTitleText, true, onClickListener, drawable)
        } else if (!softData!!.hasOpenServiceInfo()) {
            val subTitleText = SpannableString("开服通知我")
            val colorId = context.resources.getColor(R.color.colorPrimary)
            subTitleText.setSpan(ForegroundColorSpan(colorId),
                    0, subTitleText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            item = createSubtitleItemView(SpanUtil.getBoldString("未获取到开服信息"), subTitleText, true,
                    OnClickListener {
                        EventBus.getDefault().post(ShowOpenServerRemindMeEvent().apply {
                            appId = softData!!.appId
                        })

                        // Logged as 1749, which separates this case from the 1750 used by the
                        // open-server taps.
                        buildTrackBuilder().send(1749)
                    }, null)
        } else {
            // The exact time format is used only when timeType is 1; any other value falls back to
            // formatMonthDay.
            val enable = info.timeType == 1
            val time = formatTime(info.openTime * 1000L, enable)
            val titleText = SpanUtil.getBoldString(time)
            val subTitleText = SpannableString(info.serverName)
            val drawable = resources.getDrawable(R.drawable.icon_detail_ele_green)
            item = createSubtitleItemView(titleText, subTitleText, true, OnClickListener {
                EventBus.getDefault().post(ShowNormalOpenServerEvent().apply {
                    appId = softData!!.appId
                })

                buildTrackBuilder().send(1750)
            }, drawable)
        }
        // A width of 0 with weight 1 makes this tile take whatever width the fixed 56dp tiles
        // leave free; the height is then forced to 64dp.
        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.weight = 1f
        params.height = ScreenUtils.dipToPxInt(context, 64f).toInt()
        addView(item, params)
    }

    private fun addDiscountView() {
        var existVouchers = false
        val channelType = AppConfig.appProduct
        val view: View?
        if (softData != null) {
            // existVouchers becomes true only when base has a package file whose URL is non-empty.
            if (softData!!.base != null && softData!!.base.hasPackageFile()) {
                existVouchers = !TextUtils.isEmpty(softData!!.base.packageFile.url)
            }
        }

        // Needs all three conditions: existVouchers, a discount is present, and the discount state
        // is not 2. If any one fails, the tile is grey and tapping it does not navigate.
        val showNumber = existVouchers && softData!!.hasDiscount() && softData!!.discount.state != 2
        // Only the two listed channels get a tile; any other channel sets view to null and adds
        // nothing.
        if (channelType == ChannelType.PI_XXAppStore) {
            // This listener is attached even when showNumber is false, so the tap is always logged
            // as 1757. It uses a plain builder without the type field, unlike buildTrackBuilder.
            val onClickListener = OnClickListener {
                val builder = Analytics.getInstance().newBuilder()
                builder.put("appName", softData!!.base.appName)
                builder.put("pkgName", softData!!.base.packageName)
                builder.send(1757)
                if (showNumber) {
                    ViewJumpManager.openDiscountPlan(host!!.getActivity(), softData)
                }
            }

            val drawable = if (showNumber) {
                resources.getDrawable(R.drawable.icon_detail_ele_red)
            } else {
                resources.getDrawable(R.drawable.icon_detail_ele_grey)
            }
            view = createItemView("优惠计划", showNumber, onClickListener, drawable)
        } else if (channelType == ChannelType.PI_LiuLiu_APP) {
            // The voucher tile is clickable and red only when voucher info exists and voucherCount
            // is above 0. Missing info or a count of 0 gives a grey tile with no listener.
            if (softData!!.hasVoucherInfo()) {
                val vouchersInfo = softData!!.voucherInfo
                if (vouchersInfo.voucherCount > 0) {
                    val onClickListener = OnClickListener {
                        ViewJumpManager.openGameVoucher(softData!!.id,
                                softData)

                        val builder = buildTrackBuilder()
                        builder.put("status", "可领")
                        builder.send(1752)
                    }
                    val drawable = resources.getDrawable(R.drawable.icon_detail_ele_red)
                    view = createItemView("代金券", true, onClickListener, drawable)
                } else {
                    val drawable = resources.getDrawable(R.drawable.icon_detail_ele_grey)
                    view = createItemView("代金券", false, null, drawable)
                }
            } else {
                val drawable = resources.getDrawable(R.drawable.icon_detail_ele_grey)
                view = createItemView("代金券", false, null, drawable)
            }
        } else {
            view = null
        }
        // Same 64dp by 56dp size and 8dp left gap as the gift tile, so the trailing tiles line up.
        if (null != view) {
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.height = ScreenUtils.dipToPxInt(context, 64f).toInt()
            params.width = ScreenUtils.dipToPxInt(context, 56f).toInt()
            params.leftMargin = ScreenUtils.dipToPxInt(context, 8f).toInt()
            addView(view, params)
        }
    }

    fun addGiftView() {
        var existGift = false
        // A null softDataEx or gift info makes the url check see null, which TextUtils.isEmpty
        // treats as empty, so no gift is shown.
        val url = softDataEx?.gameGiftInfo

        if (!TextUtils.isEmpty(url?.gameGiftUrl)) {
            existGift = true
        }
        val item: View
        if (existGift) {
            // existGift was true when the tile was built, so softDataEx was non-null then; the !!
            // reads below rely on it not being cleared before the tap.
            val onClickListener = OnClickListener {
                val h5Game = softData?.base
                // 106代表H5游戏
                if (h5Game != null && h5Game.type == 106) {
                    val giftUrl = softDataEx!!.gameGiftInfo.gameGiftUrl
                    val id = 4
                    // String.replace swaps every "%s" for the literal 4, so "gift?id=%s" becomes
                    // "gift?id=4".
                    val giftPageUrl = giftUrl.replace("%s", id.toString())
                    // Falls back to an empty app name when base or appName is missing; the package
                    // URL is passed as possibly null.
                    ViewJumpManager.instance.openH5GameProduct(
                            context, giftPageUrl, 1001,
                            softData?.base?.appName ?: "", softData?.base?.packageFile?.url)
                } else {
                    val giftNumber = DownloadDaysCounter(softData).getDays()
                    // Every "%s" is replaced with the game's download days (DownloadDaysCounter), for example 3
                    // gives "...?n=3".
                    val giftPageUrl = softDataEx!!.gameGiftInfo.gameGiftUrl.replace("%s", giftNumber.toString())
                    ViewJumpManager.openWebView(context, "", giftPageUrl, false, "", false,
                            1001, "")
                }
                // Both the H5 and regular branches log event 1708 with status "可领" after
                // navigating.
                val builder = buildTrackBuilder()
                builder.put("status", "可领")
                builder.send(1708)
            }
            val drawable = resources.getDrawable(R.drawable.icon_detail_ele_gift_red)
            item = createItemView("礼包", true, onClickListener, drawable)
        } else {
            // A gift tile is always added, greyed out with no listener when no gift URL exists.
            val drawable = resources.getDrawable(R.drawable.icon_detail_ele_gift_grey)
            item = createItemView("礼包", false, null, drawable)
        }
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.height = ScreenUtils.dipToPxInt(context, 64f).toInt()
        params.width = ScreenUtils.dipToPxInt(context, 56f).toInt()
        params.leftMargin = ScreenUtils.dipToPxInt(context, 8f).toInt()
        addView(item, params)
    }

    /**
     * Adds app name and package name, both read through !!, so it needs softData with a base. The
     * type field is picked from base.type, with 106 as the only value that gives the H5 label.
     */
    private fun buildTrackBuilder(): Analytics.EventBuilder {
        val builder = Analytics.getInstance().newBuilder()
        builder.put("appName", softData!!.base.appName)
        builder.put("pkgName", softData!!.base.packageName)
        if (softData?.base?.type == 106) {
            builder.put("type", "H5游戏")
        } else {
            builder.put("type", "常规游戏")
        }
        return builder
    }

    /**
     * Inflates with a null parent, so the layout's root params are dropped and the caller's
     * addView params decide the size.
     */
    private fun createSubtitleItemView(title: CharSequence, subTitle: CharSequence, enableSubtitle: Boolean,
                                       onClickListener: View.OnClickListener?, drawable: Drawable?): View {
        val layoutView = LayoutInflater.from(context).inflate(R.layout.layout_item_detail_top_ele,
                                                              null,
                                                              false)
        val tvTitle = layoutView.findViewById<TextView>(R.id.title_tv)
        val tvSubTitle = layoutView.findViewById<TextView>(R.id.subtitle_tv)
        val ivIcon = layoutView.findViewById<ImageView>(R.id.icon_iv)

        tvTitle.text = title
        tvSubTitle.text = subTitle

        if (enableSubtitle) {
            tvTitle.setTextColor(resources.getColor(R.color.color_white))
            tvSubTitle.setTextColor(resources.getColor(R.color.color_high_light))
        } else {
            tvTitle.setTextColor(resources.getColor(R.color.color_white))
            tvSubTitle.setTextColor(resources.getColor(R.color.color_high_light))
        }

        // The tile gets a click listener only when one is passed, which leaves listener-less tiles
        // not clickable.
        onClickListener?.let {
            layoutView.setOnClickListener(onClickListener)
        }

        // 加载图标
        drawable?.let {
            ivIcon.visibility = View.VISIBLE
            ivIcon.setImageDrawable(drawable)
        } ?: let {
            ivIcon.visibility = View.GONE
        }

        return layoutView
    }

    /**
     * enable only switches the title between the highlight and disabled colors; clickability comes
     * from whether a listener is passed.
     */
    private fun createItemView(title: CharSequence, enable: Boolean, onClickListener: View.OnClickListener?,
                               drawable: Drawable?): View {
        val item = LayoutInflater.from(context).inflate(R.layout.layout_item_detail_top_normal,
                null, false)
        val tvTitle = item.findViewById<TextView>(R.id.title_tv_normal)
        val ivIcon = item.findViewById<ImageView>(R.id.icon_iv_normal)

        tvTitle.text = title
        if (enable) {
            tvTitle.setTextColor(resources.getColor(R.color.color_high_light))
        } else {
            tvTitle.setTextColor(resources.getColor(R.color.text_disable))
        }

        onClickListener?.let { item.setOnClickListener(it) }
        // 加载图标
        drawable?.let {
            ivIcon.visibility = View.VISIBLE
            ivIcon.setImageDrawable(drawable)
        } ?: let {
            ivIcon.visibility = View.GONE
        }
        return item
    }

    /**
     * true gives month, day and time through formatMonthDayTime; false gives only month and day
     * through formatMonthDay.
     */
    private fun formatTime(time: Long, showExactTime: Boolean): String {
        return if (showExactTime) {
            TimeFormatter.formatMonthDayTime(time)
        } else {
            TimeFormatter.formatMonthDay(time)
        }
    }
}
