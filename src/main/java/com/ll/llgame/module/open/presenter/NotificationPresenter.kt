package com.ll.llgame.module.open.presenter

import android.text.TextUtils
import app.common.ToastUtil
import app.game.request.OpenServerRequest
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.pay.data.PayOpenDataItem
import app.pay.remind.OpenServerRemindManager
import app.proto.main.OpenServerRes
import app.view.callback.ActivityHolder
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase
import com.game.box.ui.paging.PageLoader
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity

/**
 * The user's server reminders of one server type, page by page, for OpenGameNotificationActivity;
 * a reminder deleted on the server leaves the local reminder set and the list is loaded again.
 */
class NotificationPresenter(private val serverType: Int) : PageLoader<ListItemBase>() {

    private var view: ActivityHolder? = null

    fun attachView(view: ActivityHolder) {
        this.view = view
    }

    override fun loadFirst(count: Int, callback: ListCallback<ListItemBase>) {
        loadRange(count, 0, callback)
    }

    override fun loadRange(count: Int, start: Int, callback: ListCallback<ListItemBase>) {
        val sent = OpenServerRequest.requestMyNotices(serverType, start, count, object : NetworkCallback {
            override fun onSuccess(result: NetworkResult) {
                val res = result.data as? OpenServerRes
                if (res == null || res.result != 0) {
                    onFailure(result)
                    return
                }
                val items = ArrayList<ListItemBase>()
                for (notice in res.noticesList) {
                    items.add(PayOpenDataItem(notice))
                }
                callback.onSuccess(items)
            }

            override fun onFailure(result: NetworkResult) {
                callback.onFail(result.code, result.message)
            }
        })
        if (!sent) {
            callback.onFail()
        }
    }

    /** Deletes the reminder on the server; on success it is taken off the list. */
    fun removeItem(item: PayOpenDataItem) {
        OpenServerRequest.deleteNotice(item.openData.id, object : NetworkCallback {
            override fun onSuccess(result: NetworkResult) {
                val res = result.data as? OpenServerRes
                if (res == null || res.result != 0) {
                    onFailure(result)
                    return
                }
                OpenServerRemindManager.getInstance().removeReminder(item.openData.id)
                // The list is loaded again from its first page, without the deleted reminder.
                (view?.getActivity() as? BaseSingleRecyclerViewActivity)?.mRecyclerPage?.adapter?.refresh()
            }

            override fun onFailure(result: NetworkResult) {
                val res = result.data as? OpenServerRes
                val message = if (res != null && !TextUtils.isEmpty(res.errMsg)) res.errMsg else result.message
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.show(message)
                }
            }
        })
    }
}
