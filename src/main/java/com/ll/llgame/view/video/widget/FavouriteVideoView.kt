package com.ll.llgame.view.video.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import xyz.doikki.videoplayer.player.VideoView

/** The player view of the shared player (ExoVideoView): a DKPlayer VideoView whose background follows the screen mode. */
open class FavouriteVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {

    /** colorRes: a colour resource (white in a list, black in full screen). */
    fun setVideoBackground(colorRes: Int) {
        setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }
}
