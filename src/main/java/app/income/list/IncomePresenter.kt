/*
 * Presents the income notice. attachView wraps the view in a new ViewProxy. loadNotice requests
 * the notice and passes either a filled NoticeIncome or null to the view through the proxy.
 * detachView clears the proxy's view. attachView must run before loadNotice, because proxy is
 * dereferenced with !! and a call without it throws NullPointerException.
 */
package app.income.list

import com.core.proto.IncomeResponse
import app.model.net.NetworkCallback
import app.model.network.NetworkRequest
import app.model.net.NetworkResult
import app.data.model.page.PageLifecycleCallback
import com.game.box.app.income.bean.NoticeIncome
import com.game.box.app.income.contract.IncomeContract
import com.game.box.app.income.contract.IncomeView
import app.net.request.ProtoRequests

class IncomePresenter : IncomeContract {

    /**
     * Replaced with a fresh instance on every attachView, not rebound.
     */
    private var proxy: ViewProxy? = null

    override fun detachView() {
        // Drops only the view reference; the proxy object itself stays assigned.
        proxy?.unbind()
    }

    override fun attachView(view: IncomeView?) {
        proxy = ViewProxy()
        proxy!!.bind(view)
    }

    override fun loadNotice() {
        val callback = object : NetworkCallback {
            override fun onProgress(current: Int, total: Int) {
            }

            // A null payload, a nonzero code and hasNotice being false all fall through to
            // onFailure, so showNotice(null) stands for no notice in every one of these cases.
            override fun onSuccess(result: NetworkResult) {
                val data = result.data
                if (data == null) {
                    onFailure(result)
                    return
                }
                data as IncomeResponse
                if (data.code == 0) {
                    val response = data.notice
                    if (response.hasNotice) {
                        val model = NoticeIncome()
                        // Copies the four notice fields into the view model before it is shown.
                        with(model) {
                            id = response.id
                            title = response.title
                            content = response.content
                            noticeData = response.noticeData
                        }
                        proxy!!.showNotice(model)
                    } else {
                        onFailure(result)
                    }
                } else {
                    onFailure(result)
                }
            }

            override fun onFailure(result: NetworkResult) {
                proxy!!.showNotice(null)
            }
        }

        // Returns false when the request is not sent; in that case the view still gets null below,
        // so it never waits forever.
        val success = ProtoRequests.requestTaskList(
                NetworkRequest(callback, proxy!!.getHelper()))

        if (!success) {
            proxy!!.showNotice(null)
        }
    }

    /**
     * Forwards getHelper and showNotice to the bound view. Both throw NullPointerException while
     * no view is bound, for example before bind or after unbind.
     */
    private class ViewProxy : IncomeView {
        private var view: IncomeView? = null

        override fun getHelper(): PageLifecycleCallback {
            return view!!.getHelper()
        }

        fun bind(incomeView: IncomeView?) {
            view = incomeView
        }

        fun unbind() {
            view = null
        }

        override fun showNotice(notice: NoticeIncome?) {
            view!!.showNotice(notice)
        }
    }

}
