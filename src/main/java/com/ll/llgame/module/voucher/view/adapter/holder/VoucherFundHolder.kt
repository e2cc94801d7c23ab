/*
 * Binds an ActionItem to two entrance widgets and picks the layout from which of its left and
 * right buttons are marked as shown. With both shown, each entrance gets compact, title-only data
 * and a 5dp inner margin. With one shown, that entrance gets its full title, subtitle and
 * description, and the other is hidden; with neither shown, both are hidden. Click listeners are
 * attached once in init and read mData at click time, so a recycled holder acts on its current
 * item.
 */
package com.ll.llgame.module.voucher.view.adapter.holder

import android.view.View
import android.widget.LinearLayout
import app.common.ScreenUtils
import app.ad.config.ViewJumpManager
import app.voucher.model.ActionItem
import app.model.ButtonInfo
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderVoucherFundBinding
import com.ll.llgame.module.voucher.view.widget.VoucherFundEntrance

class VoucherFundHolder(itemView: View) : BaseViewHolder<ActionItem>(itemView) {
    private val binding = HolderVoucherFundBinding.bind(itemView)
    override fun setData(data: ActionItem) {
        super.setData(data)

        when {
            // 两个入口都显示时只显示标题
            data.leftButton.isShow && data.rightButton.isShow -> {
                binding.entranceCurrentFund.visibility = View.VISIBLE
                binding.entranceInstructionsFund.visibility = View.VISIBLE
                binding.entranceCurrentFund.setCompactData(data.leftButton.title, 1)
                // The params are changed in place, adding 5dp on each side of the gap between the
                // two entrances.
                val layoutParams = binding.entranceCurrentFund.layoutParams as LinearLayout.LayoutParams
                layoutParams.marginEnd = ScreenUtils.dipToPxInt(mContext, 5f)
                binding.entranceInstructionsFund.setCompactData(data.rightButton.title, 2)
                val largeCouponLayoutParams = binding.entranceInstructionsFund.layoutParams as LinearLayout.LayoutParams
                largeCouponLayoutParams.marginStart = ScreenUtils.dipToPxInt(mContext, 5f)
            }
            data.leftButton.isShow && !data.rightButton.isShow -> {
                bindEntrance(binding.entranceCurrentFund, data.leftButton)
                binding.entranceInstructionsFund.visibility = View.GONE
            }
            !data.leftButton.isShow && data.rightButton.isShow -> {
                bindEntrance(binding.entranceInstructionsFund, data.rightButton)
                binding.entranceCurrentFund.visibility = View.GONE
            }
            else -> {
                binding.entranceCurrentFund.visibility = View.GONE
                binding.entranceInstructionsFund.visibility = View.GONE
            }
        }
    }

    /**
     * Makes the entrance visible before filling it, since an earlier bind may have hidden it.
     */
    fun bindEntrance(entrance: VoucherFundEntrance, info: ButtonInfo) {
        val title = info.title
        val subTitle = info.subTitle
        val desc = info.desc
        entrance.visibility = View.VISIBLE
        entrance.setData(title, subTitle, desc)
    }

    init {
        // Does nothing until setData has stored an item. After that it opens the left button's URL
        // and runs the optional left action.
        binding.entranceCurrentFund.setOnClickListener {
            mData?.let {
                ViewJumpManager.openWebView(itemView.context, "月卡", it.leftButton.url)
                it.leftAction?.run()
            }
        }
        binding.entranceInstructionsFund.setOnClickListener {
            mData?.let {
                ViewJumpManager.openWebView(itemView.context, "特惠券", it.rightButton.url)
                it.rightAction?.run()
            }
        }
    }
}
