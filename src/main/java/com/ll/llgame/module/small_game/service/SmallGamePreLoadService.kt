/*
 * A started, unbound service whose creation runs the game preload with the application context.
 * onCreate runs once per service instance, so repeated start requests do not repeat the preload.
 */
package com.ll.llgame.module.small_game.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import lib.app.core.module.smallgame.js.GameServiceHolder
import app.common.AppUtils

/**
 * 小游戏预加载框架，拉起本Service
 */
class SmallGamePreLoadService : Service() {

    override fun onCreate() {
        super.onCreate()
        GameServiceHolder.getInstance().preLoad(AppUtils.getContext())
    }


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
