/*
 * Binds a titled group of voucher entries into a vertical nested list. Each bind installs a new
 * adapter over data.items, which must not be null. A single spacing decoration gives each row a
 * 12dp bottom offset, and the last row gets 10dp instead.
 */
package com.ll.llgame.module.exchange.view.widget.holder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderRecycleVoucherSoftBinding
import com.ll.llgame.module.exchange.adapter.VoucherSoftDataAdapter
import utils.AppInfoUtils
import utils.DensityUtil
import voucher.VoucherSoftGroup

class RecycleVoucherSoftHolder(itemView: View) :
    BaseViewHolder<VoucherSoftGroup>(itemView) {
    val binding: HolderRecycleVoucherSoftBinding = HolderRecycleVoucherSoftBinding.bind(itemView)

    init {
        binding.recycleVoucherContent.layoutManager =
            LinearLayoutManager(AppInfoUtils.getAppContext(), RecyclerView.VERTICAL, false)
    }

    override fun setData(data: VoucherSoftGroup) {
        super.setData(data)

        binding.recycleVoucherTitle.text = data.title
        binding.recycleVoucherContent.adapter = VoucherSoftDataAdapter(data.items!!)
        // the spacing is added only once, as the holder may be bound again
        if (binding.recycleVoucherContent.itemDecorationCount == 0) {
            binding.recycleVoucherContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    // This is the index of the last item. With 5 items it is 4, so position 4 gets
                    // 10dp and positions 0 to 3 get 12dp. If the adapter is missing, this is null
                    // and every row falls back to 12dp.
                    val itemCount = parent.adapter?.itemCount?.minus(1)
                    if (itemCount != null && position == itemCount) {
                        outRect.bottom = DensityUtil.dpToPx(f, 10f)
                    } else {
                        outRect.bottom = DensityUtil.dpToPx(f, 12f)
                    }
                }
            })
        }
    }
}
