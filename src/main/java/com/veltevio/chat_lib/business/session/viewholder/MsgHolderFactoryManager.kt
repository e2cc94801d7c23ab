package com.veltevio.chat_lib.business.session.viewholder

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.veltevio.chat_lib.business.session.viewholder.app.AppMsgViewHolderFactory

/**
 * Holds the holder factory of the message lists: the app's holders unless another factory (the
 * game SDK's) is set.
 */
class MsgHolderFactoryManager private constructor() {
    var factory: BaseMsgViewHolderFactory = AppMsgViewHolderFactory()

    fun getAllHolder(): Collection<Class<out MsgViewHolderBase>> {
        return factory.allHolders
    }

    fun getViewHolderByType(message: IMMessage): Class<out MsgViewHolderBase> {
        return factory.getViewHolderByType(message)
    }

    companion object {
        private val manager = MsgHolderFactoryManager()

        fun getInstance(): MsgHolderFactoryManager {
            return manager
        }
    }
}
