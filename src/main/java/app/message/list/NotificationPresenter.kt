package app.message.list

import com.ll.llgame.module.message.contract.MessageView

/** The presenter of the notices tab: message type 0. */
class NotificationPresenter(view: MessageView) : MessagePresenter(view) {
    override fun getMessageType(): Int = 0
}
