/*
 * Shows a title bar with a back button that belongs to full-screen playback. It appears and
 * disappears with the controller's own show and hide calls, with the given animation. It is hidden
 * in non-playing states, when leaving full screen and while the controls are locked. In full
 * screen on a cutout device, the back button's start margin is moved clear of the cutout in
 * forward landscape. The back button exits full screen through the attached ControlWrapper.
 */
package app.video.vod.control

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.AppUtils
import com.ll.llgame.databinding.ViewVideoTitleBinding
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

class VideoTitleView @JvmOverloads constructor(
    context: Context
) : IControlComponent {

    /**
     * Null until attach; while null, onVisibilityChanged does not return early and the back button
     * does nothing.
     */
    private var controlWrapper: ControlWrapper? = null

    private val binding: ViewVideoTitleBinding =
        ViewVideoTitleBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        // Starts hidden; only full-screen display, onVisibilityChanged or unlocking make it
        // visible.
        binding.root.visibility = View.GONE

        binding.back.setOnClickListener {
            onBackClick(context, it)
        }
    }

    /**
     * Does nothing outside full screen or when no activity is found; portrait is requested before
     * stopFullScreen.
     */
    private fun onBackClick(context: Context, v: View) {
        if (controlWrapper?.isFullScreen == true) {
            AppUtils.findActivity(context)?.let {
                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                controlWrapper?.stopFullScreen()
            }
        }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper

    }

    override fun getView(): View {
        return binding.root
    }

    /**
     * Returns early only when a wrapper exists and is not full screen. The animation runs only
     * when the visibility really flips, so repeated show or hide calls do not restart it.
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        if (controlWrapper?.isFullScreen == false) {
            return
        }

        if (isVisible) {
            if (binding.root.visibility == View.GONE) {
                binding.root.visibility = View.VISIBLE
                anim?.let {
                    binding.root.startAnimation(it)
                }
            }
        } else {
            if (binding.root.visibility == View.VISIBLE) {
                binding.root.visibility = View.GONE

                anim?.let {
                    binding.root.startAnimation(it)
                }
            }
        }
    }

    /**
     * Playing, paused and buffering states leave the visibility to the show, hide and full-screen
     * callbacks.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_ERROR, VideoView.STATE_IDLE, VideoView.STATE_PREPARED, VideoView.STATE_PREPARING, VideoView.STATE_PLAYBACK_COMPLETED, VideoView.STATE_START_ABORT -> {
                binding.root.visibility = View.GONE
            }

            else -> {

            }
        }
    }

    /**
     * Entering full screen shows the bar only if the controls are showing and unlocked, while any
     * other player state hides it.
     */
    override fun onPlayerStateChanged(playerState: Int) {
        when (playerState) {
            VideoView.PLAYER_FULL_SCREEN -> {
                if (controlWrapper?.isShowing == true) {
                    if (controlWrapper?.isLocked == false) {
                        binding.root.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                binding.root.visibility = View.GONE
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
                    binding.back.layoutParams as ConstraintLayout.LayoutParams

                // For example, landscape with cutoutHeight 80 gives the back button marginStart
                // 80, while portrait or reverse landscape resets it to 0; other orientations keep
                // the old margin.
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

    /**
     * Unlocking makes the bar visible directly, without checking full screen or whether the
     * controls are showing.
     */
    override fun onLockStateChanged(isLocked: Boolean) {
        if (isLocked) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces the title text in the bar.
     */
    fun setTitle(title: String) {
        binding.title.setText(title)
    }
}
