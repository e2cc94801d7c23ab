/*
 * Shows a full-cover overlay once playback completes, with a replay button, a thumbnail loaded
 * through Glide and a back button that appears only in full screen. The player controller hands
 * over its ControlWrapper through attach and then drives the overlay through the state callbacks.
 * Both buttons act through that wrapper, so they do nothing until attach has run. The listener and
 * play item come from the setters and are only read when replay is clicked.
 */
package app.video.vod.control

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.AppUtils
import com.ll.llgame.view.video.listener.PlayerActionListener
import com.ll.llgame.view.video.model.ButtonInfo
import com.ll.llgame.R
import com.ll.llgame.databinding.ViewVideoCompleteBinding
import com.bumptech.glide.Glide
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * 播放完成控制器组件
 */
class VideoCompleteView constructor(context: Context) :
    IControlComponent {

    /**
     * Stays null until attach; every use is a safe call, so replay and back clicks are skipped
     * before then.
     */
    private var controlWrapper: ControlWrapper? = null

    /**
     * Notified on replay; may stay null, in which case only the player restarts.
     */
    private var listener: PlayerActionListener? = null

    /**
     * Passed unchanged to onVideoPlay, so null reaches the listener if setPlayItem was never
     * called.
     */
    private var playItem: ButtonInfo.PlayItem? = null

    /**
     * Inflated without a parent; the controller places it through getView.
     */
    private val binding: ViewVideoCompleteBinding =
        ViewVideoCompleteBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        // Hidden until onPlayStateChanged reports completion.
        binding.root.setVisibility(View.GONE)

        binding.replayButton.setOnClickListener {
            onReplayClick(it)
        }

        binding.backButton.setOnClickListener {
            onFullScreenExitClick(context, it)
        }

        // A clickable root consumes touches on the overlay, so they do not reach views beneath it.
        binding.root.isClickable = true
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
     * Only the completed state shows the overlay; any other state, including the restart after
     * replay, hides it again.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_PLAYBACK_COMPLETED -> {
                binding.root.visibility = View.VISIBLE

                // Back button visibility is set from the full-screen flag at the moment playback
                // completes.
                if (controlWrapper?.isFullScreen == true) {
                    binding.backButton.visibility = View.VISIBLE
                } else {
                    binding.backButton.visibility = View.GONE
                }

                binding.root.bringToFront()
            }
            else -> {
                binding.root.visibility = View.GONE
            }
        }
    }

    /**
     * Full screen shows the back button and any other player state hides it; the cutout margin
     * below is only adjusted in full screen on a cutout device.
     */
    override fun onPlayerStateChanged(playerState: Int) {
        when (playerState) {
            VideoView.PLAYER_FULL_SCREEN -> {
                binding.backButton.visibility = View.VISIBLE
            }
            else -> {
                binding.backButton.visibility = View.GONE
            }
        }

        controlWrapper?.let { wrapper ->
            if (!wrapper.isFullScreen) {
                return
            }

            if (!wrapper.hasCutout()) {
                return
            }

            // 刘海屏全屏时，仅在正向横屏下为返回按钮让出刘海的位置
            AppUtils.findActivity(binding.root.context)?.let { activity ->
                val vlp: ConstraintLayout.LayoutParams =
                    binding.backButton.layoutParams as ConstraintLayout.LayoutParams

                // For example, landscape with cutoutHeight 80 sets marginStart to 80, while
                // portrait or reverse landscape resets it to 0; other orientations keep the
                // previous margin.
                when (activity.requestedOrientation) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                        vlp.marginStart = wrapper.cutoutHeight
                    }
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> {
                        vlp.marginStart = 0
                    }
                }
            }
        }
    }

    override fun setProgress(duration: Int, position: Int) {

    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }

    private fun onReplayClick(v: View) {
        // The player restarts first, then the listener is told with false as the second argument.
        controlWrapper?.replay(true)
        listener?.onVideoPlay(playItem, false)
    }

    /**
     * default_icon_square is shown while the image loads and stays if the load fails.
     */
    fun loadThumb(thumbUrl: String) {
        Glide.with(binding.root.context)
            .load(thumbUrl)
            .error(R.drawable.default_icon_square)
            .placeholder(R.drawable.default_icon_square)
            .into(binding.thumb)
    }

    /**
     * Acts only in full screen with a live activity; portrait is requested before stopFullScreen
     * is called.
     */
    private fun onFullScreenExitClick(context: Context, v: View) {
        if (controlWrapper?.isFullScreen == true) {
            AppUtils.findActivity(context)?.let {
                if (!it.isFinishing) {
                    it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    controlWrapper?.stopFullScreen()
                }
            }
        }
    }

    fun setListener(listener: PlayerActionListener?) {
        this.listener = listener
    }

    fun setPlayItem(playItem: ButtonInfo.PlayItem?) {
        this.playItem = playItem
    }
}
