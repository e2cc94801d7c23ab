package com.ll.llgame.module.game_detail.presenter

import app.model.LiuLiuXVoucherProto
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.request.GameSupportApi
import com.ll.llgame.module.game_detail.contract.VoucherDiscountView

/** The vouchers of one game for the detail page's voucher sheet. */
class VoucherDiscountPresenter(private val view: VoucherDiscountView) {

    fun requestVouchers(appId: Int) {
        val sent = GameSupportApi.requestGroupedVouchers(0, emptyList(), appId.toLong(), object : NetworkCallback {
            override fun onSuccess(result: NetworkResult) {
                val res = result.data as? LiuLiuXVoucherProto
                if (res == null || res.code != 0) {
                    onFailure(result)
                    return
                }
                view.showVoucherDiscountSuccessView(res.message, res.voucherInfoList.voucherList)
            }

            override fun onFailure(result: NetworkResult) {
                val res = result.data as? LiuLiuXVoucherProto
                if (res != null) {
                    view.showVoucherDiscountFailView(res.code, res.message)
                } else {
                    view.showVoucherDiscountFailView(result.code, result.message ?: "")
                }
            }
        })
        if (!sent) {
            view.showVoucherDiscountFailView(-1, "")
        }
    }
}
