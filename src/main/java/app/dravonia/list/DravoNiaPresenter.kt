/*
 * Builds the first page by chaining requests, each step appending sections to one shared ArrayList
 * and then handing it to the next step. The order is recommended accounts, a fixed shortcut card,
 * an entrances card, the first cached recommendation as an ad card, and then the paged account
 * rows. Later pages skip straight to the account rows. The presenter keeps only the nullable
 * attached view, so pending callbacks that use view?. do nothing after detach. The chain ends in
 * either onSuccess with the accumulated list or onFail.
 */
package app.dravonia.list

import android.text.TextUtils
import android.view.View
import app.ad.config.InitManager
import app.ad.config.ViewJumpManager
import app.channel.ApiUrls
import app.common.ToastUtil
import app.home.model.AdCardData
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase
import app.model.EntranceDataResponse
import app.model.ExchangeResponse
import app.model.net.NetworkCallback
import app.model.network.NetworkRequest
import app.model.net.NetworkResult
import app.net.RequestExecutor
import app.dravonia.contract.DravoNiaContract
import app.dravonia.contract.DravoNiaView
import app.dravonia.model.CardSection
import app.dravonia.model.CostNiceAccountData
import app.dravonia.model.CostNiceAccountTitleData
import app.dravonia.model.DravoNiaData
import app.dravonia.model.RecommendAccountData
import app.dravonia.model.RecommendAccountSection
import app.voucher.service.VoucherApi
import com.ll.llgame.R
import com.ll.majia.shengxin.home.model.HolderSXDravoNiaData

class DravoNiaPresenter: DravoNiaContract {
    /**
     * Set by attach and cleared by detach. Every use goes through view?., so a request that
     * finishes after detach skips the view work and passes null where a view value is expected.
     */
    private var view: DravoNiaView? = null

    override fun detach() {
        view = null
    }

    override fun attach(view: DravoNiaView) {
        this.view = view
    }

    override fun load(offset: Int, limit: Int, callback: ListCallback<ListItemBase>) {
        // Only the first page runs the full chain of sections. Other offsets start from an empty
        // list, so they carry account rows only.
        if (offset == 0) {
            val ret = VoucherApi.queryAccountList(0, 5, 4,
                    "", "",null, null,
                NetworkRequest(object :NetworkCallback{

                    override fun onSuccess(result: NetworkResult?) {
                        if (result?.data == null) {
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

                            val  list = ArrayList<ListItemBase>()

                            val recommendList = ArrayList<RecommendAccountData>()

                            // Each returned item becomes one RecommendAccountData, bound with the
                            // view's recommend source. All of them go into a single section that
                            // leads the list.
                            itemList.itemsList.forEach {
                                val recommendAccountData = RecommendAccountData()
                                recommendAccountData.bind(it, view?.getRecommendSource())
                                recommendList.add(recommendAccountData)
                            }

                            val recommendSection = RecommendAccountSection()
                            recommendSection.items.clear()
                            recommendSection.items.addAll(recommendList)

                            list.add(recommendSection)

                            // Continues the chain with the same list, so the recommend section
                            // stays first.
                            buildDravoNia(offset, limit, list, callback)
                        } else {
                            onFailure(result)
                        }
                    }

                    // Any failure of the recommend request fails the whole first page, including a
                    // null body, a non-zero result code or a missing item list. None of the later
                    // sections are requested.
                    override fun onFailure(result: NetworkResult?) {
                        callback.onFail()
                    }

                    override fun onProgress(current: Int, total: Int) {

                    }
                }, view?.getLifecycleOwner()))
            // A false return is treated as a failed first page and also shows a toast.
            if (!ret) {
                callback.onFail()
                ToastUtil.showRes(R.string.no_data_error)
            }
        } else {
            requestPage(offset, limit, ArrayList(), callback)
        }
    }

    /**
     * Appends the shortcut card with five entries in a fixed order, then requests the entrances.
     * Two entries switch the view's tab, to 1 and 2. The other three open screens through
     * ViewJumpManager, and the last of these opens a web page at the statement URL.
     */
    private fun buildDravoNia(offset: Int, limit: Int, list: ArrayList<ListItemBase>, callback: ListCallback<ListItemBase>) {
        val card = HolderSXDravoNiaData()
        // Titles are read from DravoNiaData's companion, not from the fresh instances built below.
        val labels = DravoNiaData
        card.items.add(DravoNiaData().apply {
            title = labels.firstEntry
            onClick = View.OnClickListener {
                view?.selectTab(1)
            }
        })
        card.items.add(DravoNiaData().apply {
            title = labels.record
            onClick = View.OnClickListener {
                ViewJumpManager.openAccountSaleList(-1, true)
            }
        })
        card.items.add(DravoNiaData().apply {
            title = labels.secondEntry
            onClick = View.OnClickListener {
                view?.selectTab(2)
            }
        })
        card.items.add(DravoNiaData().apply {
            title = labels.service
            onClick = View.OnClickListener {
                ViewJumpManager.openMyFavoriteAccount()
            }
        })
        card.items.add(DravoNiaData().apply {
            title = labels.disclaimer
            onClick = View.OnClickListener {
                ViewJumpManager.openWebView(it.context, "交易声明", ApiUrls.INSTANCE.getStatementUrl(), true)
            }
        })
        list.add(card)
        requestEntrances(offset, limit, list, callback)
    }

