package com.ll.llgame.engine.message

import app.ad.config.UnreadMessageManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The red dot of the message entrance: shown (state 1) while some kind of message is unread
 * (UnreadMessageManager), else 0. Pages showing the dot register as observers.
 */
class MessageManager private constructor() {

    interface Observer {
        fun onMessageChanged(changed: String, status: Int)
    }

    private val observers = CopyOnWriteArrayList<Observer>()

    fun addObserver(observer: Observer) {
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    fun removeObserver(observer: Observer) {
        observers.remove(observer)
    }

    fun getRedDotState(): Int {
        val unread = UnreadMessageManager.getInstance()
        return if (unread.state != 0 || unread.hasUnreadMessages) 1 else 0
    }

    companion object {
        private val instance = MessageManager()

        @JvmStatic
        fun getInstance(): MessageManager = instance
    }
}
