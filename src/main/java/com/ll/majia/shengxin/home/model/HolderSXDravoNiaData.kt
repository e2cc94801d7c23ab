package com.ll.majia.shengxin.home.model

import app.dravonia.model.DravoNiaData
import com.chad.library.adapter.base.entity.ListItemBase

/**
 * The quick entrance row of the exchange-version home page (item type 102): its tiles.
 */
class HolderSXDravoNiaData : ListItemBase() {
    val items = ArrayList<DravoNiaData>()

    override fun getItemType(): Int = 102
}
