package app.message.list

import com.ll.llgame.module.message.contract.MessageView

/** The presenter of the interaction messages tab: message type 3. */
class InteractPresenter(view: MessageView) : MessagePresenter(view) {
    override fun getMessageType(): Int = 3
}
