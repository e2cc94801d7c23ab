package com.ll.llgame.view.video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.video.vod.control.VideoPrepareView
import com.ll.llgame.view.video.model.ButtonInfo

/**
 * The place of one video in a list or page. It shows the video's cover until the shared player
 * (ExoVideoView) is moved into it; its tag is the ButtonInfo of the video.
 */
class DKVideoContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The cover with the start button; the player adds it as a detached control component. */
    val prepareComponent = VideoPrepareView(context)

    private var exoVideoView: ExoVideoView? = null

    init {
        addView(prepareComponent.getView(), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setExoVideoView(exoVideoView: ExoVideoView) {
        this.exoVideoView = exoVideoView
    }

    /** Pauses the shared player while it plays in this container. */
    fun pause() {
        exoVideoView?.pause()
    }

    /**
     * Shows the cover of the video; a tap on the cover hands this container to the page that owns
     * the player (info.exposureInfo), and a tap elsewhere in the container goes to clickListener.
     */
    fun bind(info: ButtonInfo, clickListener: View.OnClickListener?) {
        tag = info
        prepareComponent.loadCover(info.thumb)
        prepareComponent.getView().setOnClickListener {
            info.exposureInfo?.attachVideoContainer(this)
        }
        setOnClickListener(clickListener)
    }
}
