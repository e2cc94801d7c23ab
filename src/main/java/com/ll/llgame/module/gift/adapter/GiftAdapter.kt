/*
 * Builds view holders for the gift list by view type: 5001 uses MyGiftGotHolder, 5002
 * MyGiftOutOfDateHolder, and 5003 the same GameGiftHolder and layout as AllGiftAdapter. Any other
 * type throws IllegalArgumentException, so items must report one of these three types.
 */
package com.ll.llgame.module.gift.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.entity.ListItemBase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.module.gift.view.holder.GameGiftHolder
import com.ll.llgame.module.gift.view.holder.MyGiftGotHolder
import com.ll.llgame.module.gift.view.holder.MyGiftOutOfDateHolder

class GiftAdapter : BaseQuickAdapter<ListItemBase, BaseViewHolder<*>>() {

  override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
    return when (viewType) {
      5001 -> {
        MyGiftGotHolder(getItemView(R.layout.holder_my_gift_has_got, parent))
      }
      5002 -> {
        MyGiftOutOfDateHolder(getItemView(R.layout.holder_my_gift_out_of_date, parent))
      }
      5003 ->{
        GameGiftHolder(getItemView(R.layout.holder_game_gift, parent))
      }
      else -> {
        throw IllegalArgumentException("viewType is not defined")
      }
    }
  }
}
