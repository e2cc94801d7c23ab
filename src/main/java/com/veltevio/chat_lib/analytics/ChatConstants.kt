package com.veltevio.chat_lib.analytics

/**
 * Statistics event ids of the group chat settings. The ids of these events are not named
 * anywhere in the code; they follow the chat page's own ids (2823-2875).
 */
class ChatConstants {
    object EventCodes {
        fun getGroupTopOn(): Int = 2876
        fun getGroupTopOff(): Int = 2877
        fun getReceiveMsgInApp(): Int = 2878
        fun getReceiveMsgButNotNotify(): Int = 2879
        fun getNotReceiveMsg(): Int = 2880
        fun shareAccountMessageClick(): Int = 2882
    }

    companion object {
        fun getGroupSettingPageEvent(): Int = 2881
    }
}
