/*
 * Loads pages of consume records and wraps each ConsumeLog in a ConsumeItem for the list callback.
 * load sends the query with a callback that keeps the page offset and this loader, passing
 * config.pageLifecycleCallback to the request. A request that cannot be started fails straight
 * away. When the first page returns at least one item, an IncomeOutlayEvent carrying type 2 is
 * posted on the default EventBus.
 */
package app.pay.channel

import app.ad.config.ActivityHolder
import app.dialog.DialogUtils
import app.client.core.module.common.event.IncomeOutlayEvent
import common.game.app.module.bill.model.list.item.ConsumeItem
import common.game.app.module.bill.contract.RecordView
import com.app.client.net.RecordCleaner
import app.model.ClearRecordResponse
import common.proto.model.ConsumeLog
import app.model.net.NetworkCallback
import app.model.network.NetworkRequest
import app.model.net.NetworkResult
import com.chad.library.adapter.base.ListCallback
import org.greenrobot.eventbus.EventBus

class XPayHistoryLoader(config: RecordView) : XPayLoader(config) {

    override fun load(offset: Int, pageSize: Int, callback: ListCallback<*>) {
        val ret = RecordCleaner.queryXPayHistory(offset, pageSize,
            NetworkRequest(XPayHistoryCallback(callback, offset, this), config.pageLifecycleCallback)
        )
        // A false return from queryXPayHistory means callback.onFail() is called here, not in
        // onFailure.
        if (!ret) {
            callback.onFail()
        }
    }

    /**
     * Fixed at 2 to tag this loader's events; XPayListLoader uses 1.
     */
    val type: Int
        get() = 2

    internal class XPayHistoryCallback(private val callback: ListCallback<*>, private val offset: Int, private val loader: XPayHistoryLoader) :
        NetworkCallback {
        override fun onSuccess(result: NetworkResult) {
            if (result.data != null) {
                // The cast assumes the data is a ClearRecordResponse; any other type throws
                // ClassCastException.
                var rsp = result.data as ClearRecordResponse
                var items = ArrayList<Any>()
                // If items is null, callback.onSuccess still receives an empty list.
                val incomeItems: List<ConsumeLog>? = rsp.xPayHistory.itemsList
                incomeItems?.let {
                    // The index loop keeps the server's order.
                    for (i in 0 until incomeItems.size) {
                        items.add(ConsumeItem(incomeItems[i]))
                    }
                }
                // The list is delivered before any event is posted.
                callback.onSuccess(items)
                // Only a non-empty first page posts: offset 0 with 3 items posts, while offset 0
                // with no items or offset 20 with 10 items does not.
                if (offset == 0 && items.size > 0) {
                    val event = IncomeOutlayEvent()
                    event.setType(loader.type)
                    EventBus.getDefault().post(event)
                }
                
            } else {
                // Missing data is treated as a failure, using the result's own code.
                onFailure(result)
            }
        }

        override fun onFailure(result: NetworkResult) {
            // For code 1001 the notice is shown before callback.onFail().
            if(result.code == 1001){
                DialogUtils.showNoticeOnce(ActivityHolder.getInstance().activity)
                callback.onFail()
            } else {
                // Every code other than 1001 only reports the failure.
                callback.onFail()
            }
        }

        override fun onProgress(current: Int, total: Int) {
        }
    }


}
