package com.ll.llgame.view.video.listener

import com.ll.llgame.view.video.model.ButtonInfo

/** What the player tells its page about the user's actions, for the play statistics. */
interface PlayerActionListener {
    fun onVideoPlay(playItem: ButtonInfo.PlayItem?, isAutoPlay: Boolean)

    fun onVideoPause(playItem: ButtonInfo.PlayItem?)

    fun onVideoEmpty(playItem: ButtonInfo.PlayItem?)

    /** Pages that don't report the volume leave this out. */
    fun onVolumeChanged(mute: Boolean, playItem: ButtonInfo.PlayItem?) {}

    /** Pages that don't report full screen leave this out. */
    fun onFullScreen(playItem: ButtonInfo.PlayItem?) {}
}
