/*
 * Builds view holders for the gift detail list: view type 3000 inflates the card holder and 3001
 * the title and description holder. Any other type throws IllegalArgumentException, so each item
 * added here must report 3000 or 3001.
 */
package com.ll.llgame.module.gift.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.entity.ListItemBase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.module.gift.view.holder.HolderGiftDetailCard
import com.ll.llgame.module.gift.view.holder.HolderGiftDetailTitleDesc

class GiftDetailAdapter : BaseQuickAdapter<ListItemBase, BaseViewHolder<*>>() {
  override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
    return when (viewType) {
      3000 -> {
        HolderGiftDetailCard(getItemView(R.layout.holder_gift_detail_card, parent))
      }
      3001 -> {
        HolderGiftDetailTitleDesc(getItemView(R.layout.holder_gift_detail_title_desc, parent))
      }
      else -> {
        throw IllegalArgumentException("GiftDetailAdapter can not define the holder")
      }
    }
  }

  companion object
}
