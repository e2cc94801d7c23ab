package com.ll.llgame.view.video.listener

import com.ll.llgame.view.video.widget.DKVideoContainer

/**
 * A page that owns the shared player: a video container whose video is started hands itself to the
 * page, which moves the player into it.
 */
interface ExposureInfo {
    fun attachVideoContainer(container: DKVideoContainer)
}
