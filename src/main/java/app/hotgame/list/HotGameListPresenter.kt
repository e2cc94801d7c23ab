/*
 * Loads a paged list that starts, on its first page, with one row of hot games followed by account
 * goods rows. Each load builds a fresh list. On offset 0 the hot-game request runs first, and its
 * callback then calls requestList with the same list. Later offsets go straight to requestList. A
 * failed hot-game request fails the whole page rather than falling back to the goods rows. The
 * view is used only for its lifecycle owner and is cleared on detach.
 */
package app.hotgame.list

import app.common.ToastUtil
import app.feed.request.ApiRequests
import app.home.model.GoodsItemModel
import app.hotgame.contract.HotGameListContract
import app.hotgame.contract.HotGameListView
import app.hotgame.model.AppData
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase
import app.model.ExchangeResponse
import app.model.HotGameResponse
import app.model.SoftData
import app.model.net.NetworkCallback
import app.model.network.NetworkRequest
import app.model.net.NetworkResult
import app.voucher.service.VoucherApi
import com.ll.llgame.R

class HotGameListPresenter : HotGameListContract {
    private var view: HotGameListView? = null

    override fun detach() {
        view = null
    }

    override fun attach(view: HotGameListView) {
        this.view = view
    }

    override fun load(offset: Int, limit: Int, callback: ListCallback<ListItemBase>) {
        // A new list per call, so each page's callback receives only that page's rows.
        val list = ArrayList<ListItemBase>()
        loadPage(list, offset, limit, callback)
    }

    private fun loadPage(list: ArrayList<ListItemBase>, offset: Int, limit: Int,
                         callback: ListCallback<ListItemBase>) {
        // Only the first page fetches hot games. A false return fails the page with a toast before
        // any rows are built.
        if (offset == 0) {
            val ret = ApiRequests.instance.sendUserRequest(8,
                    NetworkRequest(HotGameResultCallback(
                            list, this, offset, limit, callback), view?.getLifecycleOwner()))
            if (!ret) {
                callback.onFail()
                ToastUtil.showRes(R.string.net_error)
            }
        } else {
            requestList(list, offset, limit, callback)
        }
    }

    private fun requestList(list: ArrayList<ListItemBase>, offset: Int, limit: Int,
                            callback: ListCallback<ListItemBase>) {
        // Passes limit unchanged and makes one goods row per returned item.
        val ret = VoucherApi.queryAccountList(offset, limit, 2,
                "", "",
                null, null,
                NetworkRequest(AccountExchangeResultCallback(list, callback), view?.getLifecycleOwner()))
        if (!ret) {
            callback.onFail()
            ToastUtil.showRes(R.string.net_error)
        }
    }


    private class HotGameResultCallback(
            private val list: ArrayList<ListItemBase>,
            private val presenter: HotGameListPresenter,
            private val offset: Int,
            private val limit: Int,
            private val callback: ListCallback<ListItemBase>)
        : NetworkCallback {


        override fun onSuccess(result: NetworkResult?) {
            if (result?.data == null) {
                onFailure(result)
                return
            }
            val body = result.data as HotGameResponse
            if (body.resultCode == 0) {
                // A successful response with no hot games adds no row but still requests the
                // goods. A non-zero result code fails the page instead.
                if (body.hotGameRes.hotGamesList.isNotEmpty()) {
                    // All hot games are merged into a single AppData row, keeping their order.
                    val softDataList = ArrayList<SoftData>()
                    val hotGameDataList = body.hotGameRes.hotGamesList
                    for (hotGameData in hotGameDataList) {
                        softDataList.add(hotGameData.softData)
                    }
                    val appData = AppData()
                    appData.softList = softDataList
                    list.add(appData)
                }
                // The same list is passed on, so the hot-game row stays ahead of the goods rows.
                this.presenter.requestList(list, offset, limit, callback)
            } else {
                onFailure(result)
            }
        }

        /**
         * Ends the page here; the goods list is not requested after a hot-game failure.
         */
        override fun onFailure(result: NetworkResult?) {
            callback.onFail()
        }

        override fun onProgress(current: Int, total: Int) {

        }
    }

    /**
     * Wraps each item in a GoodsItemModel with a fixed tip string and delivers the list. On the
     * first page that list already holds the hot-game row.
     */
    private class AccountExchangeResultCallback(
            private val list: ArrayList<ListItemBase>,
            private val callback: ListCallback<ListItemBase>)
        : NetworkCallback {

        override fun onSuccess(result: NetworkResult) {
            if (result.data == null) {
                onFailure(result)
                return
            }
            val body = result.data as ExchangeResponse
            if (body.resultCode == 0) {

                val itemList = body.exchangeItemList
                if (itemList == null) {
                    onFailure(result)
                    return
                }

                for (item in itemList.itemsList) {
                    val data = GoodsItemModel()
                    data.goodsItem = item
                    data.tip = "马甲包首页"
                    list.add(data)
                }
                callback.onSuccess(list)
            } else {
                onFailure(result)
            }
        }

        override fun onFailure(result: NetworkResult) {
            callback.onFail()
        }

        override fun onProgress(current: Int, total: Int) {

        }
    }

}
