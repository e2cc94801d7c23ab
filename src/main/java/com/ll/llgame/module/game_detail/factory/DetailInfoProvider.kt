package com.ll.llgame.module.game_detail.factory

import android.content.Context
import app.gamedetail.ui.AdCapableView
import app.gamedetail.ui.DetailItemView
import app.model.SoftData
import app.model.SoftDataEx

/** Makes the modules of a game detail page: the header (the download part) and the content modules, in order. */
interface DetailInfoProvider {
    fun createHeaderView(context: Context, softData: SoftData, softDataEx: SoftDataEx?): AdCapableView

    fun createContentViews(context: Context, softData: SoftData, softDataEx: SoftDataEx?): List<DetailItemView>
}
