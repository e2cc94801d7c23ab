/*
 * Loads one page of income entries for a paging list, using the same flow as the detail loader but
 * with a comment-list request. loadIncomes fails the page at once when ProtoRequests refuses the
 * request. Otherwise the private Callback maps incomeList items to IncomeItem objects. A null
 * payload and a nonzero response code both reach onFailure, which fails the page and first shows
 * the notice dialog for 1001.
 */
package app.income.list

import com.core.proto.IncomeResponse
import app.model.net.NetworkCallback
import app.model.network.NetworkRequest
import app.model.net.NetworkResult
import com.game.box.app.income.bean.IncomeItem
import app.net.request.ProtoRequests
import app.ad.config.ActivityHolder
import app.dialog.DialogUtils
import com.chad.library.adapter.base.ListCallback

class IncomeListLoader : IncomeLoader() {

    /**
     * start is the offset and count the page size, passed straight into the request.
     */
    override fun loadIncomes(start: Int, count: Int, callback: ListCallback<*>) {
        val success = ProtoRequests.requestCommentList(start, count,
                NetworkRequest(Callback(callback), proxy!!.getHelper()))
        // Without this, a refused request would leave the list waiting with no result.
        if (!success) {
            callback.onFail()
        }
    }

    private class Callback(val callback: ListCallback<*>) : NetworkCallback {

        override fun onProgress(current: Int, total: Int) {
        }

        override fun onSuccess(result: NetworkResult) {
            val data = result.data
            // Treated like a network failure so that the 1001 dialog rule is also reached.
            if (data == null) {
                onFailure(result)
                return
            }

            data as IncomeResponse
            if (data.code == 0) {
                val list = ArrayList<IncomeItem>()
                for (item in data.incomeList.itemsList) {
                    val incomeItem = IncomeItem()
                    incomeItem.id = item.id
                    incomeItem.title = item.title
                    incomeItem.amount = item.amount
                    incomeItem.time = item.time
                    // When hasNote is false, note is stored as null, so callers can tell an absent
                    // note from an empty one.
                    incomeItem.note = if (item.hasNote) item.note else null
                    list.add(incomeItem)
                }
                callback.onSuccess(list)
            } else {
                // onFailure tests result.code here, not data.code, so a body code of 1001 alone
                // does not open the dialog.
                onFailure(result)
            }
        }

        override fun onFailure(result: NetworkResult) {
            // Code 1001 shows the once-only notice dialog before failing the page.
            if (result.code == 1001) {
                DialogUtils.showNoticeOnce(ActivityHolder.getInstance().activity)
                callback.onFail()
            } else {
                callback.onFail()
            }
        }
    }
}
