package com.ll.llgame.module.game_detail.presenter

import android.text.TextUtils
import app.common.ToastUtil
import app.game.request.GameDetailRequest
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.proto.main.GameDetailRes
import com.ll.llgame.module.game_detail.contract.GameDetailPresenter
import com.ll.llgame.module.game_detail.contract.GameDetailRefreshView
import com.ll.llgame.module.game_detail.contract.GameDetailView

/**
 * Loads the game of the detail page: the first load shows the loading status and then the game
 * (or the failed status, with a retry); a refresh gives the page's modules the new data quietly.
 */
class GameDetailPresenterImpl(private val view: GameDetailView) : GameDetailPresenter {

    private var pkgName: String = ""
    private var appId: Long = 0

    override fun setPkgName(pkgName: String) {
        this.pkgName = pkgName
    }

    override fun setAppId(appId: Long) {
        this.appId = appId
    }

    override fun requestData() {
        load(false)
    }

    override fun refresh() {
        load(true)
    }

    private fun load(refresh: Boolean) {
        val sent = GameDetailRequest.requestDetail(appId, pkgName, object : NetworkCallback {
            override fun onSuccess(result: NetworkResult) {
                val res = result.data as? GameDetailRes
                if (res == null || res.result != 0 || !res.hasSoftData()) {
                    onFailure(result)
                    return
                }
                val softDataEx = if (res.hasSoftDataEx()) res.softDataEx else null
                // The id is the server's from now on (the intent may have named the game by package).
                appId = res.softData.id
                if (refresh && view is GameDetailRefreshView) {
                    view.updateSoftDataEx(softDataEx)
                    view.refreshSoftData(res.softData, softDataEx)
                } else {
                    view.onLoadSuccess()
                    view.updateSoftDataEx(softDataEx)
                    view.setSoftData(res.softData)
                }
            }

            override fun onFailure(result: NetworkResult) {
                // A failed refresh keeps the page as it is.
                if (!refresh) {
                    view.onLoadFailed()
                }
            }
        })
        if (!sent && !refresh) {
            view.onLoadFailed()
        }
    }

    override fun joinTestFlight(testFlightId: Int) {
        view.onShowLoading()
        val sent = GameDetailRequest.joinTestFlight(appId, testFlightId, object : NetworkCallback {
            override fun onSuccess(result: NetworkResult) {
                view.onHideLoading()
                val res = result.data as? GameDetailRes
                if (res == null || res.result != 0) {
                    onFailure(result)
                    return
                }
                refresh()
            }

            override fun onFailure(result: NetworkResult) {
                view.onHideLoading()
                val res = result.data as? GameDetailRes
                if (res != null && !TextUtils.isEmpty(res.errMsg)) {
                    ToastUtil.show(res.errMsg)
                } else if (!TextUtils.isEmpty(result.message)) {
                    ToastUtil.show(result.message)
                }
            }
        })
        if (!sent) {
            view.onHideLoading()
        }
    }
}
