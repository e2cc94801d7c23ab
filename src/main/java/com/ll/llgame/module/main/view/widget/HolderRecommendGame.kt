/*
 * Shows a section's recommended games as a horizontal ViewPager2 carousel with a row of indicator
 * dots. It starts near Integer.MAX_VALUE / 2 and maps every pager position back to an item with
 * modulo the item count. Auto-scroll posts a runnable after 3 s that fake-drags the pager one page
 * forward. Page selection restarts that timer and posts the video URLs of the neighbouring items.
 * Incoming ReceivePageVideoEvents stop or resume the timer as a video plays or pauses. The
 * coordinating flags live in the companion ScrollState, so every instance shares them. The holder
 * registers on EventBus when its view is attached and unregisters it, after stopping scrolling,
 * when detached.
 */
package com.ll.llgame.module.main.view.widget

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.view.get
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.channel.ApiUrls
import app.client.core.module.common.event.ReceivePageVideoEvent
import app.base.core.module.event.video.PageVideoUrlEvent
import app.home.model.SectionModel
import app.download.code.StatusCodes
import app.model.RecommendData
import app.analytics.Analytics
import app.common.ScreenUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderRecommendGameBinding
import com.ll.llgame.module.main.view.adapter.RecommendGameCardAdapter
import kotlin.math.max
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//推荐游戏banner位
class HolderRecommendGame(itemView: View) : BaseViewHolder<SectionModel>(itemView) {
    private val binding = HolderRecommendGameBinding.bind(itemView)

    /**
     * Virtual pager position, -1 until the first attach; each auto-scroll step increments it, and
     * the dot shown is currentPage % item count.
     */
    private var currentPage = -1
    private val delayMillis = 3000L
    private var autoScrollRunnable: Runnable? = null
    private var handler: Handler? = null
    /**
     * True only while the fake-drag animator runs; attach then leaves the pager position alone so
     * it does not fight the animation.
     */
    private var dragging = false
    private var animator: ValueAnimator? = null
    /**
     * Hash of the data last positioned; on attach, a different hash resets the page and re-enables
     * auto-scroll, while the same data keeps its page.
     */
    private var boundHashCode = 0

    init {
        // Keeps two pages created on each side, so neighbouring cards exist while the page
        // transformers run.
        binding.vpGameList.offscreenPageLimit = 2
        binding.vpGameList.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                // Carousel behaviour needs at least two items; with zero or one, attach does
                // nothing.
                if (mData.items == null || (mData.items?.size ?: 0) <= 1 || dragging) return
                if (boundHashCode != mData.hashCode()) {
                    boundHashCode = mData.hashCode()
                    // start in the middle of the virtual page range, aligned to the first item
                    currentPage = Integer.MAX_VALUE / 2
                    // Aligns down to a multiple of the size so position maps to item 0: with 4
                    // items, 1073741823 % 4 = 3, giving 1073741820.
                    currentPage -= currentPage % (mData.items?.size ?: 0)
                    // Makes the next onPageSelected start the timer even if a video was marked as
                    // playing.
                    ScrollState.isAutoScrollEnabled = true
                }
                // Jumps without animation; on re-attach with unchanged data this restores the
                // stored page.
                binding.vpGameList.setCurrentItem(currentPage, false)

                // Attach can fire repeatedly for a recycled holder, and registering twice would
                // throw, hence the check.
                if (!EventBus.getDefault().isRegistered(this@HolderRecommendGame)) {
                    EventBus.getDefault().register(this@HolderRecommendGame)
                }
            }

