package com.ll.llgame.module.game_detail.presenter

import android.text.TextUtils
import app.common.ToastUtil
import app.game.request.OpenServerRequest
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.proto.main.OpenServerRes
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase
import com.ll.llgame.module.common.event.CloseBottomDialogEvent
import com.ll.llgame.module.open.contract.OpenServerView
import core.game.app.module.gamedetail.adapter.data.SplashAdData
import org.greenrobot.eventbus.EventBus

/**
 * The "remind me when it opens servers" sheet of a game without server news: the games recommended
 * meanwhile, and sending the user's contact. Once detached, late answers are dropped.
 */
class OpenServerRemindPresenter {

    private var view: OpenServerView? = null

    fun attachView(view: OpenServerView) {
        this.view = view
    }

    fun detach() {
        view = null
    }

    fun loadRecommendGames(appId: Int, start: Int, count: Int, callback: ListCallback<Any>) {
        val sent = OpenServerRequest.requestRecommendGames(appId.toLong(), start, count, object : NetworkCallback {
            override fun onSuccess(result: NetworkResult) {
                if (view == null) {
                    return
                }
                val res = result.data as? OpenServerRes
                if (res == null || res.result != 0) {
                    onFailure(result)
                    return
                }
                val items = ArrayList<ListItemBase>()
                for ((index, game) in res.gamesList.withIndex()) {
                    val serverName = if (index < res.gameServerNamesCount) res.getGameServerNames(index) else ""
                    items.add(SplashAdData(game, serverName))
                }
                callback.onSuccess(items)
            }

            override fun onFailure(result: NetworkResult) {
                if (view != null) {
                    callback.onFail(result.code, result.message)
                }
            }
        })
        if (!sent) {
            callback.onFail()
        }
    }

    /** Sends the contact; on success the sheet closes. */
    fun submitRemind(appId: Int, contact: String) {
        OpenServerRequest.remindMe(appId.toLong(), contact, object : NetworkCallback {
            override fun onSuccess(result: NetworkResult) {
                val res = result.data as? OpenServerRes
                if (res == null || res.result != 0) {
                    onFailure(result)
                    return
                }
                EventBus.getDefault().post(CloseBottomDialogEvent())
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
