package com.ll.llgame.module.game_detail.presenter

import android.text.TextUtils
import app.model.SoftData
import app.model.SoftDataEx
import app.util.TimeFormatter
import com.ll.llgame.module.game_detail.contract.IntroductionListener
import core.game.app.module.detail.adapter.data.GameParamData
import core.game.app.module.detail.adapter.data.IntroductionData

/**
 * The introduction sheet of a game, from the game's own data: its description, and its facts
 * (version, package size, update time, supplier, links, record number and publisher). No game list comes with the game data,
 * so the "you may also like" part is left out (null).
 */
class IntroductionPresenter {

    private var listener: IntroductionListener? = null

    fun setListener(listener: IntroductionListener) {
        this.listener = listener
    }

    fun request(softData: SoftData, softDataEx: SoftDataEx?) {
        val base = softData.base
        val intro = if (TextUtils.isEmpty(base.shortDesc)) null else IntroductionData(base.shortDesc)
        val params = GameParamData().apply {
            appName = base.appName
            pkgName = base.pkgName
            versionName = base.versionName
            size = formatSize(softData.info.original.size)
            updateDate = if (base.updateTime > 0) TimeFormatter.formatDate(base.updateTime * 1000L) else ""
            if (softDataEx != null) {
                supplier = softDataEx.gameSupplier
                firstLinkUrl = softDataEx.gamePrivacyUrl
                secondLinkUrl = softDataEx.gameServiceTerms
                thirdLinkUrl = softDataEx.gameWebsite
                thirdLinkLabel = if (TextUtils.isEmpty(softDataEx.gameWebsite)) "" else "官网"
                recordNum = softDataEx.icpNumber
                organizer = softDataEx.publisher
            }
        }
        listener?.onIntroductionLoaded(intro, params, null)
    }

    fun destroy() {
        listener = null
    }

    private fun formatSize(bytes: Long): String {
        if (bytes <= 0) {
            return ""
        }
        return String.format("%.1fM", bytes / 1024f / 1024f)
    }
}
