/*
 * Binds one row of a sale-record list. setData fills the order time, game name, server, price and
 * optional remark, then hands off to bindByStatus. bindByStatus chooses a per-status binder from
 * the item's status code. Each binder sets the state text and colours, toggles the cancel and
 * change-price buttons and ends by calling loadIcon. saleStatus is the state they share:
 * bindByStatus writes it before any binder runs, and loadIcon reads it to pick the grey or the
 * normal image view. Because the holder is reused across rows, every path sets visibilities
 * explicitly so nothing from a previous row survives.
 */
package com.ll.llgame.module.exchange.view.widget.holder

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.util.DensityUtil
import app.base.util.StringFormatUtils
import app.game.badge.DiscountUtils
import app.game.main.module.exchange.model.SaleRecordItemData
import app.game.main.util.PriceUtils
import app.game.main.util.TimeUtils
import app.image.load.res.DefaultDrawables
import app.model.SaleItem
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderSaleRecordItemBinding

class HolderSaleRecordItem(itemView: View) : BaseViewHolder<SaleRecordItemData>(itemView) {
    val binding: HolderSaleRecordItemBinding = HolderSaleRecordItemBinding.bind(itemView)

    // 记录当前在售状态（用于决定是否显示灰色图标）
    var saleStatus: Int = 0

    override fun setData(data: SaleRecordItemData) {
        super.setData(data)

        // When saleItem is null nothing below runs, so the views keep whatever the previous row
        // bound.
        data.saleItem?.let { saleItem ->
            // 订单时间
            binding.recordItemOrderTime.text = TimeUtils.formatTime(saleItem.timestamp * 1000)
            // 游戏名称
            binding.recordItemGameName.text = saleItem.item.softData.base.name
            // 昵称
            binding.recordItemNickName.text = StringFormatUtils.format("区服：%s", saleItem.item.serverName)
            // 价格
            binding.recordItemPrice.setRMBSymbolSize(DensityUtil.spToPx(mContext.resources, 12F).toInt())
            binding.recordItemPrice.setTextColor(getColor(2131034335))
            // The price is formatted to two decimals by PriceUtils and then inserted into a string
            // resource template.
            binding.recordItemPrice.text = mContext.getString(2131624573, PriceUtils.formatPrice(saleItem.item.price, 2))
            // 备注
            if (!TextUtils.isEmpty(saleItem.item.remark)) {
                bindRemark(saleItem)
            } else {
                // This hide is required because a reused holder may still show a remark bound for
                // an earlier row.
                binding.recordItemTvRemark.visibility = View.GONE
            }
            // The normal icon is reset to the placeholder before bindByStatus runs, so a stale
            // image is not shown while loadIcon fetches the new one.
            binding.recordItemIcon.setImageDrawable(DefaultDrawables.placeholder())
            bindByStatus(saleItem)
            // The counter-offer row appears only when the flag is set and the count is positive; a
            // zero count hides it even if the flag is true.
            if(saleItem.item.isCounterOffer && saleItem.item.counterOfferData.count>0){
                setCounterOfferVisibility(View.VISIBLE)
                // Counts above 99 are capped for display, e.g. 150 shows "99+" while 5 shows "5".
                val contentText = if(saleItem.item.counterOfferData.count>99){ "99+" } else { saleItem.item.counterOfferData.count.toString() }
                binding.recordItemCounterOfferText.text = StringFormatUtils.formatText(mContext.getString(2131624093, contentText))
                // Click ids are registered for both the text and the arrow view, so either one
                // reports a tap.
                addOnClickListener(binding.recordItemCounterOfferText.id)
                addOnClickListener(R.id.record_item_counter_offer_next)
            }else{
                setCounterOfferVisibility(View.GONE)
            }
        }
    }

    /* 在售状态 开始 */
    fun bindStateOne(item: SaleItem) {
        binding.recordItemOrderState.text = getString(2131624697)
        binding.recordItemOrderState.setTextColor(getColor(2131034335))
        binding.recordItemPrice.setTextColor(getColor(2131034335))
        binding.recordItemGameName.setTextColor(getColor(2131034235))
        setButtonsVisibility(View.GONE)
        loadIcon(item.item.softData.base.thumbnail.url)
    }

    /**
     * Statuses 2 and 3 are bound identically apart from the state string, and they are the only
     * statuses that show the buttons and register cancel and change-price clicks.
     */
    fun bindStateTwo(item: SaleItem) {
        binding.recordItemOrderState.text = getString(2131624701)
        setButtonsVisibility(View.VISIBLE)
        binding.recordItemOrderState.setTextColor(getColor(2131034336))
        binding.recordItemPrice.setTextColor(getColor(2131034335))
        binding.recordItemGameName.setTextColor(getColor(2131034235))
        loadIcon(item.item.softData.base.thumbnail.url)
        addOnClickListener(binding.recordItemBtnCancel.id)
        addOnClickListener(binding.recordItemBtnChangePrice.id)
    }

