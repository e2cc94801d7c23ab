package core.game.app.module.message.presenter

import app.message.list.MessagePresenter
import com.ll.llgame.module.message.contract.MessageView

/** The presenter of the likes page: message type 4. */
class LikeMessagePresenter(view: MessageView) : MessagePresenter(view) {
    override fun getMessageType(): Int = 4
}
