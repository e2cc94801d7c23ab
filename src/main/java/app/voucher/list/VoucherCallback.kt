/*
 * Maps a voucher list reply to VoucherItem rows, one per voucher in server order, and hands them
 * to the list callback. A null payload or a failure calls onFail.
 */
package app.voucher.list

import app.model.LiuLiuXVoucherProto
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.voucher.model.VoucherItem
import com.chad.library.adapter.base.ListCallback
import java.util.ArrayList

class VoucherCallback(private val callback: ListCallback<*>) : NetworkCallback {

    override fun onSuccess(result: NetworkResult) {
        val protoData = result.data
        if (protoData == null) {
            onFailure(result)
            return
        }
        // Any non-null payload produces a list, which is empty when the reply holds no vouchers.
        val proto = protoData as LiuLiuXVoucherProto
        val list = ArrayList<VoucherItem>()
        for (voucher in proto.voucherListInfo.voucherList) {
            val item = VoucherItem()
            item.setInfo(voucher)
            list.add(item)
        }
        callback.onSuccess(list)
    }

    override fun onFailure(result: NetworkResult) {
        callback.onFail()
    }

    override fun onProgress(progress: Int, total: Int) {}
}