    fun bindStateThree(item: SaleItem) {
        binding.recordItemOrderState.text = getString(2131624702)
        setButtonsVisibility(View.VISIBLE)
        binding.recordItemOrderState.setTextColor(getColor(2131034336))
        binding.recordItemPrice.setTextColor(getColor(2131034335))
        binding.recordItemGameName.setTextColor(getColor(2131034235))
        loadIcon(item.item.softData.base.thumbnail.url)
        addOnClickListener(binding.recordItemBtnCancel.id)
        addOnClickListener(binding.recordItemBtnChangePrice.id)
    }

    /**
     * Statuses 4, 5, 6 and 9 share this second colour set; loadIcon additionally greys the icon
     * for 4 to 6 but not for 9.
     */
    fun bindStateFour(item: SaleItem) {
        binding.recordItemOrderState.text = getString(2131624698)
        binding.recordItemOrderState.setTextColor(getColor(2131034237))
        binding.recordItemPrice.setTextColor(getColor(2131034237))
        binding.recordItemGameName.setTextColor(getColor(2131034236))
        setButtonsVisibility(View.GONE)
        loadIcon(item.item.softData.base.thumbnail.url)
    }

    fun bindStateFive(item: SaleItem) {
        binding.recordItemOrderState.text = getString(2131624700)
        binding.recordItemOrderState.setTextColor(getColor(2131034237))
        binding.recordItemPrice.setTextColor(getColor(2131034237))
        binding.recordItemGameName.setTextColor(getColor(2131034236))
        setButtonsVisibility(View.GONE)
        loadIcon(item.item.softData.base.thumbnail.url)
    }

    fun bindStateSix(item: SaleItem) {
        binding.recordItemOrderState.text = getString(2131624696)
        binding.recordItemOrderState.setTextColor(getColor(2131034237))
        binding.recordItemPrice.setTextColor(getColor(2131034237))
        binding.recordItemGameName.setTextColor(getColor(2131034236))
        setButtonsVisibility(View.GONE)
        loadIcon(item.item.softData.base.thumbnail.url)
    }

    /**
     * Status 7 uses the same price and name colours as statuses 2 and 3 but keeps the buttons
     * hidden.
     */
    fun bindStateSeven(item: SaleItem) {
        binding.recordItemOrderState.text = getString(2131624714)
        binding.recordItemOrderState.setTextColor(getColor(2131034336))
        binding.recordItemPrice.setTextColor(getColor(2131034335))
        binding.recordItemGameName.setTextColor(getColor(2131034235))
        setButtonsVisibility(View.GONE)
        loadIcon(item.item.softData.base.thumbnail.url)
    }

    fun bindStateEight(item: SaleItem) {
        binding.recordItemOrderState.text = getString(2131624712)
        binding.recordItemOrderState.setTextColor(getColor(2131034335))
        binding.recordItemPrice.setTextColor(getColor(2131034335))
        binding.recordItemGameName.setTextColor(getColor(2131034235))
        setButtonsVisibility(View.GONE)
        loadIcon(item.item.softData.base.thumbnail.url)
    }

    fun bindStateNine(item: SaleItem) {
        binding.recordItemOrderState.text = getString(2131624711)
        binding.recordItemOrderState.setTextColor(getColor(2131034237))
        binding.recordItemPrice.setTextColor(getColor(2131034237))
        binding.recordItemGameName.setTextColor(getColor(2131034236))
        setButtonsVisibility(View.GONE)
        loadIcon(item.item.softData.base.thumbnail.url)
    }

    // 默认
    fun bindStateDefault(item: SaleItem) {
        binding.recordItemOrderState.text = getString(2131624699)
        // Unknown statuses hide the state text and the buttons, and use the normal name colour.
        binding.recordItemOrderState.visibility = View.GONE
        binding.recordItemGameName.setTextColor(getColor(2131034235))
        // The price colour is not touched here, so for unknown statuses it stays as setData set
        // it.
        setButtonsVisibility(View.GONE)
        loadIcon(item.item.softData.base.thumbnail.url)
    }

    // 是否显示“cancel”和“changePrice”按钮
    fun setButtonsVisibility(visibility: Int) {
        // The container and both buttons are switched together, so a shown layout never holds
        // hidden buttons or the reverse.
        binding.recordItemBtnLayout.visibility = visibility
        binding.recordItemBtnCancel.visibility = visibility
        binding.recordItemBtnChangePrice.visibility = visibility
    }

    /* 在售状态 结束 */


