/*
 * Shows a search-results row of recently played QQ mini games as a two-column grid, or hides the
 * whole row when the list is empty. Grid layout and cell spacing are set once in init, so they
 * survive rebinding. setData hands the game list to a fresh nested adapter on each bind. That
 * adapter's item holders show each SoftItem's thumbnail and name. On tap they open the mini game
 * through ViewJumpManager and send an analytics event carrying its name, package and id.
 */
package com.ll.llgame.module.search.view.widget

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.ad.config.ViewJumpManager
import com.ll.llgame.databinding.HolderSearchQqMinGameItemBinding
import com.ll.llgame.databinding.HolderSearchRecentQqMinGameBinding
import com.ll.llgame.module.search.model.SearchRecentQQMinGameData
import app.model.SoftItem
import app.common.ScreenUtils

class HolderSearchRecentQQMinGame(itemView: View) :
    com.chad.library.adapter.base.BaseViewHolder<SearchRecentQQMinGameData>(itemView) {

    private val binding: HolderSearchRecentQqMinGameBinding = HolderSearchRecentQqMinGameBinding.bind(itemView)

    init {
        // Two columns fill left to right, so five games take three rows.
        binding.recyclerView.layoutManager = GridLayoutManager(mContext, 2)

        binding.recyclerView.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every cell gets a 10 dp top offset, first row included, converted to pixels
                    // for the screen density; side and bottom offsets stay zero.
                    outRect.top = ScreenUtils.dipToPxInt(mContext, 10f)
                }

            }
        )
    }

    override fun setData(data: SearchRecentQQMinGameData) {
        super.setData(data)
        if (data.gameList.isNotEmpty()) {
            binding.root.visibility = View.VISIBLE
            // gameList is assigned inside apply before the adapter reaches the RecyclerView, so
            // the lateinit field is set before getItemCount is first called.
            binding.recyclerView.adapter = SearchRecentQQMinGameAdapter().apply {
                gameList = data.gameList
            }
        } else {
            // GONE rather than INVISIBLE, so an empty list takes no space in the results.
            binding.root.visibility = View.GONE
        }

    }

    class SearchRecentQQMinGameAdapter : RecyclerView.Adapter<HolderSearchQQMinGameItem>() {
        /**
         * lateinit, so any read before setData assigns it throws.
         */
        lateinit var gameList: List<SoftItem>
        override fun onBindViewHolder(holder: HolderSearchQQMinGameItem, position: Int) {
            holder.bindSoft(gameList[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderSearchQQMinGameItem {
            return HolderSearchQQMinGameItem(
                LayoutInflater
                    .from(parent.context)
                    .inflate(com.ll.llgame.R.layout.holder_search_qq_min_game_item, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return gameList.size
        }
    }

    class HolderSearchQQMinGameItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: HolderSearchQqMinGameItemBinding = HolderSearchQqMinGameItemBinding.bind(itemView)

        fun bindSoft(soft: SoftItem) {
            // The listener captures the item passed here, and each rebind replaces it, so a
            // recycled view opens the game it currently shows.
            binding.root.setOnClickListener {
                val data = soft.soft.base
                ViewJumpManager.openQQMinGame(binding.root.context, data.appName, data.packageName, data.appId)
                val stat = Analytics.getInstance().newEvent()
                stat.put("appName", data.appName)
                stat.put("pkgName", data.packageName)
                // appId goes into the event as its string form.
                stat.put("gameID", data.appId.toString())
                stat.send(1219)
            }

            binding.imageView.setImage(soft.soft.base.thumbnail.url)
            binding.textView.text = soft.soft.base.appName
        }

    }
}
