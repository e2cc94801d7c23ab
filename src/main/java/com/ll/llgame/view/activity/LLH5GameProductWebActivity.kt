/*
 * Swaps in an H5GameJsBridge bound to webView, and gives it the game code and title from the
 * launching intent's extras.
 */
package com.ll.llgame.view.activity

import app.ad.config.H5GameJsBridge

/**
 * H5游戏的Web界面
 * 设置了独有的JSBridge
 */
class LLH5GameProductWebActivity : SimpleWebViewActivity() {

    override fun initJsManager() {
        // A missing extra becomes an empty string rather than null.
        jsManager = H5GameJsBridge(this, this, gamePkg)
        (jsManager as H5GameJsBridge).bindWebView(webView)
        (jsManager as H5GameJsBridge).code = intent.getStringExtra(
            "H5_GAME_URL_INTENT_KEY"
        ) ?: ""
        (jsManager as H5GameJsBridge).title = intent.getStringExtra(
            "H5_GAME_NAME_INTENT_KEY"
        ) ?: ""
    }

}
