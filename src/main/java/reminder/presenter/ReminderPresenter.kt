/*
 * Adds, cancels and lists reminders tied to PayOrderData entries, talking to the server through
 * PayRequests with NetworkCallback objects. setView and setSoftData are expected first: view is
 * null-checked on each use, while loadItems fails at once without softData. addReminder must pass
 * canSetReminder, which may start login, a phone-binding prompt or a time-limit notice. Add and
 * cancel release the view before the request and refresh it on success, failure and dispatch
 * failure, and a successful add or cancel updates OpenServerRemindManager with the order's amount.
 */
package reminder.presenter

import android.text.TextUtils
import com.ll.llgame.R
import app.ad.config.ActivityHolder
import app.ad.config.UserInfoManager
import app.common.AppUtils
import app.common.ServerTimeUtils
import app.common.StringUtils2
import app.common.ToastUtil
import app.dialog.DialogUtils
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase
import app.pay.data.PayOrderData
import app.model.ReminderList
import app.model.ReminderResponse
import app.model.SoftData
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.page.listener.AccountManager
import app.pay.request.PayRequests
import app.view.callback.AdapterHolder
import app.pay.remind.OpenServerRemindManager

class ReminderPresenter {
    /**
     * Host list holder: release runs before a request, onRefresh runs after it, and its adapter is
     * redrawn on success.
     */
    private var view: AdapterHolder? = null
    /**
     * Provides the reminder status and reminderId used by loadItems.
     */
    private var softData: SoftData? = null
    fun setView(view: AdapterHolder) {
        this.view = view
    }

    fun setSoftData(softData: SoftData) {
        this.softData = softData
    }

    /**
     * Null orders and orders failing canSetReminder return without a request. createTime is passed
     * as the target time to canSetReminder.
     */
    fun addReminder(order: PayOrderData?) {
        if (order == null) {
            return
        }
        if (!canSetReminder(order.createTime)) {
            return
        }
        if (view != null) {
            view!!.release()
        }
        // When addReminder returns false, the block at the end refreshes the view and toasts a
        // network error instead of waiting on the callback.
        if (!PayRequests.addReminder(order.amount, object : NetworkCallback {
                override fun onSuccess(result: NetworkResult) {
                    if (result.data == null) {
                        onFailure(result)
                        return
                    }
                    val data = result.data as ReminderResponse
                    if (data.code == 0) {
                        if (view != null) {
                            view!!.onRefresh()
                        }
                        OpenServerRemindManager.getInstance().saveReminder(order.amount)
                        if (view != null && view!!.adapter != null) {
                            view!!.adapter!!.notifyDataSetChanged()
                        }
                        // Without a WeChat nickname, the title resource is run through
                        // StringUtils2.formatText and the confirm label becomes a fixed string.
                        // ReminderConfirmListener receives the same flag, so its action matches
                        // the text.
                        val hasWeChatNickName =
                            !TextUtils.isEmpty(UserInfoManager.getUserInfo().weChatNickName)
                        var text: CharSequence =
                            AppUtils.getContext().getString(R.string.reminder_wechat_dialog_config)
                        var confirm = AppUtils.getContext().getString(R.string.check_my_remind)
                        if (!hasWeChatNickName) {
                            text =
                                StringUtils2.formatText(AppUtils.getContext().getString(R.string.reminder_wechat_dialog_title))
                            confirm = "设置微信提醒"
                        }
                        DialogUtils.showSimpleDialog(
                            AppUtils.getContext().getString(R.string.reminder_add_success),
                            text,
                            confirm,
                            AppUtils.getContext().getString(R.string.cancel_default),
                            ReminderConfirmListener(hasWeChatNickName)
                        )
                    } else {
                        onFailure(result)
                    }
                }

                override fun onProgress(current: Int, total: Int) {}
                override fun onFailure(result: NetworkResult) {
                    if (view != null) {
                        view!!.onRefresh()
                    }
                    // Code 1001 shows the one-time notice on the current activity. Otherwise the
                    // server msg is toasted, or a fixed failure text when the payload is missing
                    // or msg is empty.
                    if (result.code == 1001) {
                        DialogUtils.showNoticeOnce(
                            ActivityHolder.getInstance().activity
                        )
                    } else {
                        val data = result.data as ReminderResponse?
                        if (data != null && !TextUtils.isEmpty(data.msg)) {
                            ToastUtil.showToast(data.msg)
                        } else {
                            ToastUtil.showToast("添加提醒失败")
                        }
                    }
                }
            })
        ) {
            if (view != null) {
                view!!.onRefresh()
            }
            ToastUtil.showToast(R.string.current_network_error_tips)
        }
    }

