/*
 * Binds one voucher group card. A group with no vouchers hides the whole card; otherwise the card
 * shows the title, a three-column grid of vouchers and an optional validity text. The supported
 * games are added as child views, one per entry, and each one opens that game's detail screen and
 * reports its app name and package when tapped. With no games listed, the game section is hidden
 * and the validity text gets its own padding.
 */
package com.ll.llgame.module.exchange.view.widget.holder

import android.graphics.Color
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderRecycleCommonVoucherBinding
import com.ll.llgame.module.common.view.widget.CommonGameListItemView
import com.ll.llgame.module.exchange.adapter.RecycleVoucherAdapter
import utils.DensityUtil
import com.ll.llgame.module.common.model.CommonGameItemData
import statistics.StatisticsManager
import voucher.VoucherGroupData
import app.AppRouter

class RecycleCommonVoucherHolder(itemView: View) :
    BaseViewHolder<VoucherGroupData>(itemView) {
    val binding: HolderRecycleCommonVoucherBinding = HolderRecycleCommonVoucherBinding.bind(itemView)

    init {
        // The grid layout is set once here, while each bind installs a fresh adapter over the
        // current vouchers.
        binding.recycleVoucherContent.layoutManager =
            GridLayoutManager(f, 3, GridLayoutManager.VERTICAL, false)
    }

    override fun setData(data: VoucherGroupData) {
        super.setData(data)
        if (data.vouchers == null || data.vouchers!!.isEmpty()) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE

        if (!TextUtils.isEmpty(data.title)) {
            binding.recycleVoucherTitle.text = data.title
        } else {
            binding.recycleVoucherTitle.visibility = View.GONE
        }

        binding.recycleVoucherContent.adapter = RecycleVoucherAdapter(data.vouchers!!)

        if (data.validTime != null) {
            binding.recycleValidTime.text = data.validTime
            // LinkMovementMethod lets clickable spans inside the validity text respond to taps,
            // and the transparent highlight keeps a pressed link from showing a coloured
            // background.
            binding.recycleValidTime.movementMethod = LinkMovementMethod.getInstance()
            binding.recycleValidTime.highlightColor = Color.TRANSPARENT
        } else {
            binding.recycleValidTime.visibility = View.GONE
        }

        // With no games, the validity text becomes the card's last content, so its padding is set
        // to 12dp left and top, 0 right and 15dp bottom.
        if (data.softs == null || data.softs!!.isEmpty()) {
            binding.recycleValidTime.setPadding(
                DensityUtil.dpToPx(f, 12f),
                DensityUtil.dpToPx(f, 12f),
                0,
                DensityUtil.dpToPx(f, 15f)
            )
            binding.recycleSupportGame.visibility = View.GONE
            return
        }

        binding.recycleSupportGame.visibility = View.VISIBLE
        // A holder can be bound again, so game rows from the previous bind are removed first.
        // Walking from the last child down keeps the indices still to be visited valid while views
        // are removed, and only CommonGameListItemView children are dropped.
        for (i in binding.recycleSupportGame.childCount - 1 downTo 0) {
            if (binding.recycleSupportGame.getChildAt(i) is CommonGameListItemView) {
                binding.recycleSupportGame.removeViewAt(i)
            }
        }

        data.softs!!.forEach { voucherSoftData ->
            val item = CommonGameItemData().setSoftData(voucherSoftData)
            val cgv = CommonGameListItemView(mContext)
            cgv.setOnClickListener {
                AppRouter.openGameDetail(
                    f, voucherSoftData.base.appName,
                    voucherSoftData.base.pkgName,
                    voucherSoftData.id
                )
                StatisticsManager.getInstance().tracker.put(
                    "appName",
                    voucherSoftData.base.appName
                )
                    .put("pkgName", voucherSoftData.base.pkgName)
                    .report(2964)
            }
            cgv.setData(item)
            binding.recycleSupportGame.addView(cgv)
        }
    }
}
