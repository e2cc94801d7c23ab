/*
 * Builds view holders for the combined gift list, picking holder class and layout by view type:
 * 5003 gives GameGiftHolder, 2333 HolderGiftMore and 20001 HolderTitle. Any other type throws
 * IllegalArgumentException, so every item put in this adapter must report one of these three
 * types.
 */
package com.ll.llgame.module.gift.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.entity.ListItemBase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.module.gift.view.holder.GameGiftHolder
import com.ll.llgame.module.gift.view.holder.HolderGiftMore
import com.ll.llgame.module.main.view.widget.HolderTitle

class AllGiftAdapter : BaseQuickAdapter<ListItemBase, BaseViewHolder<*>>() {
  override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
    return when (viewType) {
      5003 -> {
        GameGiftHolder(getItemView(R.layout.holder_game_gift, parent))
      }
      2333 -> {
        HolderGiftMore(getItemView(R.layout.holder_gift_more, parent))
      }
      20001 -> {
        HolderTitle(getItemView(R.layout.holder_title_layout, parent))
      }
      else -> {
        throw IllegalArgumentException("AllGiftAdapter is not find view holder")
      }
    }
  }

  companion object
}