    /**
     * A false return from loadEntrances skips the entrance card but still runs the rest of the
     * chain, so this step never fails the page on its own.
     */
    private fun requestEntrances(offset: Int, limit: Int, list: ArrayList<ListItemBase>,
                                 callback: ListCallback<ListItemBase>){
        val ret = RequestExecutor.loadEntrances(0, 4,
            NetworkRequest(CardListCallback(list, this, offset,
                limit, callback), view?.getLifecycleOwner()))

        if (!ret){
            addCachedSection(offset, limit, list,callback)
        }

    }

    /**
     * Adds at most one ad card, built from the first entry of InitManager's recommend list. A null
     * or empty list adds nothing. The account page is then requested either way.
     */
    private fun addCachedSection(offset: Int, limit: Int, list: ArrayList<ListItemBase>,
                                 callback: ListCallback<ListItemBase>) {
        if (InitManager.getRecommendList() != null && InitManager.getRecommendList()!!.isNotEmpty()) {
            val adCardData = AdCardData()
            adCardData.item = InitManager.getRecommendList()!![0]
            list.add(adCardData)
        }
        requestPage(offset, limit, list, callback)
    }

    /**
     * Asks for limit * 2 items because EntranceListCallback packs two items per row. For example,
     * limit 10 requests 20 items, which yields up to 10 rows.
     */
    private fun requestPage(offset: Int, limit: Int, list: ArrayList<ListItemBase>,
                            callback: ListCallback<ListItemBase>) {
        val ret = VoucherApi.queryAccountList(offset, limit * 2, 6,
            "", "", null, null,
                NetworkRequest(EntranceListCallback(offset, list, callback), view?.getLifecycleOwner()))
        if (!ret) {
            // On the first page, the sections already built are still delivered when the account
            // request cannot be sent. An empty list, as on later pages, fails with a toast.
            if (offset == 0 && !list.isNullOrEmpty()) {
                callback.onSuccess(list)
            } else {
                callback.onFail()
                ToastUtil.showRes(R.string.net_error)
            }
        }
    }

    /**
     * Turns the account response into rows and delivers the list it was given. On the first page
     * that list already holds the earlier sections.
     */
    private class EntranceListCallback: NetworkCallback{

        private var offset = 0
        private var list:ArrayList<ListItemBase>? = null
        private var callback: ListCallback<ListItemBase>? = null

        constructor(offset: Int, list: ArrayList<ListItemBase>?,
                    callback: ListCallback<ListItemBase>?) : super() {
            this.offset = offset
            this.list = list
            this.callback = callback
        }

        override fun onSuccess(result: NetworkResult?) {
            if (result?.data == null) {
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
                // The title row is added only on the first page, so appended pages continue the
                // same block.
                if (offset == 0) {
                    list?.add(CostNiceAccountTitleData())
                }
                // Pair up consecutive items, two per row
                itemList.itemsList.forEachIndexed { index, item ->
                    if (index % 2 == 0) {
                        // Only even indices start a row. For example, five items give rows (0,1),
                        // (2,3) and (4), and the last row holds one item.
                        val nextIndex = index + 1
                        val nextData = itemList.itemsList.getOrNull(nextIndex)
                        if (nextData != null) {
                            val costNiceAccountData = CostNiceAccountData()
                            costNiceAccountData.items.add(item)
                            costNiceAccountData.items.add(nextData)
                            list?.add(costNiceAccountData)
                        } else {
                            val costNiceAccountData = CostNiceAccountData()
                            costNiceAccountData.items.add(item)
                            list?.add(costNiceAccountData)
                        }
                    }
                }
                callback?.onSuccess(list ?: ArrayList<ListItemBase>())
            } else {
                onFailure(result)
            }
        }

        override fun onFailure(result: NetworkResult?) {
            // Mirrors requestPage: a first page that already has sections keeps them rather than
            // failing. Otherwise it calls onFail, and no toast is shown here.
            if (offset == 0 && !list.isNullOrEmpty()) {
                callback?.onSuccess(list ?: ArrayList<ListItemBase>())
            } else {
                callback?.onFail()
            }
        }

        override fun onProgress(current: Int, total: Int) {

        }
    }

    /**
     * Adds the entrances card and then moves on to addCachedSection, whether the request succeeds
     * or fails.
     */
    private class CardListCallback(
        private val list: ArrayList<ListItemBase>,
        private val presenter: DravoNiaPresenter,
        private val offset: Int,
        private val limit: Int,
        private val callback: ListCallback<ListItemBase>)
        : NetworkCallback {

        override fun onSuccess(result: NetworkResult) {
            if (result.data == null) {
                onFailure(result)
                return
            }

            val body = result.data as EntranceDataResponse
            if (body.resultCode == 0) {

                val cardList = body.cardList
                val section = CardSection()
                // The card's more button selects tab 2, the same tab as the third shortcut entry.
                section.onMoreClick = View.OnClickListener {
                    presenter.view?.selectTab(2)
                }
                val items = cardList.itemsList
                items.forEach {
                    section.items.add(it)
                }
                list.add(section)

                presenter.addCachedSection(offset, limit, list, callback)
            } else {
                onFailure(result)
            }
        }

        /**
         * Shows the server's error message when the response carries one, then continues the chain
         * without the entrance card. A null body, as sent from onSuccess, skips the cast.
         */
        override fun onFailure(result: NetworkResult) {
            if (result.data != null) {
                val body = result.data as EntranceDataResponse
                if (!TextUtils.isEmpty(body.errorMessage)) {
                    ToastUtil.showText(body.errorMessage)
                }
            }
            presenter.addCachedSection(offset, limit, list, callback)
        }

        override fun onProgress(current: Int, total: Int) {

        }
    }
}
