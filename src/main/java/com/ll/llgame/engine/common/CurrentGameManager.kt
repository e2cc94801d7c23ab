package com.ll.llgame.engine.common

/** The package of the game whose detail page was opened last. */
class CurrentGameManager private constructor() {

    var pkgName: String = ""

    companion object {
        private val instance = CurrentGameManager()

        @JvmStatic
        fun getInstance(): CurrentGameManager = instance
    }
}
