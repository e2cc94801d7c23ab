package com.ll.llgame.module.main.view.widget

import android.content.Context
import app.ad.config.ViewJumpManager
import app.model.Info

/** Opens the page of the game an Info names (HolderTabGuide's guide picture). */
class GameJumper {
    companion object {
        fun jump(context: Context, info: Info) {
            ViewJumpManager.openGameDetail(context, info.appName, info.packageName, info.gameId.toLong())
        }
    }
}
