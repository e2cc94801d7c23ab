/*
 * Starts the my-vouchers request for a header and, for channel 0, a second funds request that adds
 * the fund entry. The first reply goes to VoucherListCallback, which builds voucher rows. When its
 * type is 0, it passes them to requestVouchers, and FundDataCallback then prepends the fund row
 * and delivers the combined list.
 */
package app.voucher.list

import app.common.AppUtils
import app.common.ToastUtil
import app.model.net.NetworkCallback
import app.request.GameSupportApi
import app.home.anchor.HeaderItem
import app.home.anchor.ListenerHost
import com.ll.llgame.R
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase

class VoucherDataPresenter : ListenerHost {

    private var view: HeaderItem? = null

    override fun bindHeader(view: HeaderItem) {
        this.view = view
    }

    /**
     * VoucherListCallback handles the response; for channel 0 it chains requestVouchers. If the
     * request is not sent, a network error toast is shown and callback.onFail() is called.
     */
    override fun loadGames(page: Int, channel: Int, voucher:Int, callback: ListCallback<*>) {
        val success = GameSupportApi.requestMyVouchers(page, channel, voucher, VoucherListCallback(channel, this, callback))
        if (success) return
        ToastUtil.show(R.string.network_error_message)
        callback.onFail()
    }

    /**
     * The list passed in is the same one FundDataCallback later adds to and delivers.
     */
    private fun createCallback(list: MutableList<ListItemBase>, callback: ListCallback<*>, noDataTips: String): NetworkCallback {
        return FundDataCallback(list, noDataTips, callback)
    }

    fun requestVouchers(list: MutableList<ListItemBase>, callback: ListCallback<*>) {
        // The no-data text is a formatted resource string with the voucher name resource filled
        // into it.
        val noDataTips = AppUtils.getContext().getString(R.string.voucher_no_in_day_list, AppUtils.getContext().getString(R.string.voucher_name))
        val success = GameSupportApi.requestFunds(createCallback(list, callback, noDataTips))
        // If the funds request is not sent, the voucher rows built so far are not delivered and
        // only onFail is reported.
        if (success) return
        callback.onFail()
    }
}
