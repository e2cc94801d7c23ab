/*
 * Renders one game row: icon, an action button, a discount, voucher or reservation label, the
 * name, and info, server-name and server-time lines. Both constructors inflate the binding and
 * then call setupViews, which builds shared text settings and wires the cancel-favorite click.
 * setData fills every part from a CommonGameItemData and stores gameId, which that click later
 * reads. Widths are only known after layout, so setData also registers a one-shot pre-draw
 * listener. That listener caps the name and server-name widths, shows the name and passes the
 * remaining width to TagViewBuilder for the tag row.
 */
package com.ll.llgame.module.common.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.domain.ImageOptions
import com.ll.llgame.R
import com.ll.llgame.databinding.CommonWidgetGameListItemBinding
import com.ll.llgame.view.widget.download.DownloadProgressBar
import app.common.ScreenUtils
import app.model.SoftData
import com.ll.llgame.module.common.model.CommonGameItemData
import account.validate.TagViewBuilder
import app.main.core.business.manager.favorite.FavoriteManager

/**
 * 游戏列表item，游戏信息，下载按钮，折扣信息
 */
open class CommonGameListItemView : FrameLayout {
    private lateinit var binding: CommonWidgetGameListItemBinding
    private lateinit var singleLineText: TextView
    private lateinit var textLayoutParams: LinearLayout.LayoutParams
    private lateinit var tagLayoutParams: ViewGroup.LayoutParams

    /**
     * Holds 0 until setData runs, so a cancel-favorite click before binding removes id 0.
     */
    private var gameId: Long = 0
    private lateinit var softData: SoftData

    /**
     * Optional; the click handler calls it with a safe call, so no listener is needed.
     */
    private var cancelFavoriteListener: CancelFavoriteListener? = null
    var weeklyCardListener: WeeklyCardListener? = null

    constructor(context: Context) : super(context) {
        binding = CommonWidgetGameListItemBinding
            .inflate(LayoutInflater.from(context), this, true)

        // Must come after the inflate, since setupViews reads binding.
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = CommonWidgetGameListItemBinding
            .inflate(LayoutInflater.from(context), this, true)
        setupViews()
    }

