/*
 * Plays list videos through one shared VideoBackgroundView that is moved from container to
 * container, and pauses playback when the network turns cellular and mobile playback is off. init
 * must run first: it builds the player, the VideoStats progress tracker and the controller with
 * its components, and later methods use them, some with non-null assertions. setCallback must
 * follow init, since it hands the listener to components that init creates. bindContainer starts
 * an item and records it in currentItem, and the state listener clears currentItem when the player
 * returns to idle. The class is also the BroadcastReceiver that registerNetworkReceiver and
 * unregisterNetworkReceiver attach to an activity.
 */
package com.ll.llgame.view.video.widget

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import app.ad.config.ActivityHolder
import com.ll.llgame.view.video.listener.PlayerActionListener
import app.game.base.video.player.component.ExtraControlComponent
import app.game.base.video.player.component.TitleComponent
import app.video.vod.control.VideoCompleteView
import app.video.vod.control.VideoTitleView
import app.video.vod.control.VodControlComponent
import app.game.base.video.player.component.VodVideoController
import com.ll.llgame.view.video.model.ButtonInfo
import app.game.base.video.player.progress.VideoStats
import app.game.base.video.player.view.VideoBackgroundView
import app.common.AppUtils
import app.media.cache.ProxyCacheManager
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager

class ExoVideoView : BroadcastReceiver(), VodControlComponent.MuteListener {

    private var playerView: VideoBackgroundView? = null

    private var controller: VodVideoController? = null

    private var titleComponent: TitleComponent? = null

    private var completionView: VideoCompleteView? = null

    private var errorView: VideoTitleView? = null

    private var liveComponent: VodControlComponent? = null

    private var currentItem: ButtonInfo? = null

    private var progressManager: VideoStats? = null

    private var autoResume = true

    private var playCallback: PlayerActionListener? = null

    /**
     * Called back by the control component, which is given this object in bindContainer, so the
     * mute choice is stored in VideoStats and read again for the next item.
     */
    override fun onMuteChanged(muted: Boolean) {
        progressManager?.setMute(muted)
    }

    fun release() {
        playerView?.release()
    }

    /**
     * Returns true and stops playback only when the given view is this player and it is not in
     * full screen; in full screen it returns false and leaves the back press to the caller.
     */
    fun onBackPressed(view: View?): Boolean {
        var ret = false
        if (view != null && view === playerView && playerView != null && !playerView!!.isFullScreen) {
            ret = true
            exitPlay(view.context)
        }
        return ret
    }

    fun getVideoView(): VideoBackgroundView? {
        return playerView
    }

