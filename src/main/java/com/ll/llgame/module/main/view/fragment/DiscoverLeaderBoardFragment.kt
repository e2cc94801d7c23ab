/*
 * Loads the list of leaderboards and turns each one into a tab backed by its own
 * LeaderBoardListFragment in a ViewPager2. Nothing is requested until the page first becomes
 * visible, when a loading view is added and the request fires. The network callback either builds
 * the tabs and hides the loading container, or sets the loading view to the empty, no-network or
 * failure status. A retry from the last two states repeats the request, and selecting a tab sends
 * an analytics event with that board's id and name.
 */
package com.ll.llgame.module.main.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.xxlib.utils.log.Logger
import app.data.indicator.RoundTextIndicatorItem
import app.net.RequestExecutor
import app.model.AdData
import app.proto.data.LeaderBoardResponse
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.analytics.Analytics
import app.widget.recycler.adapter.base.loading.LoadingHelper
import com.ll.llgame.databinding.FragmentDiscoverLeaderBoardBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.common.view.widget.SimpleIndicator

class DiscoverLeaderBoardFragment : BasePageFragment() {
  /**
   * Shared by the start-up path and the network callback to show the loading, empty, no-network
   * and failure states.
   */
  private val loadingHelper: LoadingHelper = LoadingHelper()
  private lateinit var binding: FragmentDiscoverLeaderBoardBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentDiscoverLeaderBoardBinding
      .inflate(inflater, container, false)
    return binding.root
  }

  override fun onPageLazyStart() {
    super.onPageLazyStart()
    loadingHelper.attach(context)
    // 状态：1 加载中，2 无数据，3 无网络，4 加载失败
    loadingHelper.setRetryListener { newStatus ->
      if (newStatus == 3 || newStatus == 4) {
        loadingHelper.status = 1
        requestLeaderBoardTab()
      }
    }
    loadingHelper.status = 1
    binding.contentContainer.addView(loadingHelper.view)

    requestLeaderBoardTab()
  }

  // 设置页面，数据返回则隐藏loading
  private fun setupPages(leaderBoards: List<AdData>) {
    // Each board becomes a tab whose fragment receives the board id as an argument under
    // LEADER_BOARD_ID.
    val leaderBoardItems = ArrayList<RoundTextIndicatorItem>()
    for (itemData in leaderBoards) {
      val bundle = Bundle()
      bundle.putLong("LEADER_BOARD_ID", itemData.id)
      val fragment = LeaderBoardListFragment()
      fragment.arguments = bundle
      val item = RoundTextIndicatorItem(fragment)
      item.leaderBoardId = itemData.id
      item.title = itemData.name.toString()
      leaderBoardItems.add(item)
    }

    // 加载tab列表数据
    binding.viewPager.offscreenPageLimit = leaderBoardItems.size
    binding.indicator.childSpacing = 8f
    binding.indicator.pageSelector = (
      PageSelector(leaderBoards)
    )
    binding.indicator.setDataWithViewPager2(
      leaderBoardItems,
      binding.viewPager,
      this
    )

    // 隐藏loading
    binding.contentContainer.visibility = View.GONE
  }

  private fun requestLeaderBoardTab() {
    // A false return means the request was not sent, which is reported as no network.
    val result = RequestExecutor.loadLeaderboardTabs(
      object : NetworkCallback {
        override fun onSuccess(result: NetworkResult) {
          val responseData = result.data
          // Missing data and a non-zero code both go to onFailure, so both show the failure
          // status.
          if (responseData == null) {
            onFailure(result)
            return
          }
          val response = responseData as LeaderBoardResponse
          if (response.code == 0) {
            val data = response.rankListData
            // An empty rank list shows the no-data status instead of building zero tabs.
            if (data.count > 0) {
              val list = data.rankListList
              setupPages(list)
            } else {
              loadingHelper.status = 2
            }
          } else {
            onFailure(result)
          }
        }

        override fun onFailure(result: NetworkResult) {
          Logger.e("DiscoverLeaderBoardFragment", "requestLeaderBoardTab fail: " + result.message)
          loadingHelper.status = 4
        }

        override fun onProgress(current: Int, total: Int) {}
      }
    )
    if (!result) {
      Logger.e("DiscoverLeaderBoardFragment", "requestLeaderBoardTab no net")
      loadingHelper.status = 3
    }
  }

  private class PageSelector(
    private val list: List<AdData>
  ) : SimpleIndicator.OnPageSelectedListener {
    override fun onPageSelected(index: Int) {
      // The bounds check ignores indexes outside the list, so only real boards send the event.
      if (index >= 0 && index < list.size) {
        val event = Analytics.getInstance().createEvent()
        event.putParam("gameBoardID", list[index].id.toString())
        event.putParam("gameBoardName", list[index].name)
        event.send(1672)
      }
    }
  }

}
