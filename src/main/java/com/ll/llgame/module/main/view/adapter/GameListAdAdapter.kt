/*
 * Shows a fixed list of GameListItem entries with one holder per entry. Each holder is bound by
 * passing the item at its position to HolderGameListAdItem.bindData.
 */
package com.ll.llgame.module.main.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ll.llgame.databinding.HolderGameListAdItemBinding
import com.ll.llgame.module.main.view.widget.holder.HolderGameListAdItem
import app.home.model.GameListItem

class GameListAdAdapter(
    private val adList: List<GameListItem>
) : RecyclerView.Adapter<HolderGameListAdItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderGameListAdItem {
        // Inflated without a parent, so the root gets no layout params from the RecyclerView at
        // this point; only the root view is kept.
        val viewBinding = HolderGameListAdItemBinding.inflate(LayoutInflater.from(parent.context))
        return HolderGameListAdItem(viewBinding.root)
    }

    override fun getItemCount(): Int {
        // The count follows adList, which is taken once in the constructor and cannot be replaced
        // through this adapter.
        return adList.size
    }

    override fun onBindViewHolder(holder: HolderGameListAdItem, position: Int) {
        holder.bindData(adList[position])
    }
}
