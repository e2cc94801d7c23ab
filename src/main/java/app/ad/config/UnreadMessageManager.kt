package app.ad.config

/**
 * Which kinds of messages (0 notices, 1 the message entrance, 2 interactions, 3 likes) still have
 * unread messages, one bit per kind, and whether the interactions tab shows its red point.
 */
class UnreadMessageManager private constructor() {
    var hasUnreadMessages = false

    /** The unread kinds as bits; 0 when everything was read. */
    var state = 0
        private set

    /** The kind's messages were read: its bit is cleared. */
    fun applyUpdate(kind: Int) {
        state = state and (1 shl kind).inv()
    }

    fun resetState() {
        state = 0
    }

    companion object {
        private val instance = UnreadMessageManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
