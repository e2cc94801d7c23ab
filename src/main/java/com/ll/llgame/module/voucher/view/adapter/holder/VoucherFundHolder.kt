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

        // The two entrances are shown or hidden by their own isShow flags, which gives four cases.
        when {
            // 两个入口都显示时只显示标题
            data.info.isShow && data.specialInfo.isShow -> {
                binding.monthlyCard.visibility = View.VISIBLE
                binding.largeCoupon.visibility = View.VISIBLE
                binding.monthlyCard.setCompactData(data.info.title, 1)
                val layoutParams = binding.monthlyCard.layoutParams as LinearLayout.LayoutParams
                // Together with the 5dp start margin on the other entrance, this leaves a 10dp gap
                // between the two.
                layoutParams.marginEnd = ScreenUtils.dipToPxInt(f, 5f)
                binding.largeCoupon.setCompactData(data.specialInfo.title, 2)
                val largeCouponLayoutParams = binding.largeCoupon.layoutParams as LinearLayout.LayoutParams
                largeCouponLayoutParams.marginStart = ScreenUtils.dipToPxInt(f, 5f)
            }
            data.info.isShow && !data.specialInfo.isShow -> {
                // The other entrance is hidden, and this one shows title, subtitle and
                // description.
                bindEntrance(binding.monthlyCard, data.info)
                binding.largeCoupon.visibility = View.GONE
            }
            !data.info.isShow && data.specialInfo.isShow -> {
                bindEntrance(binding.largeCoupon, data.specialInfo)
                binding.monthlyCard.visibility = View.GONE
            }
            else -> {
                // With neither flag set, nothing in the holder is shown.
                binding.monthlyCard.visibility = View.GONE
                binding.largeCoupon.visibility = View.GONE
            }
        }
    }

    fun bindEntrance(entrance: VoucherFundEntrance, info: ButtonInfo) {
        val title = info.title
        val subTitle = info.subTitle
        val desc = info.desc
        entrance.setData(title, subTitle, desc)
    }

    /**
     * The listeners are set once and read g only at click time, so a click does nothing while g is
     * null. The voucher page opens before the item's action runs.
     */
    init {
        binding.monthlyCard.setOnClickListener {
            mData?.let {
                ViewJumpManager.openVoucherPage(f, "月卡", it.info.url)
                it.leftAction?.run()
            }
        }
        binding.largeCoupon.setOnClickListener {
            mData?.let {
                ViewJumpManager.openVoucherPage(f, "特惠券", it.specialInfo.url)
                it.rightAction?.run()
            }
        }
    }
}
