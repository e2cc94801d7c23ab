/*
 * A bound service that creates one SmallGameBinder on the first bind and returns that same
 * instance to later binds. On destroy it releases and clears the binder, so a new service instance
 * starts with a fresh one.
 */
package com.ll.llgame.module.small_game.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import core.app.main.module.smallgame.service.binder.SmallGameBinder

class SmallGameService : Service() {

    private var smallGameBinder: SmallGameBinder? = null

    override fun onBind(intent: Intent?): IBinder? {
        if (smallGameBinder == null) {
            smallGameBinder = SmallGameBinder()
        }
        return smallGameBinder
    }

    override fun onDestroy() {
        super.onDestroy()
        smallGameBinder?.release()
        smallGameBinder = null
    }
}