    fun init(context: Context) {
        playerView = VideoBackgroundView(context)
        progressManager = VideoStats()
        playerView?.setProgressManager(progressManager)
        // The listener reacts to two states. Idle detaches the player and clears currentItem, so
        // binding the same item again starts it afresh instead of resuming it. Completion leaves
        // full screen if autoResume is set, then shows the item's thumbnail and reports the URL as
        // finished.
        playerView!!.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    BaseVideoView.STATE_IDLE -> {
                        removeFromParent()
                        currentItem = null
                    }
                    BaseVideoView.STATE_PLAYBACK_COMPLETED -> {
                        if (autoResume) {
                            val activity = ActivityHolder.getInstance().activity
                            activity?.let {
                                exitFullScreen(it)
                            }
                        }
                        currentItem?.let {
                            completionView?.loadThumb(it.thumb)
                            progressManager?.onComplete(it.url)
                        }
                    }
                }
            }
        })
        // The components are added in this order to one controller, which is then attached to the
        // player.
        controller = VodVideoController(context)
        titleComponent = TitleComponent(context)
        controller!!.addControlComponent(titleComponent)
        completionView = VideoCompleteView(context)
        controller!!.addControlComponent(completionView)
        errorView = VideoTitleView(context)
        controller!!.addControlComponent(errorView)
        liveComponent = VodControlComponent(context)
        controller!!.addControlComponent(liveComponent)
        val extra = ExtraControlComponent(context)
        controller!!.addControlComponent(extra)
        playerView!!.setVideoController(controller)
    }

    fun pause() {
        playerView?.pause()
        playCallback?.onVideoPause(currentItem?.playItem)
    }

    /**
     * Reports the pause for the current item before releasing the player, then leaves full screen
     * and forces portrait orientation. exitFullScreen, by contrast, sets the orientation to
     * unspecified.
     */
    fun exitPlay(context: Context) {
        playCallback?.onVideoPause(currentItem?.playItem)
        playerView?.release()
        if (playerView?.isFullScreen == true) {
            playerView?.stopFullScreen()
        }
        // to restore portrait orientation
        val activity = AppUtils.findActivity(context)
        if (activity != null && activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Android will not add a view that already has a parent, so the player is detached here before
     * it goes into another container.
     */
    fun removeFromParent() {
        val player = playerView ?: return
        val parent = player.parent
        if (parent != null && parent is ViewGroup) {
            parent.removeView(player)
        }
    }

    fun recycle() {
        playerView?.reset()
    }

    /**
     * Both branches do the same thing. Below Android M the type of activeNetworkInfo is checked;
     * from M on, the transport of the active network's capabilities is checked. The player is
     * paused and its state and cover views hidden only when the network is cellular and
     * VideoViewManager does not allow playback on mobile networks.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) {
            return
        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // pause when switched to mobile data and mobile playback is not allowed
            if (activeNetworkInfo != null && activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE
                && !VideoViewManager.instance().playOnMobileNetwork()
            ) {
                playerView?.pause()
                playerView?.setStateVisibility(View.GONE)
                playerView?.setCoverVisibility(View.INVISIBLE)
            }
        } else {
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val activeNetwork = connectivityManager.getNetworkCapabilities(network)
                if (activeNetwork != null && activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    && !VideoViewManager.instance().playOnMobileNetwork()
                ) {
                    playerView?.pause()
                    playerView?.setStateVisibility(View.GONE)
                    playerView?.setCoverVisibility(View.INVISIBLE)
                }
            }
        }
    }

    /**
     * The same listener goes to this object and to two components. Any created afterwards by a
     * second init would not receive it.
     */
    fun setCallback(callback: PlayerActionListener) {
        playCallback = callback
        completionView?.setListener(callback)
        liveComponent?.setActionListener(callback)
    }

    fun setLocked(muted: Boolean) {
        liveComponent?.setFullScreenButtonVisible(muted)
    }

    /**
     * Does nothing for a null activity. The same activity must later be passed to
     * unregisterNetworkReceiver, because unregistering a receiver that was never registered
     * throws.
     */
    fun registerNetworkReceiver(activity: Activity?) {
        if (activity == null) {
            return
        }
        val filter = IntentFilter()
        filter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED")
        filter.addAction("android.net.ethernet.STATE_CHANGE")
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction("android.net.wifi.STATE_CHANGE")
        filter.addAction("android.net.wifi.STATE_CHANGE")
        activity.registerReceiver(this, filter)
    }

    /**
     * The container's tag must be a ButtonInfo; any other tag, or none, leaves the player
     * untouched. The same item with forceShare false only resumes. Anything else loads the item
     * anew; forceShare also clears the stored progress for its URL.
     */
    fun bindContainer(container: DKVideoContainer, forceShare: Boolean = false) {
        container.setExoVideoView(this)
        container.tag?.let { tag ->
            (tag as? ButtonInfo)?.let { b ->
                if (currentItem == b && !forceShare) {
                    // 同一个item
                    playerView?.resume()
                } else {
                    val context: Context = container.context
                    // Runs first so the previous item's onVideoPause fires before currentItem is
                    // replaced.
                    exitPlay(context)
                    // The player is given the cache proxy's URL, while VideoStats is bound to both
                    // URLs.
                    val proxyUrl = ProxyCacheManager.getInstance().getProxyUrl(b.url)
                    if (forceShare) {
                        VideoStats.clearProgress(b.url)
                    }
                    progressManager?.bindUrl(b.url, proxyUrl)
                    // Falls back to muted when there is no progress tracker.
                    val muted = progressManager?.isMute() ?: true
                    liveComponent?.setMuteWithListener(muted, this)
                    playerView?.setUrl(proxyUrl)
                    playerView?.setCoverVisibility(View.VISIBLE)
                    errorView?.setTitle(b.title)
                    controller?.addControlComponent(container.prepareComponent, true)
                    removeFromParent()
                    // Index 0 places the player beneath the container's other children.
                    container.addView(playerView, 0)
                    VideoViewManager.instance().add(playerView, "list")
                    playerView?.start()
                    // Set only after start, so exitPlay above still reported the pause for the
                    // previous item.
                    currentItem = b
                    completionView?.setPlayItem(b.playItem)
                    liveComponent?.setVideoInfo(b.playItem)
                    playCallback?.onVideoPlay(b.playItem, true)
                }
            }
        }
    }

    /**
     * Returns true only if the player was in full screen and has now left it.
     */
    fun exitFullScreen(activity: Activity): Boolean {
        var ret = false
        if (playerView?.isFullScreen == true) {
            playerView?.stopFullScreen()
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            ret = true
        }
        return ret
    }

    fun unregisterNetworkReceiver(activity: Activity) {
        activity.unregisterReceiver(this)
    }
}
