package com.ll.llgame.module.open.presenter

import android.text.TextUtils
import app.common.ToastUtil
import app.game.request.OpenServerRequest
import app.model.SoftData
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.pay.data.PayOrderData
import app.pay.remind.OpenServerRemindManager
import app.proto.main.OpenServerRes
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase
import com.game.box.ui.paging.PageLoader
import com.ll.llgame.module.open.contract.OpenServerView

/**
 * The open servers of one game, page by page (also as the page loader of GameOpenServerActivity),
 * and the reminders of them: a reminder set or cancelled on the server is kept by
 * OpenServerRemindManager and the view's list is redrawn.
 */
class GameOpenServerPresenter : PageLoader<ListItemBase>() {

    private var view: OpenServerView? = null
    private var softData: SoftData? = null

    fun attachView(view: OpenServerView) {
        this.view = view
    }

    fun setSoftData(softData: SoftData) {
        this.softData = softData
    }

    /** The game: its app id (detail page), else its soft id (the open-servers screen is opened with that). */
    private fun gameId(): Long {
        val data = softData ?: return 0L
        return if (data.appId != 0) data.appId.toLong() else data.softId
    }

    override fun loadFirst(count: Int, callback: ListCallback<ListItemBase>) {
        loadData(0, count, callback)
    }

    override fun loadRange(count: Int, start: Int, callback: ListCallback<ListItemBase>) {
        loadData(start, count, callback)
    }

    fun loadData(start: Int, count: Int, callback: ListCallback<*>) {
        val sent = OpenServerRequest.requestServers(gameId(), start, count, object : NetworkCallback {
            override fun onSuccess(result: NetworkResult) {
                val res = result.data as? OpenServerRes
                if (res == null || res.result != 0) {
                    onFailure(result)
                    return
                }
                val items = ArrayList<ListItemBase>()
                for (server in res.serversList) {
                    items.add(
                        PayOrderData.Builder()
                            .setOpenData(server)
                            .setContent(server.serverName)
                            .setCreateTime(server.time * 1000L)
                            .setAmount(server.id.toLong())
                            .build()
                    )
                }
                callback.onSuccess(items)
            }

            override fun onFailure(result: NetworkResult) {
                callback.onFail()
            }
        })
        if (!sent) {
            callback.onFail()
        }
    }

    fun remind(data: PayOrderData) {
        change(data, true)
    }

    fun cancelRemind(data: PayOrderData) {
        change(data, false)
    }

    private fun change(data: PayOrderData, remind: Boolean) {
        val appId = gameId()
        val serverId = data.amount
        val callback = object : NetworkCallback {
            override fun onSuccess(result: NetworkResult) {
                val res = result.data as? OpenServerRes
                if (res == null || res.result != 0) {
                    onFailure(result)
                    return
                }
                if (remind) {
                    OpenServerRemindManager.getInstance().saveReminder(serverId)
                } else {
                    OpenServerRemindManager.getInstance().removeReminder(serverId)
                }
                view?.getOpenServerAdapter()?.notifyDataSetChanged()
                view?.onListChanged()
            }

            override fun onFailure(result: NetworkResult) {
                val res = result.data as? OpenServerRes
                val message = if (res != null && !TextUtils.isEmpty(res.errMsg)) res.errMsg else result.message
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.show(message)
                }
            }
        }
        if (remind) {
            OpenServerRequest.remind(appId, serverId, callback)
        } else {
            OpenServerRequest.cancelRemind(appId, serverId, callback)
        }
    }
}
