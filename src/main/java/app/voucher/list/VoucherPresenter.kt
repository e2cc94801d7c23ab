package app.voucher.list

import app.model.network.NetworkRequest
import app.data.model.page.PageLifecycleCallback
import app.request.GameSupportApi
import app.home.anchor.PresenterHolder
import com.chad.library.adapter.base.ListCallback

class VoucherPresenter {

    private var view: VoucherViewProxy? = null

    // Holds the attached view until it is detached
    private class VoucherViewProxy : PresenterHolder {

        private var view: PresenterHolder? = null

        override fun getPresenter(): PageLifecycleCallback = view!!.presenter

        fun setView(view: PresenterHolder) {
            this.view = view
        }

        fun clearView() {
            this.view = null
        }
    }

    /**
     * Each attach makes a new proxy for loadVouchers to use.
     */
    fun attachView(view: PresenterHolder) {
        this.view = VoucherViewProxy()
        this.view!!.setView(view)
    }

    /**
     * attachView must have run, or this throws.
     */
    fun detachView() {
        this.view!!.clearView()
    }

    /**
     * Needs an attached view: the proxy's presenter getter throws after detachView. If the request
     * is not sent, callback.onFail() is called.
     */
    fun loadVouchers(filterType: Long, callback: ListCallback<*>) {
        val networkCallback = VoucherCallback(callback)
        val success = GameSupportApi.requestVouchers(filterType, NetworkRequest(networkCallback, view!!.presenter))
        if (success || view == null) return
        callback.onFail()
    }
}
