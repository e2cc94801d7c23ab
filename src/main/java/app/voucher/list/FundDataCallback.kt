/*
 * Adds a fund entry row to the top of a voucher list and passes the list on. On a zero code, if
 * the fund info has either button, it builds an ActionItem holding both buttons and click actions
 * that report analytics events. It reports one event for each button present and inserts the item
 * at position 0. The list given at construction belongs to the caller, and the callback's
 * onSuccess is reached on every path, failures included.
 */
package app.voucher.list

import app.analytics.Analytics
import app.ad.config.ActivityHolder
import app.model.LiuLiuXVoucherProto
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.dialog.DialogUtils
import app.ui.maintab.list.model.SubNoDataModel
import app.voucher.model.ActionItem
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase
import java.util.ArrayList

internal class FundDataCallback(private val list: MutableList<ListItemBase>, private val noDataTips: String, private val callback: ListCallback<*>) : NetworkCallback {

    override fun onSuccess(result: NetworkResult) {
        val protoData = result.data
        // A null payload is handled like a server failure, so the callback still receives the list
        // unchanged.
        if (protoData == null) {
            onFailure(result)
            return
        }
        val proto = protoData as LiuLiuXVoucherProto
        if (proto.code == 0) {
            if (proto.fundInfo.hasLeftButton() || proto.fundInfo.hasRightButton()) {
                val leftButton = proto.fundInfo.leftButton
                val rightButton = proto.fundInfo.rightButton
                val fundData = ActionItem()
                fundData.setLeftButton(leftButton)
                fundData.setRightButton(rightButton)
                fundData.setLeftAction(Runnable { Analytics.getInstance().builder().report(2179) })
                fundData.setRightAction(Runnable { Analytics.getInstance().builder().report(2193) })
                if (proto.fundInfo.hasLeftButton()) {
                    Analytics.getInstance().builder().report(2178)
                }
                if (proto.fundInfo.hasRightButton()) {
                    Analytics.getInstance().builder().report(2192)
                }
                // Without vouchers, show the no-data tips below the fund entry
                if (list.isEmpty()) {
                    val noData = SubNoDataModel()
                    noData.setNoDataTips(noDataTips)
                    list.add(noData)
                }
                // Inserted after the no-data row is added, so an empty list ends up as fund entry
                // followed by the no-data tips.
                list.add(0, fundData)
            }
            // With no button present, the vouchers pass through untouched.
            callback.onSuccess(list)
        } else {
            onFailure(result)
        }
    }

    override fun onFailure(result: NetworkResult) {
        // Code 1001 delivers an empty list instead of the collected vouchers. Any other failure
        // keeps the vouchers already gathered, so a failed fund lookup still shows them.
        if (result.code == 1001) {
            DialogUtils.showNoticeOnce(ActivityHolder.instance.activity)
            val list = ArrayList<ListItemBase>()
            callback.onSuccess(list)
        } else {
            callback.onSuccess(list)
        }
    }

    override fun onProgress(progress: Int, total: Int) {}
}
