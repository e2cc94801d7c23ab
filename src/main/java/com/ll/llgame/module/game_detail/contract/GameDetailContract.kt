package com.ll.llgame.module.game_detail.contract

import android.app.Activity
import app.model.DravoNiaItem
import app.model.SoftData
import app.model.SoftDataEx
import app.model.VoucherInfo
import core.game.app.module.detail.adapter.data.GameParamData
import core.game.app.module.detail.adapter.data.GuessULikeData
import core.game.app.module.detail.adapter.data.IntroductionData

/** The game detail page as its presenter sees it. */
interface GameDetailView {
    fun getActivity(): Activity

    /** The status page: loading failed (retry) / loaded (hidden). */
    fun onLoadFailed()

    fun onLoadSuccess()

    fun onShowLoading()

    fun onHideLoading()

    /** The game's data arrived: the page builds its modules. */
    fun setSoftData(data: SoftData)

    /** The extra data of the game (banners, reservation, test flight...) arrived or changed. */
    fun updateSoftDataEx(softDataEx: SoftDataEx?)

    /** The float banner and the float ad of the page; type: the kind of quick entrance asked for. */
    fun onDravoNiaLoaded(floatPoint: DravoNiaItem?, floatAd: DravoNiaItem?, type: Int)
}

/** A page whose modules are given the game's data again after a refresh. */
interface GameDetailRefreshView {
    fun refreshSoftData(data: SoftData, softDataEx: SoftDataEx?)
}

/** Loads the game of the detail page (by app id, else by package name) and its extras. */
interface GameDetailPresenter {
    fun setPkgName(pkgName: String)

    fun setAppId(appId: Long)

    /** First load: the page shows the loading status, then the game or the failed status. */
    fun requestData()

    /** Loads the game again (login changed, reservation made...) and refreshes the page's modules. */
    fun refresh()

    /** Joins the test flight with this id (logged-in user). */
    fun joinTestFlight(testFlightId: Int)
}

/** Shows the vouchers of a game in a sheet. */
interface VoucherDiscountView {
    fun showVoucherDiscountSuccessView(discountTips: String, vouchers: List<VoucherInfo>)

    fun showVoucherDiscountFailView(errorCode: Int, errorMsg: String)
}

/** The three parts of the introduction sheet, each null when the game has none. */
interface IntroductionListener {
    fun onIntroductionLoaded(introduction: IntroductionData?, gameParams: GameParamData?, guessULike: GuessULikeData?)
}
