/*
 * Pages through the discover feed for a ListUpdater view, fifteen entries per request, and folds
 * entries from the same calendar day into one GameListItem. setVisible starts a load only when
 * none is in flight, and the loading flag is cleared on every completion path: success, server
 * error, failure callback and a request that could not be sent. The page offset, last timestamp
 * and open day group persist between calls, so each page continues grouping where the previous one
 * stopped.
 */
package app.discover.leaderboard

import android.text.TextUtils
import app.home.callback.ListUpdater
import app.home.callback.VisibilityListener
import app.home.model.GameListItem
import app.net.RequestExecutor
import app.data.model.V5DataProto
import app.model.net.NetworkCallback
import app.model.network.NetworkRequest
import app.model.net.NetworkResult
import app.common.TimeFormatUtils
import app.common.ToastUtil
import com.ll.llgame.R

/**
 * Desc:发现数据请求器
 */
class DiscoverLeaderBoardPresenter : VisibilityListener {
    var view: ListUpdater? = null
    /**
     * An item offset, not a page count: it advances by the number of items received.
     */
    var page = 0
    var currentData: GameListItem? = null
    /**
     * Millisecond time of the last processed entry; 0 forces the next entry to open a new group,
     * which is why refresh resets it.
     */
    var lastTimestamp = 0L
    var loading = false

    override fun setVisible(refresh: Boolean) {
        if (loading) return
        loading = true
        if (refresh) {
            page = 0
            lastTimestamp = 0L
        }
        val isSuccess = RequestExecutor.loadDiscoverList(page, 15, NetworkRequest(object : NetworkCallback {
            override fun onSuccess(result: NetworkResult) {
                val response = result.data
                if (response == null) {
                    onFailure(result)
                    return
                }
                val proto = response as V5DataProto
                when (val code = proto.resultCode) {
                    0 -> {
                        val discoverData = proto.discoverData
                        val newItems = ArrayList<GameListItem>()
                        for (item in discoverData.itemsList) {

                            val itemTime = item.time * 1000L
                            //如果是一天的，直接添加
                            if (lastTimestamp != 0L && TimeFormatUtils.isSameDay(lastTimestamp, itemTime)) {
                                // The merge also works across pages: if the first entry of a new
                                // page shares a day with the last entry of the previous page, it
                                // joins a GameListItem already given to the view and adds nothing
                                // to newItems.
                                currentData?.updateData(item)
                            } else {
                                val newItem = GameListItem()
                                currentData = newItem
                                newItem.updateData(item)
                                newItems.add(newItem)
                            }
                            lastTimestamp = itemTime
                        }
                        // With no items on the first page the view gets 102. Fewer than 15 items
                        // (say 9 at page 30, which moves page to 39) gives 100, and so does an
                        // empty later page. Exactly 15 items gives 101.
                        if (discoverData.itemsCount == 0 && page == 0) {
                            view?.updateList(null, 102, refresh)
                        } else {
                            page += discoverData.itemsCount
                            if (discoverData.itemsCount < 15) {
                                view?.updateList(newItems, 100, refresh)
                            } else {
                                view?.updateList(newItems, 101, refresh)
                            }
                        }
                        loading = false
                    }
                    else -> onFailure(result)
                }
            }

            override fun onFailure(result: NetworkResult) {
                view?.updateList(null, 103, refresh)
                loading = false
                // A toast appears only when a response body exists, so the null-body path from
                // onSuccess shows none.
                result.data?.apply {
                    val proto = this as V5DataProto
                    if (!TextUtils.isEmpty(proto.message)) {
                        ToastUtil.showToast(proto.message)
                    }
                }
            }

            override fun onProgress(transferredBytes: Int, totalBytes: Int) {
            }

        }, view?.getHeaderData()))
        if (!isSuccess) {
            view?.updateList(null, 104, refresh)
            loading = false
            ToastUtil.showToast(R.string.common_network_error)
        }
    }

    fun attachView(view: ListUpdater) {
        this.view = view
    }

    fun detachView() {
        view = null
    }
}
