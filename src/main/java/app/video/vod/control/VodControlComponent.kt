/*
 * A control overlay for a video player that works through a ControlWrapper. It inflates a layout
 * with play, mute and full-screen buttons, a seek bar, a thin bottom progress bar and a time
 * label, and keeps them in step with the player's callbacks. The player calls attach, then
 * getView, which wires the click and seek listeners. After that, onPlayStateChanged,
 * onPlayerStateChanged, onVisibilityChanged and setProgress update the views, while user taps go
 * back through the wrapper and are reported to the optional action and mute listeners. The
 * isSeeking flag is shared between the seek-bar callbacks and setProgress, so periodic updates do
 * not overwrite a drag in progress.
 */
package app.video.vod.control

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.SeekBar
import app.common.AppUtils
import com.ll.llgame.databinding.ViewVideoVodControlBinding
import com.ll.llgame.view.video.listener.PlayerActionListener
import com.ll.llgame.view.video.model.ButtonInfo
import com.ll.llgame.view.video.widget.FavouriteVideoView
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.PlayerUtils

class VodControlComponent constructor(context: Context) :
    IControlComponent, SeekBar.OnSeekBarChangeListener {
    
    var controlWrapper: ControlWrapper? = null
    
    /**
     * True from the start of a seek-bar touch until it is released; setProgress returns early
     * while it is set.
     */
    var isSeeking:Boolean = false
    
    var muteListener:MuteListener? = null
    
    /**
     * The JvmName on the setter keeps the generated property setter from clashing with the
     * explicit setActionListener method, which would otherwise have the same JVM signature.
     */
    @set:JvmName("assignActionListener")
    var actionListener: PlayerActionListener? = null
    
    /**
     * When true, the thin bottomProgress bar is shown while the controls are hidden and hidden
     * while they are shown. When false, this class never changes that bar's visibility.
     */
    var progressBarEnabled:Boolean = false
    
    /**
     * Cached by setProgress so the drag preview in onProgressChanged can show the total without
     * the duration. It stays empty until the first setProgress call.
     */
    var durationText:String = ""
    
    /**
     * Same JvmName reason as actionListener, since setVideoInfo is declared explicitly below.
     */
    @set:JvmName("assignVideoInfo")
    var videoInfo: ButtonInfo.PlayItem? = null

    val binding:ViewVideoVodControlBinding = ViewVideoVodControlBinding.inflate(LayoutInflater.from(context))


    interface MuteListener {
        fun onMuteChanged(isMute:Boolean)
    }

    fun setActionListener(actionListener: PlayerActionListener?) {
        this.actionListener = actionListener
    }

    /**
     * Playback starts muted: the wrapper is muted and the mute button is selected so its icon
     * matches that state.
     */
    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
        
        this.controlWrapper?.let {
            it.setMute(true)
            binding.muteButton.isSelected = true
        }
    }

    /**
     * Called from getView on every call; setting a listener again replaces the old one rather than
     * adding a second.
     */
    fun bindEvents() {
        binding.fullScreen.setOnClickListener { 
            onFullScreenClick(it)
        }

        binding.playButton.setOnClickListener { 
            onStartClick(it)
        }

        binding.centerPlayButton.setOnClickListener { 
            onPauseClick(it)
        }

        binding.seekBar.setOnSeekBarChangeListener(this)

        //5.1以下系统SeekBar高度需要设置成WRAP_CONTENT
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            binding.seekBar.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        binding.muteButton.setOnClickListener { 
            onMuteClick(it)
        }
    }

    /**
     * Nothing happens, and the listener is not told, when the view's context does not resolve to
     * an activity.
     */
    private fun onFullScreenClick(view: View) {
        val activity = AppUtils.findActivity(binding.root.context)
        activity?.let {
            controlWrapper?.toggleFullScreen(activity)
            actionListener?.onFullScreen(videoInfo)
        }
    }

    /**
     * playButton is selected while playing (see STATE_PLAYING), so a tap on a selected button is
     * reported as a pause before the toggle.
     */
    private fun onStartClick(view: View) {
        if (binding.playButton.isSelected) {
            actionListener?.onVideoPause(videoInfo)
        } else {
            actionListener?.onVideoPlay(videoInfo, false)
        }

        controlWrapper?.togglePlay()
    }

    /**
     * Same logic as onStartClick, but keyed on the center button's selection.
     */
    private fun onPauseClick(view: View) {
        if (binding.centerPlayButton.isSelected) {
            actionListener?.onVideoPause(videoInfo)
        } else {
            actionListener?.onVideoPlay(videoInfo, false)
        }

        controlWrapper?.togglePlay()
    }

    /**
     * A null wrapper counts as unmuted. The button's selection is flipped on its own rather than
     * read back from the wrapper, so it stays right only if attach and setMuteWithListener keep
     * the two in sync.
     */
    private fun onMuteClick(view: View) {
        val isMute = controlWrapper?.isMute == true

        controlWrapper?.setMute(!isMute)
        muteListener?.onMuteChanged(!isMute)
        actionListener?.onVolumeChanged(!isMute, videoInfo)
        binding.muteButton.isSelected = !binding.muteButton.isSelected
    }

    /**
     * This is a no-op before attach. It requires the wrapper to have an mPlayerControl field
     * holding a FavouriteVideoView; otherwise the reflection lookup or the cast throws.
     */
    fun setPlayerBackground(color: Int) {
        val playerController = controlWrapper ?: return

        // The player view is only reachable through the wrapper's private field
        val field = playerController.javaClass.getDeclaredField("mPlayerControl")
        field.isAccessible = true
        val playControl = field.get(controlWrapper) as FavouriteVideoView
        playControl.setVideoBackground(color)
    }

    override fun getView(): View {
        
        bindEvents()
        return binding.root
    }
    
    /**
     * Mute and the main controls are shown alternately: showing the controls hides the mute
     * button, and hiding them shows it. When the progress bar is enabled, it fades in over 300 ms
     * as the controls hide.
     */
    override fun onVisibilityChanged(isVisible:Boolean, anim:Animation?) {
        if (isVisible) {
            binding.bottomContainer.visibility = View.VISIBLE
            binding.playButton.visibility = View.VISIBLE
            binding.centerPlayButton.visibility = View.VISIBLE
            anim?.let {
                binding.bottomContainer.startAnimation(it)
            }
            if (progressBarEnabled) {
                binding.bottomProgress.visibility = View.GONE
            }
            binding.muteButton.visibility = View.GONE
        } else {
            binding.bottomContainer.visibility = View.GONE
            binding.playButton.visibility = View.GONE
            binding.centerPlayButton.visibility = View.GONE
            anim?.let {
                binding.bottomContainer.startAnimation(it)
            }

            if (progressBarEnabled) {
                binding.bottomProgress.visibility = View.VISIBLE
                val fadeIn = AlphaAnimation(0f, 1f)
                fadeIn.duration = 300
                binding.bottomProgress.startAnimation(fadeIn)
            }
            binding.muteButton.visibility = View.VISIBLE

        }
    }

    /**
     * The whole overlay is hidden while the player errors, aborts or prepares. It is shown only on
     * STATE_PLAYING, which also starts the wrapper's progress updates that drive setProgress.
     */
    override fun onPlayStateChanged(playState:Int) {
        when (playState) {
            VideoView.STATE_ERROR, VideoView.STATE_START_ABORT, VideoView.STATE_PREPARING,
            VideoView.STATE_PREPARED -> binding.root.visibility = View.GONE

            VideoView.STATE_PLAYING -> {
                binding.playButton.isSelected = true
                binding.centerPlayButton.isSelected = true
                if (progressBarEnabled) {
                    // The visible set depends on whether the wrapper currently shows its controls:
                    // either the full controls or only the thin progress bar.
                    if (controlWrapper?.isShowing == true) {
                        binding.bottomProgress.visibility = View.GONE
                        binding.bottomContainer.visibility = View.VISIBLE
                        binding.playButton.visibility = View.VISIBLE
                        binding.centerPlayButton.visibility = View.VISIBLE
                    } else {
                        binding.bottomProgress.visibility = View.VISIBLE
                        binding.bottomContainer.visibility = View.GONE
                        binding.playButton.visibility = View.GONE
                        binding.centerPlayButton.visibility = View.GONE
                    }
                } else {
                    binding.bottomContainer.visibility = View.GONE
                    binding.playButton.visibility = View.GONE
                }
                binding.root.visibility = View.VISIBLE
                controlWrapper?.startProgress()
            }

            VideoView.STATE_PAUSED -> {
                binding.playButton.isSelected = false
                binding.centerPlayButton.isSelected = false
            }

            VideoView.STATE_BUFFERING, VideoView.STATE_BUFFERED -> {
                // While buffering, the selection follows the real playing state, and a null
                // wrapper counts as not playing.
                binding.playButton.isSelected = controlWrapper?.isPlaying ?: false
                binding.centerPlayButton.isSelected = controlWrapper?.isPlaying ?: false
            }

            // Idle and completion reset both bars to zero, so a replay starts from an empty track.
            VideoView.STATE_IDLE, VideoView.STATE_PLAYBACK_COMPLETED -> {
                binding.root.visibility = View.GONE
                binding.bottomProgress.progress = 0
                binding.bottomProgress.secondaryProgress = 0
                binding.seekBar.progress = 0
                binding.seekBar.secondaryProgress = 0
            }
        }
    }

    override fun onPlayerStateChanged(playerState:Int) {
        // The value is an android.R.color resource id passed straight to setPlayerBackground. Any
        // other player state keeps the current full-screen selection and uses the black id.
        val bgColor = when (playerState) {
            VideoView.PLAYER_NORMAL -> {
                binding.fullScreen.isSelected = false
                android.R.color.white
            }
            VideoView.PLAYER_FULL_SCREEN -> {
                binding.fullScreen.isSelected = true
                android.R.color.black
            }

            else -> android.R.color.black
        }

        setPlayerBackground(bgColor)
        // The padding is cleared first, so leaving full screen or changing orientation drops any
        // earlier cutout inset.
        binding.bottomContainer.setPadding(0, 0, 0, 0)
        binding.bottomProgress.setPadding(0, 0, 0, 0)
        val player = controlWrapper ?: return
        
        // In full screen on a cutout display, the bars are inset by the cutout height: left
        // padding for LANDSCAPE, right padding for REVERSE_LANDSCAPE. Any other requested
        // orientation keeps zero padding.
        if (player.isFullScreen) {
            if (player.hasCutout()) {
                val orientation = AppUtils.findActivity(binding.root.context)?.requestedOrientation
                val cutoutHeight = player.cutoutHeight
                if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    binding.bottomContainer.setPadding(cutoutHeight, 0, 0, 0)
                    binding.bottomProgress.setPadding(cutoutHeight, 0, 0, 0)
                } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    binding.bottomContainer.setPadding(0, 0, cutoutHeight, 0)
                    binding.bottomProgress.setPadding(0, 0, cutoutHeight, 0)
                }
            }
        }

    }

    /**
     * Position is scaled to the seek bar's max. For example, with duration 200000, position 50000
     * and a max of 1000, the ratio is 0.25 and the progress is 250. A duration of 0 disables the
     * bar and leaves its progress as it was.
     */
    override fun setProgress(duration:Int, position:Int) {
        if (isSeeking) {
            return
        }

        if (duration > 0) {
            binding.seekBar.isEnabled = true
            val pos = 1.0 * position / duration
            val progress: Int = (pos * binding.seekBar.max).toInt()
            binding.seekBar.progress = progress
            binding.bottomProgress.progress = progress
        } else {
            binding.seekBar.isEnabled = false
        }

        val percent = controlWrapper?.bufferedPercentage ?: 0

        if (percent > 95) { //解决缓冲进度不能100%问题
            binding.seekBar.secondaryProgress = binding.seekBar.max
            binding.bottomProgress.secondaryProgress = binding.bottomProgress.max
        } else {
            // The buffered percentage is multiplied by ten, so 40 becomes 400, which is the scale
            // of a bar whose max is 1000.
            binding.seekBar.secondaryProgress = percent *10
            binding.bottomProgress.secondaryProgress = percent *10
        }
        durationText = PlayerUtils.stringForTime(duration)

        binding.timeText.text = String.format(
                "%s / %s",
                PlayerUtils.stringForTime(position),
                durationText)
    }

    /**
     * Locking hides the controls and unlocking shows them, both without animation.
     */
    override fun onLockStateChanged(isLocked:Boolean) {
        onVisibilityChanged(!isLocked, null)
    }

    /**
     * Only user drags update the label; this previews the target time without seeking. The
     * arithmetic is done in Long, and a max of 0 or less is treated as 1. For example, duration
     * 120000, progress 500 and max 1000 give 60000.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress:Int, fromUser:Boolean) {
        if (fromUser) {
            val duration = controlWrapper?.duration ?: 0L
            val newPosition = (duration * progress) / (if (binding.seekBar.max<=0) 1 else binding.seekBar.max)
            binding.timeText.text = String.format(
                    "%s / %s",
                    PlayerUtils.stringForTime(newPosition.toInt()),
                    durationText)
        }
    }
    
    /**
     * Progress updates and auto-hide are paused so the controls stay up and the thumb is not moved
     * during the drag.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isSeeking = true
        controlWrapper?.stopProgress()
        controlWrapper?.stopFadeOut()
    }

    /**
     * The seek position is computed the same way as the preview in onProgressChanged. isSeeking is
     * cleared before progress restarts so the next setProgress is not skipped.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val duration = controlWrapper?.duration ?: 0L
        val newPosition = 
            (duration * (seekBar?.progress ?: 0)) / (if (binding.seekBar.max<=0) 1 else binding.seekBar.max)
        
        controlWrapper?.seekTo(newPosition.toLong())
        
        isSeeking = false
        
        controlWrapper?.startProgress()
        controlWrapper?.startFadeOut()
    }
    
    /**
     * The listener is stored after the change, so it is not notified of this change, only of later
     * taps. The button's selection is updated even when no wrapper is attached.
     */
    fun setMuteWithListener(isMute: Boolean, listener:MuteListener?) {
        
        controlWrapper?.setMute(isMute)
        binding.muteButton.isSelected = isMute
        
        this.muteListener = listener
    }

    fun setVideoInfo(item: ButtonInfo.PlayItem?) {
        videoInfo = item
    }

    fun setFullScreenButtonVisible(visible: Boolean) {
        if (visible) {
            binding.fullScreen.visibility = View.VISIBLE
        } else {
            binding.fullScreen.visibility = View.GONE
        }
    }
}
