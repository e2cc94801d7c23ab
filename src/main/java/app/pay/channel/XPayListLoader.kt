/*
 * Loads pages of recharge records and wraps each RechargeLog in a RechargeItem for the list
 * callback. The query carries a callback holding the offset and this loader, along with
 * config.pageLifecycleCallback. A query that cannot be sent fails at once. Missing data goes
 * through onFailure. A non-empty first page also posts an IncomeOutlayEvent with type 1 on the
 * default EventBus.
 */
package app.pay.channel

import app.ad.config.ActivityHolder
import app.dialog.DialogUtils
import app.client.core.module.common.event.IncomeOutlayEvent
import common.game.app.module.bill.model.list.item.RechargeItem
import common.game.app.module.bill.contract.RecordView
import com.app.client.net.RecordCleaner
import app.model.ClearRecordResponse
import common.proto.model.RechargeLog
import app.model.net.NetworkCallback
import app.model.network.NetworkRequest
import app.model.net.NetworkResult
import com.chad.library.adapter.base.ListCallback
import org.greenrobot.eventbus.EventBus

class XPayListLoader(config: RecordView) : XPayLoader(config) {

    override fun load(offset: Int, pageSize: Int, callback: ListCallback<*>) {
        val ret = RecordCleaner.queryXPayList(offset, pageSize,
            NetworkRequest(XPayListCallback(callback, offset, this), config.pageLifecycleCallback)
        )
        // When queryXPayList returns false, callback.onFail() is called here directly rather than
        // through onFailure.
        if (!ret) {
            callback.onFail()
        }
    }

    /**
     * Always 1, which tells this loader's events apart from XPayHistoryLoader's type 2.
     */
    val type: Int
        get() = 1

    internal class XPayListCallback(private val callback: ListCallback<*>, private val offset: Int, private val loader: XPayListLoader) :
        NetworkCallback {
        override fun onSuccess(result: NetworkResult) {
            if (result.data != null) {
                // Data of any type other than ClearRecordResponse makes this cast throw.
                var rsp = result.data as ClearRecordResponse
                var items = ArrayList<Any>()
                // A null items list still yields a call to callback.onSuccess, with an empty list.
                val incomeItems: List<RechargeLog>? = rsp.xPayList.itemsList
                incomeItems?.let {
                    // Items are added by index, so the list keeps the response order.
                    for (i in 0 until incomeItems.size) {
                        items.add(RechargeItem(incomeItems[i]))
                    }
                }
                // Delivery to the list comes first; the event, if any, follows.
                callback.onSuccess(items)
                // Later pages never post; for example, offset 15 with 5 items posts nothing, while
                // offset 0 with 1 item posts.
                if (offset == 0 && items.size > 0) {
                    val event = IncomeOutlayEvent()
                    event.setType(loader.type)
                    EventBus.getDefault().post(event)
                }
                
            } else {
                // A result without data is reported through onFailure.
                onFailure(result)
            }
        }

        override fun onFailure(result: NetworkResult) {
            // Code 1001 shows the notice before calling callback.onFail().
            if(result.code == 1001){
                DialogUtils.showNoticeOnce(ActivityHolder.getInstance().activity)
                callback.onFail()
            } else {
                // Any code other than 1001 goes straight to onFail without a notice.
                callback.onFail()
            }
            
        }

        override fun onProgress(current: Int, total: Int) {
        }
    }


}
