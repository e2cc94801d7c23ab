/*
 * Covers the player before and during preparation with the cover image, a start button, a loading
 * indicator and a warning shown when playback is aborted on a mobile network. onPlayStateChanged
 * decides which parts are visible. The continue button turns on mobile-network playback in the
 * shared VideoViewManager and then starts through the attached ControlWrapper. setSize and
 * loadCover only change the start button's size and the cover image.
 */
package app.video.vod.control

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import app.common.ScreenUtils
import com.ll.llgame.R
import com.ll.llgame.databinding.ViewVideoPrepareBinding
import com.bumptech.glide.Glide
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * 播放器准备状态的控制组件
 */
class VideoPrepareView constructor(context: Context) :
    IControlComponent {

    /**
     * Null until attach, so a continue click before then only hides the warning and sets the
     * network flag.
     */
    private var controlWrapper: ControlWrapper? = null

    private val binding: ViewVideoPrepareBinding =
        ViewVideoPrepareBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        binding.continuePlay.setOnClickListener {
            onStartClick(it)
        }
    }


    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View {
        return binding.root
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {

    }

    /**
     * Idle shows the start button and cover, and preparing swaps the start button for the loading
     * indicator. Abort adds the warning on top. Playing, paused, buffering, error and completed
     * states hide everything.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_IDLE -> {
                binding.root.visibility = View.VISIBLE

                binding.root.bringToFront()

                binding.loading.visibility = View.GONE
                binding.netWarning.visibility = View.GONE
                binding.startPlay.visibility = View.VISIBLE

                binding.thumb.visibility = View.VISIBLE
            }

            VideoView.STATE_ERROR,
            VideoView.STATE_PLAYING,
            VideoView.STATE_PAUSED,
            VideoView.STATE_PLAYBACK_COMPLETED,
            VideoView.STATE_BUFFERING,
            VideoView.STATE_BUFFERED -> {
                binding.root.visibility = View.GONE
            }

            // Nothing changes here, so the loading view set during preparing stays until a playing
            // or buffering state hides the root.
            VideoView.STATE_PREPARED -> {

            }

            VideoView.STATE_PREPARING -> {
                binding.root.bringToFront()
                binding.root.visibility = View.VISIBLE
                binding.netWarning.visibility = View.GONE
                binding.startPlay.visibility = View.GONE
                binding.loading.visibility = View.VISIBLE
            }

            // 移动网络下中止播放，提示用户
            VideoView.STATE_START_ABORT -> {
                // Loading and start button visibility are left as the previous state set them;
                // only the warning is added above them.
                binding.root.visibility = View.VISIBLE
                binding.netWarning.visibility = View.VISIBLE
                binding.netWarning.bringToFront()
            }

            else -> {

            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {

    }

    override fun setProgress(duration: Int, position: Int) {

    }

    override fun onLockStateChanged(isLocked: Boolean) {

    }

    /**
     * The flag is set on the shared manager instance, not on this view, so it stays set for later
     * starts too.
     */
    private fun onStartClick(v: View) {
        binding.netWarning.visibility = View.GONE
        VideoViewManager.instance().setPlayOnMobileNetwork(true)
        controlWrapper?.start()
    }

    /**
     * The same converted size goes to width and height, so the button is square. The cast needs
     * startPlay's parent to be a FrameLayout, otherwise it throws ClassCastException.
     */
    fun setSize(size: Float) {
        (binding.startPlay.layoutParams as FrameLayout.LayoutParams).let {
            it.height = ScreenUtils.dipToPxInt(binding.root.context, size)
            it.width = ScreenUtils.dipToPxInt(binding.root.context, size)
        }
    }

    /**
     * Same placeholder and error image as the completion overlay's thumbnail.
     */
    fun loadCover(thumbUrl: String) {
        Glide.with(binding.root.context)
            .load(thumbUrl)
            .error(R.drawable.default_icon_square)
            .placeholder(R.drawable.default_icon_square)
            .into(binding.thumb)
    }
}
