/*
 * Shows the reservable games in the list that the reservation base activity provides, adds an
 * entrance header with two click targets, and spaces rows by holder type. While alive, it listens
 * to the EventBus and to FeedManager; it registers with both in onCreate and removes itself from
 * both in onDestroy. Feed changes and error code 1000 reload the whole adapter, while error code
 * 1001 removes only the game whose reservation id matches the event. The presenter, title, empty
 * text and item decoration reach the base class through its overrides.
 */
package com.ll.llgame.module.reservation.view.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.analytics.Analytics
import com.ll.llgame.R
import app.ad.config.ViewJumpManager
import com.ll.llgame.core.feed.FeedChangeListener
import com.ll.llgame.core.feed.FeedManager
import com.ll.llgame.databinding.HolderReservationEntranceBinding
import com.ll.llgame.module.common.event.CommonEvents
import app.home.model.DownloadSoftItem
import core.game.app.module.reservation.contract.ReservationPresenter
import core.game.app.module.reservation.presenter.ReservationListPresenterImpl
import com.ll.llgame.module.common.view.widget.BTCommonGameListHolder
import com.ll.llgame.module.reservation.view.widget.holder.HolderSubTitle
import app.common.ScreenUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllReservationGameList : ReservationGameListBaseActivity() , FeedChangeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        FeedManager.getInstance().addListener(this)
        // Uses the base class adapter, so it must run after super.onCreate has returned.
        initEntranceHeader()
    }

    override fun getTitleText(): String {
        return getString(R.string.reservation_all_game_title)
    }

    override fun getPresenter(): ReservationPresenter {
        // Each call builds a new presenter bound to this activity.
        return ReservationListPresenterImpl(this)
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return AllReservationGameItemDecoration()
    }

    private fun initEntranceHeader() {
        val headItemView = HolderReservationEntranceBinding.inflate(layoutInflater)
        headItemView.reservationEntrance.setOnClickListener(ReservationEntranceClick)
        headItemView.extraEntrance.setOnClickListener(ReservationExtraClick)
        adapter.addHeaderView(headItemView.root)
    }

    /**
     * The changed position is ignored and the whole list reloads instead.
     */
    override fun onReservationChanged(positionInAdapter: Int) {
        adapter.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        FeedManager.getInstance().removeListener(this)
    }

    /**
     * Runs on the main thread because it changes adapter data. Code 1001 removes the matching
     * game, code 1000 calls adapter.refresh(), and a null event or any other code does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReservationErrorEvent(event: CommonEvents.ReservationErrorEvent?) {
        event?:return
        if (event.code == 1001) {
            val list = adapter.data
            if (list.isNotEmpty()) {
                // Drop the item whose reservation failed and refresh the list
                for ((index, data) in list.withIndex()) {
                    // Every adapter entry must be a DownloadSoftItem, or this cast throws.
                    val feed = (data as DownloadSoftItem).softData
                    val reservationInfo = feed.reservationInfo
                    if (reservationInfo.reservationId == event.reservationId) {
                        list.removeAt(index)
                        // The adapter gets a fresh copy of the shortened list, and the break ends
                        // the loop at once so it never steps past the removed item. With ids 5, 8,
                        // 9 and event id 8, index 1 is removed and 5, 9 remain.
                        adapter.setNewData(ArrayList(list))
                        break
                    }
                }
            }
        } else if (event.code == 1000) {
            adapter.refresh()
        }
    }

    /**
     * These listeners are stateless singletons, so one instance serves every header that is
     * inflated.
     */
    object ReservationExtraClick : View.OnClickListener {
        override fun onClick(v: View) {
            ViewJumpManager.jumpToReservationExtra()
            Analytics.getInstance().newEvent().send(1551)
        }
    }

    object ReservationEntranceClick : View.OnClickListener {
        override fun onClick(v: View) {
            ViewJumpManager.jumpToReservationEntrance()
            Analytics.getInstance().newEvent().putParam("name", "预约列表").send(2105)
        }

    }

    override fun getEmptyText(): String {
        return "暂无可预约的游戏"
    }


    inner class AllReservationGameItemDecoration : RecyclerView.ItemDecoration() {

        /**
         * Only HolderSubTitle rows get a 15dp bottom gap and BTCommonGameListHolder rows a 10dp
         * one; any other holder returns early and leaves the rect untouched.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val holder = parent.getChildViewHolder(view)
            val isHeaderHolder = holder is BTCommonGameListHolder
            if (!isHeaderHolder && holder !is HolderSubTitle) {
                return
            }
            if (holder is HolderSubTitle) {
                outRect.bottom = ScreenUtils.dipToPxInt(this@AllReservationGameList, 15f)
            }
            if (holder is BTCommonGameListHolder) {
                outRect.bottom = ScreenUtils.dipToPxInt(this@AllReservationGameList, 10f)

            }
        }
    }
}
