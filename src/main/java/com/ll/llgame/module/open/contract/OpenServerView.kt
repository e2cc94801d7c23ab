package com.ll.llgame.module.open.contract

import android.app.Activity
import com.ll.llgame.module.open.view.adapter.GameOpenServerAdapter

/** A page showing a game's open servers: the presenters refresh its list after a remind changed. */
interface OpenServerView {
    fun getActivity(): Activity

    fun getOpenServerAdapter(): GameOpenServerAdapter?

    /** A reminder of one of the servers was set or cancelled. */
    fun onListChanged()
}
