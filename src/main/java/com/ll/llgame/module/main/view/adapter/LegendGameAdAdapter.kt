/*
 * Shows a fixed list of GameListItem entries in HolderLegendGameItem rows, inflated without a
 * parent view and bound one item per position.
 */
package com.ll.llgame.module.main.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ll.llgame.databinding.HolderLegendGameItemBinding
import com.ll.llgame.module.main.view.widget.holder.HolderLegendGameItem
import app.home.model.GameListItem

class LegendGameAdAdapter(
    private val adList: List<GameListItem>
) : RecyclerView.Adapter<HolderLegendGameItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderLegendGameItem {
        val viewBinding = HolderLegendGameItemBinding.inflate(LayoutInflater.from(parent.context))
        return HolderLegendGameItem(viewBinding.root)
    }

    override fun getItemCount(): Int {
        return adList.size
    }

    override fun onBindViewHolder(holder: HolderLegendGameItem, position: Int) {
        // bindData gets the position shifted by two: the first entry receives 2, the second 3, and
        // so on.
        holder.bindData(adList[position], position + 2)
    }
}
