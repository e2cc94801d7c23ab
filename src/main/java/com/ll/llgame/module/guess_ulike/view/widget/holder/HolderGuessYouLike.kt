/*
 * Shows one guess-you-like section as a titled horizontal row of games. The init block works out
 * the gap left when four 75dp cards sit inside the 15dp and 12dp side insets, and adds that gap
 * before every card except the first. setData then applies the section's margins and title and
 * installs a fresh horizontal list. Its nested adapter binds each GuessYouLikeItemData to a
 * HolderGuessULikeItemView.
 */
package com.ll.llgame.module.guess_ulike.view.widget.holder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AppUtils
import app.common.ScreenUtils
import guess.like.model.GuessYouLikeItemData
import guess.like.model.GuessYouLikeSection
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderGuessGameListItemBinding
import com.ll.llgame.module.main.view.widget.HolderGuessULikeItemView

class HolderGuessYouLike(itemView: View) : BaseViewHolder<GuessYouLikeSection>(itemView) {
  private val binding = HolderGuessGameListItemBinding.bind(itemView)
  /**
   * Horizontal gap in pixels between neighbouring cards, fixed once per holder in init.
   */
  private var itemSpacing = 0f

  init {
    // 计算间距
    itemSpacing = ScreenUtils.getScreenWidth().toFloat()
    // Screen width minus both side insets and four card widths, shared over the three gaps; e.g. a
    // 1080px screen at 3px per dp gives (1080 - 90 - 72 - 900) / 3 = 6px.
    itemSpacing -= 2 * ScreenUtils.dipToPxFloat(mContext, 15f)
    itemSpacing -= 2 * ScreenUtils.dipToPxFloat(mContext, 12f)
    itemSpacing -= 4 * ScreenUtils.dipToPxFloat(mContext, 75f)
    itemSpacing /= 3

    // On screens too narrow for four cards the gap would be negative, so it is clamped to zero.
    if (itemSpacing < 0) {
      itemSpacing = 0f
    }
    binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
      override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
      ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only items after the first get a left offset, so the row starts flush and the gap sits
        // between cards.
        if (parent.getChildLayoutPosition(view) != 0) {
          outRect.left = itemSpacing.toInt()
        }
      }
    })
  }

  override fun setData(data: GuessYouLikeSection) {
    super.setData(data)
    val itemParams =
      binding.contentLayout.layoutParams as RecyclerView.LayoutParams
    // The section's paddingStart and paddingEnd become the top and bottom margins of the whole
    // row.
    itemParams.topMargin = data.paddingStart
    itemParams.bottomMargin = data.paddingEnd

    binding.titleView.setData(data.payloadInfo)

    val recyclerView = binding.recyclerView
    // Every bind replaces the layout manager and adapter, so a recycled holder shows only the
    // current section's games.
    recyclerView.layoutManager =
      LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
    val adapter = GuessULikeAdapter(data.items)
    recyclerView.adapter = adapter
  }

  class GuessULikeAdapter(
    gameList: ArrayList<GuessYouLikeItemData>
  ) : RecyclerView.Adapter<HolderGuessULikeItemView>() {
    var softGameList: ArrayList<GuessYouLikeItemData> = gameList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderGuessULikeItemView {
      val view: View = LayoutInflater.from(AppUtils.getContext())
        .inflate(R.layout.holder_guess_u_like_item, parent, false)
      return HolderGuessULikeItemView(view)
    }

    override fun onBindViewHolder(holder: HolderGuessULikeItemView, position: Int) {
      val itemData = softGameList[position]
      holder.bindData(itemData)
    }

    override fun getItemCount(): Int {
      return softGameList.size
    }

  }
}
