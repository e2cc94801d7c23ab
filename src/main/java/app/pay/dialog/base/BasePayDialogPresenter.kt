/*
 * Drives a payment dialog through two entry points. A pay-button tap submits the bound order
 * through PayCenterRequest with a callback. Choosing a channel builds an order on a
 * BackgroundExecutor thread, requests payment from PayManager and hands the response to channelPay
 * and then handlePayResult. Both entry points share the paying flag, and both read order, so
 * bindPayInfo has to run first or the order!! reads throw. Outcomes reach the host through
 * setDismissReason before cancelDialog, and work from the worker thread is posted to a main-looper
 * Handler.
 */
package app.pay.dialog.base

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.ll.llgame.R
import app.common.NetUtil
import app.common.ToastUtil
import com.xxlib.utils.log.Logger
import app.client.core.common.BackgroundExecutor
import app.dialog.DialogUtils
import app.model.PayCenterResponse
import app.model.PayInfo
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.pay.dialog.item.ChannelItem
import app.pay.manager.ChannelPayResult
import app.pay.manager.PayManager
import app.pay.manager.PayOrderRequest
import app.pay.manager.PayResponse
import app.pay.model.PayOrderParams
import account.check.LoginManager
import pay.center.net.PayCenterRequest

class BasePayDialogPresenter : PayListener {
    private val view: PayDialogHost
    /**
     * Bound to the main looper, so runnables posted from the worker thread run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reentry guard: set true when a pay flow starts, and while it is true both entry points
     * return immediately.
     */
    private var paying = false
    /**
     * Order being paid. Its amount and productId feed each order built here.
     */
    var order: PayInfo? = null

    constructor(mView: PayDialogHost) {
        view = mView
    }

    override fun bindPayInfo(data: PayInfo) {
        this.order = data
    }

    override fun onPayButtonClicked() {
        if (paying) return
        paying = true
        // Checked before the loading dialog appears, so an offline device only gets a toast and
        // the guard is released at once.
        if (!NetUtil.isNetworkAvailable(view.activity)) {
            ToastUtil.showToast("网络异常，请稍后再试")
            paying = false
            return
        }
        val progressDialog = DialogUtils.showLoadingDialog(view.activity)
        // Clears PayManager state from any earlier attempt before the new order parameters are
        // built.
        PayManager.getInstance().reset()
        val orderParams = PayOrderParams()
        orderParams.activity = view.activity
        orderParams.type = 1
        orderParams.orderTime = "" + System.currentTimeMillis()
        orderParams.title = "折扣充值"
        orderParams.payAmount = order!!.amount
        // Paid and original amounts are the same value, so no reduction is applied at the order
        // level in this flow.
        orderParams.originalAmount = order!!.amount
        orderParams.description = "折扣充值"
        orderParams.extra = "reserved string-" + System.currentTimeMillis()
        orderParams.productId = order!!.productId
        // When sendPayRequest returns false, the block after it releases the guard and closes both
        // dialogs directly instead of waiting on the callback.
        if (!PayCenterRequest.sendPayRequest(orderParams, 1, object : NetworkCallback {
                override fun onSuccess(result: NetworkResult) {
                    // A success with no payload is routed to onFailure, which clears the guard and
                    // picks the toast.
                    if (result.data == null) {
                        onFailure(result)
                        return
                    }
                    paying = false
                    val data = result.data as PayCenterResponse
                    // With response code 0, payResult.status 0 sets dismiss reason 1 and refreshes
                    // user info through LoginManager, and any other status sets reason 2.
                    if (data.code == 0) {
                        val payResult = data.payResult
                        Logger.logError(
                            "BasePayDialogPresenter",
                            "payResult : " + payResult.status
                        )
                        if (payResult.status == 0) {
                            view.setDismissReason(1)
                            LoginManager.requestUserInfo(false, false)
                        } else {
                            view.setDismissReason(2)
                        }
                        progressDialog.cancel()
                        view.cancelDialog()
                    } else {
                        onFailure(result)
                    }
                }

                override fun onProgress(current: Int, total: Int) {

                }

                override fun onFailure(result: NetworkResult) {
                    paying = false
                    view.setDismissReason(2)
                    // Code 1001 only shows the one-time notice dialog. Other codes toast the
                    // server msg, or the pay-failed text when there is no payload, and then close
                    // both dialogs.
                    if (result.code == 1001) {
                        DialogUtils.showNoticeOnce(view.activity)
                    } else {
                        val data = result.data
                        if (data != null) {
                            // A payload that is present but has an empty msg closes the dialogs
                            // without any toast.
                            val response = data as PayCenterResponse
                            if (!TextUtils.isEmpty(response.msg)) {
                                ToastUtil.showToast(response.msg)
                            }
                        } else {
                            ToastUtil.showToast(R.string.pay_failed_tips)
                        }
                        progressDialog.cancel()
                        view.cancelDialog()
                    }
                }
            })
        ) {
            paying = false
            progressDialog.cancel()
            view.cancelDialog()
        }
    }

