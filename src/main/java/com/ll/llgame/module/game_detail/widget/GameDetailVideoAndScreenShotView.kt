/*
 * Shows a game's detail media as one horizontal strip: an optional video card first, then up to
 * five screenshots. setSoftData fills the shared fields playInfo and imageUrls, then sets the
 * adapter, whose item count, view types and position mapping all read those two fields. A single
 * ExoVideoView is created once and bound to a DKVideoContainer through attachVideoContainer.
 * onHide pauses it through the adapter's held video holder and unregisters its network receiver.
 * Item sizes come from companion fields shared by every instance; init computes them and each
 * loaded screenshot changes the width.
 */
package com.ll.llgame.module.game_detail.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.SoftData
import app.model.SoftDataEx
import app.ad.config.ActivityHolder
import app.analytics.Analytics
import app.common.AppUtils
import app.common.ScreenUtils
import app.domain.ImageOptions
import app.lib.image.core.loader.ImageLoader
import app.gamedetail.ui.DetailHost
import app.gamedetail.ui.ExpandableDetailView
import com.ll.llgame.view.video.listener.ExposureInfo
import com.ll.llgame.view.video.listener.PlayerActionListener
import com.ll.llgame.view.video.model.ButtonInfo
import account.validate.TagViewBuilder
import com.bumptech.glide.Glide
import com.veltevio.basic_lib.view.activity.LargeViewActivity
import com.veltevio.basic_lib.widget.CommonImageView
import com.ll.llgame.R
import com.ll.llgame.view.video.widget.DKVideoContainer
import com.ll.llgame.view.video.widget.ExoVideoView
import com.ll.llgame.view.widget.roundlayout.RCRelativeLayout