    fun setCounterOfferVisibility(visibility: Int) {
        // The text, the arrow and the divider always toggle as one group.
        binding.recordItemCounterOfferText.visibility = visibility
        binding.recordItemCounterOfferNext.visibility = visibility
        binding.recordItemDivider.visibility = visibility
    }

    // 根据类型来决定绑定哪种数据
    fun bindByStatus(item: SaleItem) {
        // This must be assigned before the when, because every binder ends in loadIcon, which
        // reads saleStatus to choose the icon view.
        saleStatus = item.status
        // The reset is needed because bindStateDefault hides the state text; without it a reused
        // holder would keep that text hidden for known statuses.
        binding.recordItemOrderState.visibility = View.VISIBLE
        when (item.status) {
            1 -> {
                bindStateOne(item)
            }
            2 -> {
                bindStateTwo(item)
            }
            3 -> {
                bindStateThree(item)
            }
            4 -> {
                bindStateFour(item)
            }
            5 -> {
                bindStateFive(item)
            }
            6 -> {
                bindStateSix(item)
            }
            7 -> {
                bindStateSeven(item)
            }
            8 -> {
                bindStateEight(item)
            }
            9 -> {
                bindStateNine(item)
            }
            else -> {
                bindStateDefault(item)
            }
        }
    }

    fun loadIcon(url: String) {
        // Only statuses 4, 5 and 6 take the grey path; every other value, including unknown ones,
        // loads the normal icon.
        if (saleStatus == 4 || saleStatus == 5 || saleStatus == 6) {
            // 状态为4、5、6时绑定灰色资源
            binding.recordItemGrayIcon.loadImage(url, DefaultDrawables.placeholder())
            // The three colour rows are identical, so red, green and blue each receive the same
            // weighted mix and come out equal, which renders the image grey. The last row passes
            // alpha through unchanged.
            val cm = ColorMatrix(floatArrayOf(0.213f, 0.715f, 0.072f, 0.2f, 0f, 0.213f, 0.715f, 0.072f, 0.2f, 0f, 0.213f, 0.715f, 0.072f, 0.2f, 0f, 0f, 0f, 0f, 1f, 0f))
            val filter = ColorMatrixColorFilter(cm)
            binding.recordItemGrayIcon.colorFilter = filter
            // Exactly one of the two icon views is visible after either branch, so switching a
            // reused row between grey and normal statuses never shows both.
            binding.recordItemIcon.visibility = View.GONE
            binding.recordItemGrayIcon.visibility = View.VISIBLE
            // The discount overlay is applied to whichever view is visible. Its data comes from
            // mData rather than from this method's argument.
            DiscountUtils.setDiscountForeground(mData.saleItem.item.softData, binding.recordItemGrayIcon)
        } else {
            // 非灰色则绑定原图
            binding.recordItemIcon.loadImage(url, DefaultDrawables.placeholder())
            binding.recordItemIcon.visibility = View.VISIBLE
            binding.recordItemGrayIcon.visibility = View.GONE
            DiscountUtils.setDiscountForeground(mData.saleItem.item.softData, binding.recordItemIcon)
        }
    }

    fun bindRemark(item: SaleItem) {
        // The layout params object is edited in place. Each branch anchors the remark to one side
        // and unsets the other, so a recycled view never keeps both constraints.
        val layoutParamsIn = binding.recordItemTvRemark.layoutParams as ConstraintLayout.LayoutParams
        // 根据状态调整备注的位置、颜色和字号
        when (item.status) {
            // For example, status 7 places the remark from the start of the player info layout at
            // 12sp, while status 2 falls to else and ends it at the button layout at 14sp.
            7, 9 -> {
                layoutParamsIn.startToStart = R.id.record_item_player_info_layout
                layoutParamsIn.endToEnd = ConstraintLayout.LayoutParams.UNSET
                binding.recordItemTvRemark.setTextColor(getColor(2131034335))
                binding.recordItemTvRemark.textSize = 12f
            }
            8 -> {
                layoutParamsIn.startToStart = R.id.record_item_player_info_layout
                layoutParamsIn.endToEnd = ConstraintLayout.LayoutParams.UNSET
                // Status 8 differs from 7 and 9 only in the text colour resource.
                binding.recordItemTvRemark.setTextColor(getColor(2131034236))
                binding.recordItemTvRemark.textSize = 12f
            }
            else -> {
                binding.recordItemTvRemark.setTextColor(getColor(2131034335))
                binding.recordItemTvRemark.textSize = 14f
                layoutParamsIn.endToEnd = R.id.record_item_btn_layout
                layoutParamsIn.startToStart = ConstraintLayout.LayoutParams.UNSET
            }
        }
        // Visibility is set here because setData's else branch may have hidden this view for a
        // previous row.
        binding.recordItemTvRemark.visibility = View.VISIBLE
        binding.recordItemTvRemark.text = item.item.remark
    }
}
