/*
 * Callback for a user-info refresh: on success it sets the account's real-name state to 3 and its
 * submit state to 0, and does nothing on failure.
 */
package com.ll.llgame.module.account.view.activity

import app.page.listener.AccountManager
import app.ad.config.UserInfoManager

class RealNameStateListener : UserInfoManager.UserInfoCallback {
    override fun onFailure() {

    }

    override fun onSuccess() {
        AccountManager.getInstance().setRealNameState(3)
        AccountManager.getInstance().setSubmitState(0)
    }
}
