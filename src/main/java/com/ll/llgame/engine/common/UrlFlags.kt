package com.ll.llgame.engine.common

import app.ad.config.CloudSwitchManager

/** The flag the game detail banner appends to its web address: 1 while downloads are allowed (cloud switch). */
object UrlFlags {
    @JvmStatic
    fun isEnabled(): Boolean = !CloudSwitchManager.blockDownload
}