class GameDetailVideoAndScreenShotView(context: Context) : RecyclerView(context),
    ExposureInfo, ExpandableDetailView {

    /**
     * Screenshot URLs in display order; the adapter's screenshot positions, the edge margins and
     * the large-view intent all index into this list.
     */
    private val imageUrls = mutableListOf<String>()
    private var playInfo: ButtonInfo? = null
    private var softData: SoftData? = null
    private var appName: String? = null
    private var pkgName: String? = null
    private val adapter = VideoAndScreenShotAdapter()
    /**
     * Created once by initVideoView; its play callback reads appName and pkgName when it fires,
     * not when it is created.
     */
    private var videoView: ExoVideoView? = null
    /**
     * Set when the video view registers its network receiver, and cleared in onHide after
     * unregistering.
     */
    private var activity: Activity? = null

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        // Example: on a 1080px screen at 3x density, 15dp is 45px, so the height is (1080 - 90) *
        // 9 / 16 = 556 and the item width is 556 * 112 / 195 = 319, both truncated by integer
        // division.
        videoHeight =
            (ScreenUtils.getScreenWidth() - ScreenUtils.dipToPxInt(
                context,
                15f
            ) * 2) * 9 / 16
        itemWidth = videoHeight * 112 / 195
    }

    override fun setSoftData(softData: SoftData) {
        this.softData = softData
        appName = this.softData!!.appDetail.appName
        pkgName = this.softData!!.appDetail.pkgName
        // initVideoView runs first so videoView is already non-null when buildVideoData receives
        // this view as its ExposureInfo.
        initVideoView()
        playInfo = TagViewBuilder.instance.buildVideoData(this.softData!!, this)
        val screenshots = this.softData!!.appDetail.screenshotsList
        // Screenshots are taken only when screenshotType is 3 or more; otherwise imageUrls stays
        // empty and only a video can show.
        if (this.softData!!.appDetail.screenshotType >= 3) {
            screenshots.forEachIndexed { index, urlInfo ->
                if (index >= 5) {
                    return@forEachIndexed
                }
                imageUrls.add(urlInfo.url)
            }
        }
        // With neither a video URL nor any screenshot the whole strip is hidden; the adapter is
        // still set and then reports zero items.
        if (TextUtils.isEmpty(playInfo?.url) && imageUrls.size <= 0) {
            visibility = View.GONE
        }

        setAdapter(adapter)
    }

    /**
     * Does nothing if a video view already exists, so repeated calls reuse one player and each
     * created player registers its network receiver at most once.
     */
    fun initVideoView() {
        if (videoView == null) {
            videoView = ExoVideoView()
            videoView!!.init(context)
            videoView!!.setLocked(true)
            videoView!!.setCallback(object : PlayerActionListener {
                override fun onVideoPlay(info: ButtonInfo.PlayItem?, auto: Boolean) {
                    val event = Analytics.getInstance().newEvent()
                    event.put("appName", appName)
                    event.put("pkgName", pkgName)
                    // Sends a play event tagged with the app and package names current at that
                    // moment.
                    event.send(1738)
                }

                override fun onVideoPause(info: ButtonInfo.PlayItem?) {

                }

                override fun onVideoEmpty(info: ButtonInfo.PlayItem?) {

                }

                override fun onFullScreen(info: ButtonInfo.PlayItem?) {

                }
            })
            // The receiver is registered only when an Activity can be found from the context; the
            // field keeps it so onHide can unregister from the same one.
            activity = AppUtils.findActivity(context)
            activity?.let {
                videoView!!.registerNetworkReceiver(it)
            }

        }

    }

    /**
     * Before initVideoView has run, videoView is null and the container is ignored.
     */
    override fun attachVideoContainer(container: DKVideoContainer) {
        videoView?.bindContainer(container)
    }

    override fun onShow() {
        ExpandableDetailView.initDefault(this)
    }

    override fun onHide() {
        // Pauses the player through the adapter's video holder, if one has been created, before
        // unregistering the receiver.
        adapter.releaseVideo()
        activity?.let {
            videoView?.unregisterNetworkReceiver(it)
        }
        activity = null
    }

    override fun isExpanded(): Boolean {
        // True only when a current activity exists and the player reports leaving full screen;
        // with no activity or no player the result is false.
        val activity = ActivityHolder.getInstance().activity ?: return false
        return videoView?.exitFullScreen(activity) ?: false
    }

    override fun getView(): View = this

    /**
     * Spans the full screen width with a content height, plus a 15dp gap below the strip.
     */
    override fun getViewLayoutParams(): LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(
            ScreenUtils.getScreenWidth(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomMargin = ScreenUtils.dipToPxInt(context, 15f)
        }

    /**
     * Position 0 is the video when playInfo has a non-empty URL; every other position is a
     * screenshot, shifted down by one in that case.
     */
    private inner class VideoAndScreenShotAdapter : RecyclerView.Adapter<ViewHolder>() {
        private val videoViewType = 1
        private val imageViewType = 2
        /**
         * Keeps the most recently created video holder so releaseVideo can pause the player; it
         * stays null when there is no video item.
         */
        private var videoHolder: VideoViewHolder? = null

        fun releaseVideo() {
            videoHolder?.stopVideo()
        }

        override fun getItemCount(): Int {
            // Example: three screenshots and a video URL give 4 items; without the URL, 3.
            var result = imageUrls.size
            if (!TextUtils.isEmpty(playInfo?.url)) {
                result += 1
            }
            return result
        }

        override fun getItemViewType(position: Int): Int {
            if (position == 0 && !TextUtils.isEmpty(playInfo?.url)) {
                return videoViewType
            }
            return imageViewType
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (holder is VideoViewHolder) {
                holder.bind()
            } else if (holder is ScreenShotViewHolder) {
                // Example: with a video, position 2 shows imageUrls[1]; without one, it shows
                // imageUrls[2].
                val url = if (TextUtils.isEmpty(playInfo?.url)) {
                    imageUrls[position]
                } else {
                    imageUrls[position - 1]
                }
                holder.bind(url)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            if (viewType == videoViewType) {
                videoHolder = VideoViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.layout_common_detail_video,
                        parent, false
                    )
                )
                return videoHolder!!
            }
            return ScreenShotViewHolder(
                createPlaceholderView()
            )
        }
    }

    private inner class VideoViewHolder(itemView: View) : ViewHolder(itemView) {

        private val parentLayout: ConstraintLayout = itemView.findViewById(R.id.parent_game_detail_video)
        private val videoContainer: DKVideoContainer? = itemView.findViewById(R.id.player)

        fun stopVideo() {
            videoView?.pause()
        }

        fun bind() {
            val padding = ScreenUtils.dipToPxInt(context, 15f)
            // Sized from the same numbers as videoHeight: screen width less 15dp per side, and
            // videoHeight tall, which is 9/16 of that width.
            parentLayout.layoutParams.width = screenWidth - padding * 2
            parentLayout.layoutParams.height = getItemHeight()
            parentLayout.visibility = View.VISIBLE
            if (playInfo != null) {
                videoContainer?.bind(playInfo!!, null)
                videoContainer?.visibility = View.VISIBLE
                // This event is sent on every bind, including a rebind after the item is recycled.
                val event = Analytics.getInstance().newEvent()
                event.put("appName", appName)
                event.put("pkgName", pkgName)
                event.send(1737)
            } else {
                videoContainer?.visibility = View.GONE
            }
        }
    }

    /**
     * The screenshot holder depends on this shape: an RCRelativeLayout whose child at index 0 is
     * the CommonImageView.
     */
    fun createPlaceholderView(): View {
        val screenShotLayout = RCRelativeLayout(context)
        val imageView = CommonImageView(context)
        imageView.setOverrideScaleType(false)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        screenShotLayout.addView(imageView, params)
        return screenShotLayout
    }

    private inner class ScreenShotViewHolder(mScreenShotLayout: View) :
        ViewHolder(mScreenShotLayout) {
        private val imageView: CommonImageView
        /**
         * URL of the latest bind; posted updates from an earlier load compare against it and give
         * up once the holder has been rebound.
         */
        private var boundUrl: String? = null
        init {
            val screenShotLayout = mScreenShotLayout as RCRelativeLayout
            screenShotLayout.setRadius(ScreenUtils.dipToPxFloat(context, 15f))
            val layoutParams = LayoutParams(
                getItemWidth(), getItemHeight()
            )
            layoutParams.leftMargin = ScreenUtils.dipToPxInt(context, 5f)
            screenShotLayout.layoutParams = layoutParams
            imageView = screenShotLayout.getChildAt(0) as CommonImageView
        }

        fun bind(url: String) {
            boundUrl = url
            imageView.setBackgroundResource(
                ImageOptions.getDefaultBackground()
            )
            // Applies the width last stored in the companion right away, before the image arrives,
            // so a recycled holder is resized even if the load yields no bitmap.
            applyItemWidth()
            ImageLoader.getInstance().load(url) { bitmap: Bitmap? ->
                if (bitmap == null) {
                    return@load
                }
                // A bitmap wider than tall is treated as landscape; a square one takes the
                // portrait path. A null bitmap leaves the default background showing.
                if (bitmap.height < bitmap.width) {
                    showLandscapeBitmap(bitmap, url)
                } else {
                    showPortraitBitmap(bitmap, url)
                }
            }

            // Margins are reset first because holders are recycled: 5dp on the left and none on
            // the right, then the checks below widen the edges.
            val resetParams = itemView.layoutParams as LayoutParams
            resetParams.rightMargin = 0
            resetParams.leftMargin = ScreenUtils.dipToPxInt(context, 5f)
            // The last screenshot gets a 15dp right margin so the strip ends with the same inset
            // as the video. indexOf finds the first match, so a repeated URL is placed by its
            // first occurrence.
            if (imageUrls.indexOf(url) == imageUrls.size - 1) {
                val layoutParams = itemView.layoutParams as LayoutParams
                layoutParams.rightMargin = ScreenUtils.dipToPxInt(context, 15f)
            }
            // With no video in front, the first screenshot starts 15dp from the edge instead of
            // 5dp.
            if (TextUtils.isEmpty(playInfo?.url) && imageUrls.indexOf(url) == 0) {
                val layoutParams = itemView.layoutParams as LayoutParams
                layoutParams.leftMargin = ScreenUtils.dipToPxInt(context, 15f)
            }
            itemView.setOnClickListener {
                val intent = Intent(context, LargeViewActivity::class.java)
                // Starting an activity from a non-activity context needs a new task
                if (context !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // The viewer receives the whole list together with the tapped index, so it can
                // page through every screenshot.
                intent.putExtra(
                    "KEY_PICTURE_URLS",
                    imageUrls as ArrayList<String>
                )
                intent.putExtra(
                    "KEY_PICTURE_POSITION",
                    imageUrls.indexOf(url)
                )
                intent.putExtra(
                    "KEY_PICTURE_IS_FIT_CENTER",
                    true
                )
                context.startActivity(intent)
                val event = Analytics.getInstance().newEvent()
                event.put("appName", softData!!.appDetail.appName)
                event.put("pkgName", softData!!.appDetail.pkgName)
                event.send(1748)
            }

        }

        private fun showLandscapeBitmap(bitmap: Bitmap, url: String) {
            // Landscape shots span the screen width minus 15dp on each side, the same width as the
            // video.
            // The width and image are applied in a posted task on the view's thread, after the
            // load callback has returned.
            itemView.post {
                if (boundUrl != url) {
                    return@post
                }
                // This width goes into the companion, so it is also the width that later binds of
                // any holder apply first.
                setItemWidth(ScreenUtils.getScreenWidth() - ScreenUtils.dipToPxInt(context, 15f) * 2)
                applyItemWidth()
                // GIF URLs are loaded again through Glide into the image view instead of showing
                // the single decoded bitmap.
                if (url.endsWith(".gif")) {
                    Glide.with(itemView.context).load(url).into(imageView)
                } else {
                    imageView.setImageBitmap(bitmap)
                }
            }
        }

        private fun showPortraitBitmap(bitmap: Bitmap, url: String) {
            itemView.post {
                if (boundUrl != url) {
                    return@post
                }
                // Portrait shots keep the 112:195 ratio from init, for example 319px wide for a
                // 556px height.
                setItemWidth(getItemHeight() * 112 / 195)
                applyItemWidth()
                if (url.endsWith(".gif")) {
                    Glide.with(itemView.context).load(url).into(imageView)
                } else {
                    imageView.setImageBitmap(bitmap)
                }
            }
        }

        private fun applyItemWidth() {
            // Sets both the holder's root and its image view to the shared width; the height stays
            // as set when the holder was created.
            val layoutParams = (itemView as RCRelativeLayout).layoutParams
            layoutParams.width = getItemWidth()
            imageView.layoutParams.width = getItemWidth()
        }
    }

    override fun setHost(host: DetailHost?) {
        ExpandableDetailView.setHostDefault(this, host)
    }

    override fun setSoftDataEx(softDataEx: SoftDataEx?) {

    }

    companion object {
        /**
         * These live in the companion, so they are shared by every instance of the view and every
         * holder; any loaded image that calls setItemWidth changes the width all later binds
         * apply.
         */
        private var itemWidth = 0
        private var videoHeight = 0

        fun getItemWidth(): Int {
            return itemWidth
        }

        fun getItemHeight(): Int {
            return videoHeight
        }

        /**
         * Read once, when the companion is first initialised, and used only for the video card's
         * width.
         */
        private val screenWidth = ScreenUtils.getScreenWidth()

        fun setItemWidth(width: Int) {
            itemWidth = width
        }

        /** The page's scroll from which the video is out of sight (the video's height): its player pauses. */
        @JvmStatic
        fun getPauseScrollY(): Int {
            return videoHeight
        }
    }
}
