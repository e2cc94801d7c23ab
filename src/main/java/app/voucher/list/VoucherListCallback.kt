/*
 * Turns the my-vouchers reply into VoucherData rows. For type 0 it hands them to the presenter,
 * which adds the fund entry first; otherwise it delivers them directly. Other failures toast the
 * server message, or a generic network error when there is none, before calling onFail.
 */
package app.voucher.list

import android.text.TextUtils
import app.common.ToastUtil
import app.ad.config.ActivityHolder
import app.model.LiuLiuXVoucherProto
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.dialog.DialogUtils
import com.ll.llgame.R
import com.ll.llgame.module.voucher.model.VoucherData
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase
import java.util.ArrayList

/**
 * type is the channel passed by VoucherDataPresenter; for 0, the list is not final until the funds
 * reply arrives.
 */
class VoucherListCallback(private val type: Int, private val presenter: VoucherDataPresenter, private val callback: ListCallback<*>) : NetworkCallback {

    override fun onSuccess(result: NetworkResult) {
        val protoData = result.data
        if (protoData == null) {
            onFailure(result)
            return
        }
        val proto = protoData as LiuLiuXVoucherProto
        if (proto.code == 0) {
            val list = ArrayList<ListItemBase>()
            val voucherInfoList = proto.voucherInfoList
            val size = voucherInfoList.count
            var item: VoucherData
            for (i in 0 until size) {
                // Every row here uses view type 2, while the grouped list in VoucherListPresenter
                // uses 1.
                item = VoucherData(2, voucherInfoList.getVoucher(i))
                list.add(item)
            }
            if (type == 0) {
                // For channel 0 the callback is not called here; FundDataCallback calls it once
                // the funds request returns.
                presenter.requestVouchers(list, callback)
            } else {
                callback.onSuccess(list)
            }
        } else onFailure(result)
    }

    override fun onFailure(result: NetworkResult) {
        // Code 1001 calls onFail(5, "") and shows the notice, but not onFail().
        if (result.code == 1001) {
            callback.onFail(5, "")
            DialogUtils.showNoticeOnce(ActivityHolder.instance.activity)
        } else {
            // A failure can still carry a proto, as when onSuccess forwards a nonzero code, so the
            // server message is preferred over the generic error.
            val protoData = result.data
            if (protoData != null) {
                val proto = protoData as LiuLiuXVoucherProto
                if (!TextUtils.isEmpty(proto.message)) {
                    ToastUtil.show(proto.message)
                } else {
                    ToastUtil.show(R.string.network_error_message)
                }
            } else {
                ToastUtil.show(R.string.network_error_message)
            }
            callback.onFail()
        }
    }

    override fun onProgress(progress: Int, total: Int) {}
}
