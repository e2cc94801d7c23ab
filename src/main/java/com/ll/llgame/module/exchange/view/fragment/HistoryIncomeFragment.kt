/*
 * Shows a paged list of income history records fetched from the server. The adapter's request
 * listener calls loadData, which sends the query with a ResultCallback wrapping the adapter's
 * completion callback. On a good response, ResultCallback turns each HistoryLog into a
 * HistoryLogItem and passes the list to onSuccess; on a bad one it calls onFail. Load-more is
 * enabled, so the adapter can ask for further pages through the same listener.
 */
package com.ll.llgame.module.exchange.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ll.llgame.R
import app.ad.config.ActivityHolder
import com.ll.llgame.databinding.FragmentExchangeIncomeHistoryBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.exchange.adapter.ExchangeIncomeHistoryAdapter
import app.trade.model.HistoryLogItem
import app.voucher.service.VoucherApi
import app.dialog.DialogUtils
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration
import com.server.proto.AccountExchangeData
import app.data.model.HistoryLog
import app.model.net.NetworkCallback
import app.model.network.NetworkRequest
import app.model.net.NetworkResult
import com.xxlib.utils.log.Logger
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase
import com.chad.library.adapter.base.status.EmptyView

class HistoryIncomeFragment : BasePageFragment() {

    private var binding: FragmentExchangeIncomeHistoryBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentExchangeIncomeHistoryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager, decoration, empty view and request listener are all set before the
        // adapter is attached to the RecyclerView.
        binding!!.recyclerView.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false)
        binding!!.recyclerView.addItemDecoration(
            CommonRecyclerViewDecoration(activity))

        // Named loadingView, but it is used as the adapter's empty view, with its text taken from
        // a string resource.
        val loadingView: EmptyView = EmptyView()
        loadingView.setContext(context)
        loadingView.setEmptyText(getString(R.string.exchange_no_income_history))

        val adapter: ExchangeIncomeHistoryAdapter = ExchangeIncomeHistoryAdapter()
        adapter.setEmptyView(loadingView)
        adapter.setEnableLoadMore(true)
        adapter.setRequestDataListener { type: Int, dataIndex: Int, loadCompleteCallback: ListCallback<*> ->
            loadData(type, dataIndex, loadCompleteCallback)
        }
        binding!!.recyclerView.adapter = adapter
    }

    /**
     * Passes the adapter's type and dataIndex straight to the query, and gives NetworkRequest this
     * fragment alongside the callback.
     */
    private fun loadData(type: Int, dataIndex: Int, loadCompleteCallback: ListCallback<*>) {
        // When queryIncomeHistory returns false, onFail() is called directly, the same call the failure
        // path makes.
        if (!VoucherApi.queryIncomeHistory(type, dataIndex, NetworkRequest(ResultCallback(
                loadCompleteCallback), this))) {
            loadCompleteCallback.onFail()
        }
    }

    /**
     * Carries the adapter's load callback so a response can complete it with onSuccess() or onFail().
     */
    class ResultCallback(private val loadCallback: ListCallback<*>) : NetworkCallback {

        override fun onProgress(countSize: Int, writeSize: Int) {

        }

        override fun onSuccess(result: NetworkResult) {
            val data = result.data
            // A response without a payload is treated as a failure and goes through the same
            // onFailure path.
            if (data == null) {
                onFailure(result)
                return
            }

            // The cast assumes the payload is AccountExchangeData; any other type throws
            // ClassCastException here.
            val accountExchangeData = data as AccountExchangeData
            // Success needs both the transport code 1000 and an inner result of 0. For example,
            // code 1000 with result 2 goes to onFailure and, not being 1001, just calls onFail.
            if (result.code == 1000 &&
                accountExchangeData.result == 0) {
                val dataList: MutableList<ListItemBase> = ArrayList<ListItemBase>()
                // An empty log list still reaches onSuccess() with an empty list.
                for (historyLog: HistoryLog in accountExchangeData.incomeHistory.historyLogList) {
                    val item: HistoryLogItem = HistoryLogItem()
                    item.setHistoryLog(historyLog)
                    dataList.add(item)
                }
                loadCallback.onSuccess(dataList)

                // Logs the number of items delivered, for example 0 for an empty history.
                Logger.log("HistoryIncomeFragment", "" + dataList.size)
            } else {
                onFailure(result)
            }
        }

        override fun onFailure(result: NetworkResult) {
            // For code 1001 a notice dialog is shown and onFail() is then called as well, so the load
            // callback is completed.
            if (result.code == 1001) {
                DialogUtils.showNoticeOnce(ActivityHolder.getInstance().getActivity())
                loadCallback.onFail()
            } else {
                loadCallback.onFail()
            }
        }
    }
}
