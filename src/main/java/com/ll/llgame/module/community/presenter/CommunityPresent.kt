package com.ll.llgame.module.community.presenter

import app.model.SoftData
import app.model.SoftDataEx
import com.chad.library.adapter.base.ListCallback
import com.ll.llgame.module.community.contract.CommunityPresenter
import com.ll.llgame.module.community.contract.CommunityView

/**
 * The community posts of the game shown on its detail page. No request for one game's posts exists
 * in the client yet, so every page answers as failed (the list shows its empty/error state).
 */
class CommunityPresent : CommunityPresenter {

    private var view: CommunityView? = null
    private var softData: SoftData? = null
    private var softDataEx: SoftDataEx? = null

    fun attachView(view: CommunityView) {
        this.view = view
    }

    fun setSoftData(softData: SoftData) {
        this.softData = softData
    }

    fun setSoftDataEx(softDataEx: SoftDataEx?) {
        this.softDataEx = softDataEx
    }

    fun loadSubjectList(appId: Int, start: Int, count: Int, extra: Any?, callback: ListCallback<*>) {
        callback.onFail()
    }

    override fun release() {
        view = null
    }
}
