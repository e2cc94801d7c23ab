package com.ll.llgame.module.main.view.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.ListItemBase
import com.ll.llgame.module.main.contract.LeaderBoardContract
import com.ll.llgame.module.main.presenter.LeaderBoardListPresenter
import com.ll.llgame.module.main.view.adapter.DiscoverLeaderBoardListAdapter

/**
 * One tab of the discover leaderboard page: the ranked games of the board whose id
 * DiscoverLeaderBoardFragment puts under "LEADER_BOARD_ID".
 */
class LeaderBoardListFragment : LeaderBoardBaseFragment() {

  private val listPresenter: LeaderBoardContract.Presenter by lazy {
    LeaderBoardListPresenter(arguments?.getLong("LEADER_BOARD_ID") ?: 0L)
  }

  private val listAdapter = DiscoverLeaderBoardListAdapter()

  override fun getPresenter(): LeaderBoardContract.Presenter = listPresenter

  override fun getTitle(): String = "暂无上榜游戏"

  override fun getAdapter(): BaseQuickAdapter<ListItemBase, BaseViewHolder<*>> = listAdapter
}