            override fun onViewDetachedFromWindow(view: View) {
                // Cancels the pending step and any running drag so nothing scrolls a detached
                // pager.
                stopAutoScroll()
                if (EventBus.getDefault().isRegistered(this@HolderRecommendGame)) {
                    EventBus.getDefault().unregister(this@HolderRecommendGame)
                }
            }
        })
        binding.vpGameList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> ScrollState.isScrollPaused = false
                    // A user drag pauses scrolling and clears the playing flag, so the next
                    // selection restarts the timer.
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        ScrollState.isScrollPaused = true
                        ScrollState.isVideoPlaying = false
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                if (mData.items == null || (mData.items?.size ?: 0) <= 1) return

                // Restarts the timer after a drag, on the first selection after a reset, or when
                // no video plays; otherwise only the dots update, so the carousel stays on the
                // playing video.
                if (ScrollState.isScrollPaused || ScrollState.isAutoScrollEnabled || !ScrollState.isVideoPlaying) {
                    ScrollState.isAutoScrollEnabled = false
                    startAutoScroll()
                } else {
                    updateIndicator()
                }
                // Sends the previous and next items' URLs; at position 1073741820 with 4 items
                // that is index 1073741819 % 4 = 3, then 1073741821 % 4 = 1.
                EventBus.getDefault().post(PageVideoUrlEvent().apply {
                    this.videoUrl = mData.items!![max(0, position - 1) % mData.items!!.size].buttonInfo?.url ?: ""
                })
                EventBus.getDefault().post(PageVideoUrlEvent().apply {
                    this.videoUrl = mData.items!![(position + 1) % mData.items!!.size].buttonInfo?.url ?: ""
                })
            }
        })
    }

    override fun setData(data: SectionModel?) {
        super.setData(data)
        // A new adapter is built on every bind, so the pager holds exactly this section's items.
        val adapter = RecommendGameCardAdapter()
        val itemList = data?.items
        if (itemList != null) {
            adapter.gameList.addAll(itemList)
        }
        binding.vpGameList.adapter = adapter

        // Dots are rebuilt each bind, one per item, and updateIndicator indexes them by item
        // index.
        binding.llGameCardIndicator.removeAllViews()
        if (itemList != null && itemList.size > 1) {
            binding.llGameCardIndicator.visibility = View.VISIBLE
            // Every dot is 9 x 3 dp with a 5 dp end margin; its selected state drives the selector
            // drawable.
            val selectedWidth = ScreenUtils.dipToPxInt(mContext, 9f)
            val height = ScreenUtils.dipToPxInt(mContext, 3f)
            val margin = ScreenUtils.dipToPxInt(mContext, 5f)
            val indicatorCount = itemList.size
            for (index in 0 until indicatorCount) {
                val view = View(mContext).apply {
                    setBackgroundResource(R.drawable.shape_home_short_banner_indicator_selector)
                }
                val listParams = LinearLayout.LayoutParams(selectedWidth, height)
                listParams.marginEnd = margin
                binding.llGameCardIndicator.addView(view, listParams)
            }
            binding.vpGameList.setPageTransformer(CompositePageTransformer().apply {
                addTransformer(ScaleInTransformer())
                addTransformer(LayerTransformer())
            })
        } else {
            // With one item or none, no transformer is set and the dot row is hidden.
            binding.vpGameList.setPageTransformer(null)
            binding.llGameCardIndicator.visibility = View.GONE
        }

        // Sends one report pair per item that has recommendData, every time setData runs.
        itemList?.forEach { item ->
            item.recommendData?.let {
                trackGameClick(it)
            }
        }
    }

    /**
     * Sends two analytics events: the first carries a title label chosen by titleType (1 gives the
     * first label, any other value the second) and a game-type label (gameType 106 gives the
     * first); the second carries the page name and game ID.
     */
    private fun trackGameClick(data: RecommendData) {
        Analytics.getInstance()
            .newEvent()
            .apply {
                addParam("appName", data.gameData.appInfo.appName)
                addParam("pkgName", data.gameData.appInfo.pkgName)
                addParam("title", when (data.titleType) {
                    1 -> "预约新游"
                    else -> "重点游戏"
                })
                addParam("gameType", if (data.gameData.appInfo.gameType == 106) "H5游戏" else "常规游戏")
                report(1622)
            }
        Analytics.getInstance()
            .newEvent()
            .apply {
                put("page", "发现tab")
                addParam("appName", data.gameData.appInfo.appName)
                addParam("pkgName", data.gameData.appInfo.pkgName)
                addParam("gameID", data.gameData.gameId.toString())
                report(StatusCodes.REPORT_CODE)
            }
    }

    private fun updateIndicator() {
        // With no items it returns; it assumes one dot per item, which setData creates only when
        // there is more than one.
        val itemSize = mData.items?.size ?: return
        if (itemSize == 0) return
        currentPage = binding.vpGameList.currentItem
        for (i in 0 until itemSize) {
            binding.llGameCardIndicator[i].isSelected = false
        }
        // For currentItem 1073741822 with 4 items, dot 2 is selected.
        binding.llGameCardIndicator[currentPage % itemSize].isSelected = true
    }

    private fun startAutoScroll() {
        // Handler() binds to the calling thread's looper; the callers here run on the main thread.
        if (handler == null) handler = Handler()
        // Clears the pending step first, so at most one is queued.
        stopAutoScroll()
        updateIndicator()
        // Built once and reused, so removeCallbacks can match the same instance.
        if (autoScrollRunnable == null) {
            autoScrollRunnable = Runnable {
                // Advances one page, using the screen width as the drag distance.
                binding.vpGameList.animatePageScroll(++currentPage, 800L, ScreenUtils.getScreenWidth())
            }
        }
        handler?.postDelayed(autoScrollRunnable!!, delayMillis)
    }

    private fun stopAutoScroll() {
        if (autoScrollRunnable != null && handler != null) {
            handler?.removeCallbacks(autoScrollRunnable!!)
        }
        if (animator != null) {
            animator?.cancel()
        }
    }

    // scrolls to the given page by fake-dragging the pager over the given duration
    private fun ViewPager2.animatePageScroll(
        page: Int,
        duration: Long,
        pageWidth: Int = width,
        interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
    ) {
        // For one page ahead on a 1080 px screen this animates 0 to 1080; each frame drags by the
        // change since the last frame.
        animator = ValueAnimator.ofInt(0, pageWidth * (page - this.currentItem)).apply {
            var previousValue = 0
            addUpdateListener {
                val intValue = it.animatedValue as Int
                // Negative, because dragging content left moves to the next page.
                val floatDrag = -(intValue - previousValue).toFloat()
                this@animatePageScroll.fakeDragBy(floatDrag)
                previousValue = intValue
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    dragging = true
                    // Fake drags must begin before fakeDragBy calls and end afterwards, so the
                    // pager settles on a page.
                    this@animatePageScroll.beginFakeDrag()
                }

                override fun onAnimationEnd(animation: Animator) {
                    dragging = false
                    this@animatePageScroll.endFakeDrag()
                }

                override fun onAnimationCancel(animation: Animator) {
                    dragging = false
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
            setInterpolator(interpolator)
            setDuration(duration)
            start()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePageVideoEvent(event: ReceivePageVideoEvent) {
        // Only events titled with one of the two labels used in the analytics title are handled,
        // and only for carousels with more than one item.
        if (mData.items.isNullOrEmpty() || mData.items!!.size <= 1 || TextUtils.isEmpty(event.title) ||
            (event.title != "预约新游" && event.title != "重点游戏")
        ) return

        // A starting video blocks onPageSelected from restarting the timer.
        if (event.isVideoStarted) {
            ScrollState.isAutoScrollEnabled = false
            ScrollState.isVideoPlaying = true
        }
        if (event.isPausing) {
            ScrollState.isVideoPlaying = false
        }
        val isPausing = event.isPausing
        // Runs on the view's message queue with the captured flag: a non-pausing event stops
        // scrolling, and a pause restarts it unless a video is still marked playing.
        binding.root.post {
            if (!isPausing) {
                stopAutoScroll()
            } else {
                if (!ScrollState.isVideoPlaying) startAutoScroll()
            }
        }
    }

    /**
     * Static state shared by every holder of this class, not per carousel.
     */
    companion object ScrollState {
        var isAutoScrollEnabled = true
        var isScrollPaused = false
        var isVideoPlaying = false
    }
}