    fun setupViews() {
        singleLineText = TextView(context)
        singleLineText.setTextColor(context.resources.getColor(R.color.text_primary_1))
        // ScreenUtils returns pixels, so the unit passed is PX rather than SP; 11dp at density 3
        // gives 33px.
        singleLineText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dipToPxFloat(context, 11F))
        singleLineText.setSingleLine()
        singleLineText.setEllipsize(TextUtils.TruncateAt.END)
        textLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Tag height is fixed at 15dp, and the width follows the content.
        tagLayoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ScreenUtils.dipToPxInt(context, 15F)
            )
        binding.commonWidgetGameListItemCancelFavorite.setOnClickListener {
            // Removal is requested before the listener is told, so the listener runs after the
            // request has been made.
            FavoriteManager.Companion.getInstance().removeFavorite(gameId, 1, false)
            cancelFavoriteListener?.onCancel()
        }


        binding.commonWidgetGameListItemBtn
            .setStyle(R.drawable.vector_baseline_arrow_back_ios_16, R.color.primary)
    }

    /**
     * Returns true only when reservation info is present and its state is nonzero; state 0 counts
     * as no reservation. setData and the pre-draw listener both call it, so the label that is
     * shown and the label that is measured agree.
     */
    fun hasReservation(data: SoftData): Boolean {
        if (!data.hasReservationInfo()) {
            return false
        }
        val reservationInfo = data.reservationInfo
        if (reservationInfo.state == 0) {
            return false
        }

        return true
    }

    /**
     * 设置取消收藏的监听
     */
    fun setClickCancelFavoriteListener(cancelFavoriteListener: CancelFavoriteListener?) {
        this.cancelFavoriteListener = cancelFavoriteListener
    }


    fun setData(data: CommonGameItemData) {
        // Both fields are taken from the same SoftData, and gameId is what the cancel-favorite
        // click removes.
        softData = data.data
        gameId = data.data.id
        //游戏图标
        binding.commonWidgetGameListItemIcon
            .setImage(data.iconUrl, ImageOptions.defaultOptions())
        //游戏下载按钮，收藏列表显示取消收藏按钮
        if (data.itemType == 2) {
            // Both action buttons are hidden, so the cancel-favorite control alone fills the
            // action slot.
            binding.commonWidgetGameListItemBtn.setVisibility(View.GONE)
            binding.commonWidgetGameListItemH5Btn.setVisibility(View.GONE)

            binding.commonWidgetGameListItemCancelFavorite.setVisibility(View.VISIBLE)
        } else {
            binding.commonWidgetGameListItemCancelFavorite.setVisibility(View.GONE)
            val appInfo = data.data.base
            //H5游戏
            if (appInfo.getType() == 103) {
                // H5 rows use the caller's click listener instead of the download button.
                binding.commonWidgetGameListItemBtn.setVisibility(View.GONE)
                binding.commonWidgetGameListItemH5Btn.setVisibility(View.VISIBLE)
                binding.commonWidgetGameListItemH5Btn.setOnClickListener(data.h5ClickListener)
            } else {
                binding.commonWidgetGameListItemH5Btn.setVisibility(View.GONE)
                binding.commonWidgetGameListItemBtn.setVisibility(View.VISIBLE)
                // The download button receives the whole SoftData, not just the id.
                binding.commonWidgetGameListItemBtn.setSoftData(data.data)
            }
        }

        //折扣 & 预约
        if (hasReservation(data.data)) {
            // A reservation takes priority, so the discount label stays hidden even when a
            // discount exists.
            binding.commonWidgetGameListItemDiscount.setVisibility(View.GONE)
            binding.commonWidgetGameListItemReservationLabel.setVisibility(View.VISIBLE)
            binding.commonWidgetGameListItemReservationLabel.setReservationCount(data.data.reservationInfo.reservationCount)
        } else {
            binding.commonWidgetGameListItemReservationLabel.setVisibility(View.GONE)
            // Only a strictly fractional discount shows the label: 0.8 shows it, while 0 or 1
            // falls through to the voucher tag.
            if (data.discount > 0 && data.discount < 1) {
                binding.voucherDiscountTag.setVisibility(View.GONE)
                binding.commonWidgetGameListItemDiscount.setVisibility(View.VISIBLE)
                binding.commonWidgetGameListItemDiscount.setDiscount(data.discount)
            } else {
                binding.commonWidgetGameListItemDiscount.setVisibility(View.GONE)
                if (data.voucherTag.isNotEmpty()) {
                    binding.voucherDiscountTag.text = data.voucherTag
                    binding.voucherDiscountTag.setVisibility(View.VISIBLE)
                } else {
                    binding.voucherDiscountTag.setVisibility(View.GONE)
                }
            }
        }

        //游戏名字
        binding.commonWidgetGameListItemName.visibility = View.GONE
        // The text is set but the name stays GONE until the pre-draw listener has set its maxWidth
        // and shows it.
        binding.commonWidgetGameListItemName.text = data.gameName

        //标签
        if (!TextUtils.isEmpty(data.info)) {
            binding.commonWidgetGameListItemInfo.setVisibility(View.VISIBLE)
            binding.commonWidgetGameListItemInfo
                .text = data.info
        } else {
            // Clearing the text as well as hiding it leaves no old text on a reused row.
            binding.commonWidgetGameListItemInfo.text = ""
            binding.commonWidgetGameListItemInfo.setVisibility(View.GONE)
        }
        if (!TextUtils.isEmpty(data.serverName)) {
            binding.commonWidgetGameListItemServerName.text = data.serverName
            binding.commonWidgetGameListItemServerName.setVisibility(View.VISIBLE)
        } else {
            binding.commonWidgetGameListItemServerName.text = ""
            binding.commonWidgetGameListItemServerName.setVisibility(View.GONE)
        }
        if (!TextUtils.isEmpty(data.serverTime)) {
            binding.commonWidgetGameListItemServerTime.text = data.serverTime
            binding.commonWidgetGameListItemServerTime.setVisibility(View.VISIBLE)
        } else {
            binding.commonWidgetGameListItemServerTime.text = ""
            binding.commonWidgetGameListItemServerTime.setVisibility(View.GONE)
        }
        //tag
        binding.commonWidgetGameListItemMidLayout.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // This width is the available space for the row's middle content. For example, a
                // 1080px root at density 3 gives 1080 − 510 = 570px.
                val totalWidth: Int =
                    binding.commonWidgetGameListRoot.width - ScreenUtils.dipToPxInt(context, 170F)
                // Removed on its first call, so each setData gives one measuring pass.
                binding.commonWidgetGameListItemMidLayout.viewTreeObserver.removeOnPreDrawListener(this)
                var maxWidth = totalWidth
                // When a reservation is shown, the reservation label is measured instead of
                // the discount label.
                val reserved = hasReservation(data.data)
                // Uses the same conditions as setData, so the subtracted width belongs to
                // whichever label is visible.
                if (reserved || (data.discount > 0 && data.discount < 1)) {
                    val discountLabelView: FrameLayout =
                        if (reserved) binding.commonWidgetGameListItemReservationLabel else binding.commonWidgetGameListItemDiscount
                    val discountWidth: Int = discountLabelView.width
                    val discountStartMargin = if (reserved) (binding.commonWidgetGameListItemReservationLabel
                        .getLayoutParams() as LinearLayout.LayoutParams).marginStart else (binding.commonWidgetGameListItemDiscount
                        .getLayoutParams() as LinearLayout.LayoutParams).marginStart
                    // For example, 570 − 120 − (12 + 1) = 437px for the name.
                    maxWidth = maxWidth - discountWidth - (discountStartMargin + 1)
                } else if (data.voucherTag.isNotEmpty()) {
                    // The voucher tag's width is subtracted with no margin.
                    maxWidth -= binding.voucherDiscountTag.width
                }
                binding.commonWidgetGameListItemName.maxWidth = maxWidth
                binding.commonWidgetGameListItemName.setVisibility(View.VISIBLE)
                val categoryWidth = binding.commonWidgetGameListItemInfo.width
                // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the text's natural
                // width whatever the last layout gave.
                binding.commonWidgetGameListItemServerTime.measure(0, 0)
                val tagWidth: Int = binding.commonWidgetGameListItemServerTime.measuredWidth
                // Sums the start and end margins of the info, server-name and server-time views.
                val labelW =
                    (binding.commonWidgetGameListItemInfo.getLayoutParams() as LinearLayout.LayoutParams).marginStart +
                            (binding.commonWidgetGameListItemInfo.getLayoutParams() as LinearLayout.LayoutParams).marginEnd +
                            (binding.commonWidgetGameListItemServerName.getLayoutParams() as LinearLayout.LayoutParams).marginStart +
                            (binding.commonWidgetGameListItemServerName.getLayoutParams() as LinearLayout.LayoutParams).marginEnd +
                            (binding.commonWidgetGameListItemServerTime.getLayoutParams() as LinearLayout.LayoutParams).marginStart +
                            (binding.commonWidgetGameListItemServerTime.getLayoutParams() as LinearLayout.LayoutParams).marginEnd
                // For example, 570 − 100 − 90 − 30 = 350px becomes the server-name cap.
                val result: Int =
                    totalWidth - categoryWidth - tagWidth -
                            labelW
                binding.commonWidgetGameListItemServerName.maxWidth = result
                // The tag row receives the full totalWidth, not the reduced widths computed above.
                TagViewBuilder.instance.fillTags(binding.commonWidgetGameListItemTagLayout, data.data, data.tags, totalWidth, 0)
                // Returning true lets the current frame draw.
                return true
            }
        })
    }

    /**
     * 设置下载点击时上报回调
     */
    fun setDownloadClickCallback(callback: DownloadProgressBar.DownloadClickCallback?) {
        // A null callback is ignored, so any previously set callback stays in place.
        if (callback != null) {
            binding.commonWidgetGameListItemBtn.setMDownloadClickCallback(callback)
        }
    }

    /**
     * Called after removeFavorite has been requested for the row's gameId.
     */
    interface CancelFavoriteListener {
        fun onCancel()
    }

    interface WeeklyCardListener {

    }
}