    /**
     * Uses the same guard and network check as the pay button. Order submission, the payment
     * request and the channel payment then all run one after another on a BackgroundExecutor
     * thread.
     */
    override fun onChannelSelected(data: ChannelItem, useBalance: Boolean) {
        if (paying) return
        paying = true
        if (!NetUtil.isNetworkAvailable(view.activity)) {
            ToastUtil.showToast("网络异常，请稍后再试")
            paying = false
            return
        }
        val progressDialog = DialogUtils.showLoadingDialog(view.activity)
        BackgroundExecutor.getInstance().execute(Runnable {
            PayManager.getInstance().reset()
            val orderParams = PayOrderParams()
            orderParams.activity = view.activity
            orderParams.type = 1
            orderParams.orderTime = "" + System.currentTimeMillis()
            orderParams.title = "折扣充值"
            orderParams.payAmount = order!!.amount
            orderParams.originalAmount = order!!.amount
            orderParams.description = "折扣充值"
            orderParams.extra = "reserved string-" + System.currentTimeMillis()
            orderParams.productId = order!!.productId
            // PayOrderRequest below takes PayManager's orderId, which is read only after
            // submitOrder returns.
            PayManager.getInstance().submitOrder(orderParams)
            // Maps the selected item's channel number to a PayManager channel, and that channel's
            // id becomes the request's channel.
            val product = PayManager.findChannel(data.channel.number)
            val request = PayOrderRequest(
                PayManager.getInstance().orderId, product.id
            )
            request.channelId = product.id
            request.amount = calculateAmount(useBalance)
            val response = PayManager.getInstance().requestPay(request, false, 1)
            // Any code other than 10000 ends the flow with dismiss reason 4. Error code 1001 shows
            // the notice dialog, and otherwise the server's errorMsg or a fixed fallback text is
            // toasted.
            if (response.code != 10000) {
                if (response.errorCode == 1001) {
                    DialogUtils.showNoticeOnce(view.activity)
                } else if (!TextUtils.isEmpty(response.errorMsg)) {
                    ToastUtil.showToast(response.errorMsg)
                } else {
                    ToastUtil.showToast("获取订单号失败")
                }
                // Dialog cancellation is posted to the main Handler because this runnable executes
                // on a worker thread.
                handler.post(Runnable {
                    progressDialog.cancel()
                })
                paying = false
                view.setDismissReason(4)
                view.cancelDialog()
                return@Runnable
            }
            handler.post(Runnable {
                progressDialog.cancel()
            })
            // A channel id of -1 logs the item's name and channel number, toasts, releases the
            // guard and stops before channelPay is reached.
            if (request.channelId == -1) {
                Logger.logError(
                    "BasePayDialogPresenter",
                    data.channelName + data.channel.number
                )
                ToastUtil.showToast("支付参数不支持")
                paying = false
                return@Runnable
            }
            channelPay(response, data)
        })
    }

    /**
     * Returns what is still owed after optionally applying view.balance, never below zero.
     * Example: amount 50 with balance 20 gives 30, balance 80 gives 0, and balance exactly 50
     * takes the else branch, giving 0 as well.
     */
    fun calculateAmount(useBalance: Boolean): Float {
        var amount: Float
        amount = if (useBalance) {
            val balance = view.balance
            if (balance > order!!.amount) {
                0f
            } else {
                order!!.amount - balance
            }
        } else {
            order!!.amount
        }
        return amount
    }

    /**
     * Called on the worker thread from onChannelSelected. It records the channel id on PayManager,
     * builds the channel request from the pay response, and then passes requestChannelPay's result
     * to handlePayResult.
     */
    fun channelPay(response: PayResponse, channel: ChannelItem) {
        val manager = PayManager.getInstance()
        manager.setChannelId(
            PayManager.findChannel(channel.channel.number).id
        )
        val request = manager.createRequest(
            manager.channelId,
            manager.orderId,
            response,
            view.activity,
            1,
            false
        )
        request.channelId = manager.channelId
        // Order id and number are taken from the pay response, not from PayManager's stored
        // orderId.
        request.orderId = response.orderId
        request.orderNo = response.orderNo
        request.amount = order!!.amount
        val payResult = manager.requestChannelPay(request)
        handlePayResult(payResult, channel)
    }

    /**
     * Resets PayManager, then maps the channel result code to a dismiss reason. 9000 gives 1 and
     * refreshes user info, 6001 gives 3, 1003 gives 4, and 1004 or any other code keeps 2; 1004
     * also posts the notice dialog.
     */
    fun handlePayResult(result: ChannelPayResult, channel: ChannelItem) {
        PayManager.getInstance().reset()
        var dismissReason = 2
        // Reason 2 is set first as a default and is overwritten with the mapped value before the
        // dialog closes.
        view.setDismissReason(dismissReason)
        val payResult = result.code
        when (payResult) {
            9000 -> {
                dismissReason = 1
                LoginManager.requestUserInfo(false, false)
            }
            6001 -> {
                dismissReason = 3
            }
            1003 -> {
                dismissReason = 4
            }
            1004 -> {
                handler.post(Runnable {
                    DialogUtils.showNoticeOnce(view.activity)
                })
            }
        }
        view.setDismissReason(dismissReason)
        // cancelDialog is posted to the main looper since this method runs on the worker thread.
        handler.post(Runnable { view.cancelDialog() })
    }
}