    /**
     * Gatekeeper for addReminder, checked in order: login, bound phone, then time window. The
     * first failing check starts login or shows its own prompt, and returns false.
     */
    private fun canSetReminder(serverTime: Long): Boolean {
        if (!UserInfoManager.getUserInfo().isLoggedIn) {
            AccountManager.getInstance().login(AppUtils.getContext(), null)
            return false
        }
        if (TextUtils.isEmpty(UserInfoManager.getUserInfo().phoneNum)) {
            DialogUtils.showSimpleDialog(
                AppUtils.getContext().getString(R.string.reminder_bind_phone),
                AppUtils.getContext().getString(R.string.reminder_bind_phone_config),
                AppUtils.getContext().getString(R.string.bind_confirm),
                AppUtils.getContext().getString(R.string.cancel_default),
                PhoneBindDialogListener()
            )
            return false
        }
        // a reminder needs more than 30 minutes left before the given time
        if (serverTime - ServerTimeUtils.getServerTime() <= 30 * 60 * 1000) {
            // Reached when the gap is at most 1,800,000 ms (30 * 60 * 1000). A gap of exactly that
            // shows this notice, while 1,800,001 ms passes the check.
            DialogUtils.showSimpleDialog(
                AppUtils.getContext().getString(R.string.reminder_time_limit_title),
                AppUtils.getContext().getString(R.string.reminder_time_limit_config),
                AppUtils.getContext().getString(R.string.confirm_we_know),
                null,
                DismissDialogListener()
            )
            return false
        }
        return true
    }

    /**
     * Follows the addReminder flow without canSetReminder: release, request, then refresh on each
     * outcome. Success removes the local record for the order's amount.
     */
    fun cancelReminder(order: PayOrderData?) {
        if (order == null) {
            return
        }
        if (view != null) {
            view!!.release()
        }
        if (!PayRequests.cancelReminder(order.amount, object : NetworkCallback {
                override fun onSuccess(result: NetworkResult) {
                    // Refreshes before the payload check, so a null payload reaches onFailure,
                    // which refreshes again.
                    if (view != null) {
                        view!!.onRefresh()
                    }
                    if (result.data == null) {
                        onFailure(result)
                        return
                    }
                    val data = result.data as ReminderResponse
                    if (data.code == 0) {
                        if (view != null && view!!.adapter != null) {
                            view!!.adapter!!.notifyDataSetChanged()
                        }
                        OpenServerRemindManager.getInstance().removeReminder(order.amount)
                        ToastUtil.showToast("已取消提醒")
                    } else {
                        onFailure(result)
                    }
                }

                override fun onProgress(current: Int, total: Int) {}
                override fun onFailure(result: NetworkResult) {
                    if (view != null) {
                        view!!.onRefresh()
                    }
                    if (result.code == 1001) {
                        DialogUtils.showNoticeOnce(
                            ActivityHolder.getInstance().activity
                        )
                    } else {
                        val data = result.data as ReminderResponse?
                        if (data != null && !TextUtils.isEmpty(data.msg)) {
                            ToastUtil.showToast(data.msg)
                        } else {
                            ToastUtil.showToast("取消提醒失败")
                        }
                    }
                }
            })
        ) {
            if (view != null) {
                view!!.onRefresh()
            }
            ToastUtil.showToast(R.string.current_network_error_tips)
        }
    }

    /**
     * Supplies one page of reminder items to the callback. No softData fails, reminder status 1
     * yields an empty list without any request, and otherwise requestOpenServers is sent with
     * reminderId.
     */
    fun loadItems(page: Int, pageSize: Int, callback: ListCallback<ListItemBase?>) {
        if (softData == null) {
            callback.onFail()
            return
        } else if (softData!!.reminder.status == 1) {
            callback.onSuccess(ArrayList<ListItemBase?>())
            return
        }
        if (!PayRequests.requestOpenServers(
                page,
                pageSize,
                1,
                softData!!.reminderId,
                object : NetworkCallback {
                    override fun onSuccess(result: NetworkResult) {
                        if (result.data == null) {
                            onFailure(result)
                            return
                        }
                        val data = result.data as ReminderResponse
                        if (data.code == 0) {
                            val items = toItemList(data.list)
                            callback.onSuccess(items)
                        } else {
                            onFailure(result)
                        }
                    }

                    override fun onProgress(current: Int, total: Int) {}
                    override fun onFailure(result: NetworkResult) {
                        // Code 1001 only shows the notice dialog and does not call
                        // callback.onFail.
                        if (result.code == 1001) {
                            DialogUtils.showNoticeOnce(
                                ActivityHolder.getInstance().activity
                            )
                        } else {
                            callback.onFail()
                        }
                    }
                })
        ) {
            callback.onFail()
        }
    }

    /**
     * Converts each server item into a PayOrderData, keeping the server's order.
     */
    private fun toItemList(data: ReminderList): List<ListItemBase?> {
        val items: MutableList<ListItemBase?> = ArrayList()
        for (item in data.itemsList) {
            // Type 1 items use title as their content, and all other types use the content field.
            var isShop = item.type == 1
            val content = if (isShop) item.title else item.content
            val builder = PayOrderData.Builder()
            builder.setOpenData(item)
            builder.setContent(content)
            // Multiplying by 1000L turns seconds into milliseconds, for example 90 into 90000, the
            // unit that canSetReminder compares against server time.
            builder.setCreateTime(item.time * 1000L)
            builder.setAmount(item.amount)
            items.add(builder.build())
        }
        return items
    }
}
