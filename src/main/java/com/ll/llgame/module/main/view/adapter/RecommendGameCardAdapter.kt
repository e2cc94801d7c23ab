/*
 * Feeds recommended game cards into a list that scrolls endlessly when there is more than one
 * card. It does this by reporting a huge item count and mapping each position back onto gameList
 * with a modulo.
 */
package com.ll.llgame.module.main.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.AppUtils
import app.common.ScreenUtils
import app.home.model.RecommendItem
import com.ll.llgame.R
import com.ll.llgame.module.main.view.widget.HolderImportantGame

class RecommendGameCardAdapter : RecyclerView.Adapter<HolderImportantGame>() {
  var gameList: ArrayList<RecommendItem> = ArrayList()
    private set

  override fun onBindViewHolder(holder: HolderImportantGame, position: Int) {
    // Wraps the virtual position onto the real list, e.g. with 3 games position 7 shows index 1.
    val itemPosition = position % gameList.size
    holder.setData(gameList[itemPosition])

    val contentLayout =
      holder.itemView.findViewById<ConstraintLayout>(R.id.content_layout)
    val addLayout = holder.itemView.findViewById<View>(R.id.add_layout)
    if (contentLayout != null) {
      val itemParams =
        contentLayout.layoutParams as RecyclerView.LayoutParams
      // A lone card gets a 15dp right margin and no add_layout, while several cards get 30dp with
      // add_layout shown.
      if (gameList.size == 1) {
        itemParams.rightMargin = ScreenUtils
          .dipToPxInt(AppUtils.getContext(), 15f)
        addLayout.visibility = View.GONE
      } else {
        itemParams.rightMargin = ScreenUtils
          .dipToPxInt(AppUtils.getContext(), 30f)
        addLayout.visibility = View.VISIBLE
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderImportantGame {
    val view: View = LayoutInflater.from(parent.context)
      .inflate(R.layout.holder_important_game, parent, false)
    return HolderImportantGame(view)
  }

  override fun getItemCount(): Int {
    // Int.MAX_VALUE makes scrolling practically unbounded; an empty list reports 0, so
    // onBindViewHolder never takes a modulo by zero.
    return if (gameList.size > 1) {
      Int.MAX_VALUE
    } else {
      gameList.size
    }
  }

}
