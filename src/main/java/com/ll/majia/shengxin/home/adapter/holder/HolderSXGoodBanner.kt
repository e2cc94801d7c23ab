/*
 * Shows a RecommendAccountSection as a horizontal ViewPager2 carousel with one indicator dot per
 * item, and advances it every three seconds through a Handler and a ValueAnimator-driven fake
 * drag. setData builds a fresh adapter and fresh dots. Attaching the view to the window moves the
 * pager to a middle position and registers for EventBus; detaching stops scrolling and
 * unregisters. Each auto-scroll moves one page, and the resulting onPageSelected schedules the
 * next one, so the loop keeps itself going. Video events and the companion flags, which every
 * instance shares, decide whether that loop is paused or resumed.
 */
package com.ll.majia.shengxin.home.adapter.holder

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.common.ScreenUtils
import app.dravonia.model.RecommendAccountSection
import app.client.core.module.common.event.ReceivePageVideoEvent
import app.client.core.module.common.event.VideoTitleEvent
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderRecommendGameBinding
import com.ll.llgame.module.main.view.widget.LayerTransformer
import com.ll.llgame.module.main.view.widget.ScaleInTransformer
import com.ll.majia.shengxin.home.adapter.MaJiaSXRecommendAccountAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HolderSXGoodBanner constructor(itemView: View) :
    BaseViewHolder<RecommendAccountSection>(itemView) {

    private val binding = HolderRecommendGameBinding.bind(itemView)

    /**
     * Virtual pager index: updateIndicator copies it from the pager, and autoScrollNext increments
     * it before each animated step.
     */
    private var currentPosition = -1
    private var handler: Handler? = null
    private var autoScrollTask: Runnable? = null
    /**
     * Hash of the section whose start position was last set; when the same data reattaches, the
     * pager returns to the saved currentPosition instead of recentering.
     */
    private var dataHash = 0
    /**
     * Set by the animator listener; while it is true, the attach listener leaves the pager alone
     * so a running fake drag is not cut off by setCurrentItem.
     */
    private var animating = false


    private val autoScrollDelay: Long = 3000 // 每次滚动之间的延迟
    private var scrollAnimator: ValueAnimator? = null

    init {
        // Keeps two pages on each side laid out, so the neighbours the page transformers act on
        // already exist.
        binding.vpGameList.offscreenPageLimit = 2
        binding.vpGameList.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (mData.items.size > 1 && !animating) {
                    if (dataHash != mData.hashCode()) {
                        dataHash = mData.hashCode()
                        // Starts mid-range so there is room to scroll either way, aligned down to
                        // item 0: Int.MAX_VALUE / 2 is 1073741823, and with 4 items the remainder
                        // 3 is subtracted, giving 1073741820.
                        currentPosition = Int.MAX_VALUE / 2
                        currentPosition -= currentPosition % mData.items.size
                        // Guarantees that the next onPageSelected starts the timer for fresh data.
                        autoScrollEnabled = true
                    }
                    binding.vpGameList.setCurrentItem(currentPosition, false)
                    // Attach can fire repeatedly, and EventBus throws when a subscriber registers
                    // twice.
                    if (!EventBus.getDefault().isRegistered(this@HolderSXGoodBanner)) {
                        EventBus.getDefault().register(this@HolderSXGoodBanner)
                    }
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                stopAutoScroll()
                if (EventBus.getDefault().isRegistered(this@HolderSXGoodBanner)) {
                    EventBus.getDefault().unregister(this@HolderSXGoodBanner)
                }
            }
        })

        binding.vpGameList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // A user drag marks touching and clears videoPlaying, so the selection that
                // follows a swipe resumes auto-scroll.
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        userTouching = false
                    }
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        userTouching = true
                        videoPlaying = false
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                if (mData.items.size > 1) {
                    // Restarts the timer after a user swipe, on the first selection after new
                    // data, or whenever no video plays; if a video plays and nobody touched the
                    // pager, only the dots are updated and the banner holds still.
                    if (userTouching || autoScrollEnabled || !videoPlaying) {
                        autoScrollEnabled = false
                        startAutoScroll()
                    }
                    else {
                        updateIndicator()
                    }
                    EventBus.getDefault().post(VideoTitleEvent().apply {
                        // Previous neighbour's title: position 8 with 3 items gives 7 % 3 = 1;
                        // position 0 is clamped to index 0.
                        var tempPos = position - 1
                        if (tempPos < 0) {
                            tempPos = 0
                        }
                        tempPos %= mData.items.size
                        setTitle(mData.items[tempPos].item?.title ?: "")
                    })
                    EventBus.getDefault().post(VideoTitleEvent().apply {
                        // Next neighbour's title: position 8 with 3 items gives 9 % 3 = 0.
                        var tempPos = position + 1
                        tempPos %= mData.items.size
                        setTitle(mData.items[tempPos].item?.title ?: "")
                    })
                }
            }
        })
    }

    override fun setData(data: RecommendAccountSection) {
        super.setData(data)
        // A new adapter on every bind discards the old pages, and the dots are rebuilt so their
        // count matches data.items, which updateIndicator relies on.
        val adapter = MaJiaSXRecommendAccountAdapter()
        adapter.games.addAll(data.items)
        binding.vpGameList.adapter = adapter
        binding.llGameCardIndicator.removeAllViews()
        if (data.items.size > 1) {
            binding.llGameCardIndicator.isVisible = true
            val indicatorWidth = ScreenUtils.dipToPxInt(mContext, 9f)
            val indicatorHeight = ScreenUtils.dipToPxInt(mContext, 3f)
            val indicatorMargin = ScreenUtils.dipToPxInt(mContext, 5f)
            for (i in data.items.indices) {
                val view = View(mContext)
                view.setBackgroundResource(R.drawable.bg_transformer_indicator)
                val lp =
                    LinearLayout.LayoutParams(indicatorWidth, indicatorHeight)
                lp.marginEnd = indicatorMargin
                binding.llGameCardIndicator.addView(view, lp)
            }
            // Scaling and layering are applied only when several cards can scroll; a single card
            // clears the transformer and hides the dots.
            val compositePageTransformer = CompositePageTransformer()
            compositePageTransformer.addTransformer(ScaleInTransformer())
            compositePageTransformer.addTransformer(LayerTransformer())
            binding.vpGameList.setPageTransformer(compositePageTransformer)
        } else {
            binding.vpGameList.setPageTransformer(null)
            binding.llGameCardIndicator.isVisible = false
        }
    }

    fun updateIndicator() {
        // 更新指示器
        val size = mData.items.size
        if (size == 0) {
            return
        }
        // Resyncs with the pager so the next auto-scroll continues from wherever the user left it.
        currentPosition = binding.vpGameList.currentItem
        for (i in 0 until size) {
            binding.llGameCardIndicator[i].isSelected = false
        }
        // Maps the virtual index to a dot, e.g. 1073741821 with 4 items selects dot 1.
        binding.llGameCardIndicator[currentPosition % size].isSelected = true
    }

    fun startAutoScroll() {
        // The no-argument Handler binds to the calling thread's Looper; here it is called from
        // main-thread callbacks.
        if (handler == null) {
            handler = Handler()
        }
        // Clearing first keeps repeated calls from stacking runnables or overlapping animations;
        // exactly one step is then scheduled autoScrollDelay later.
        stopAutoScroll()
        updateIndicator()
        if (autoScrollTask == null) {
            // Created once and reused, so removeCallbacks in stopAutoScroll can find the same
            // instance.
            autoScrollTask = Runnable {
                autoScrollNext(this)
            }
        }
        handler?.postDelayed(autoScrollTask!!, autoScrollDelay)
    }

    fun stopAutoScroll() {
        autoScrollTask?.let { handler?.removeCallbacks(it) }
        scrollAnimator?.cancel()
    }

    private fun autoScrollNext(banner: HolderSXGoodBanner) {
        val pager = banner.binding.vpGameList
        val duration: Long = 800
        val distance: Int = ScreenUtils.getScreenWidth()
        // Drags one screen width toward the next index over 800 ms.
        banner.animateScrollTo(pager, ++banner.currentPosition, duration, distance, AccelerateDecelerateInterpolator())
    }

    /**
     * The parameter comes from the event, while Companion.videoPlaying is the shared flag; a pause
     * resumes scrolling only if the shared flag also reports no video.
     */
    private fun applyVideoState(videoPlaying: Boolean, banner: HolderSXGoodBanner) {
        if (videoPlaying) {
            banner.stopAutoScroll()
        }
        else if (!Companion.videoPlaying) {
            banner.startAutoScroll()
        }
    }

    fun animateScrollTo(
        pager: ViewPager2,
        position: Int,
        duration: Long,
        distance: Int = pager.width,
        interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    ) {
        // Animates the total pixel distance, e.g. one page ahead at 1080 px runs from 0 to 1080;
        // each frame passes only the change since the last frame to fakeDragBy, negated so that
        // positive progress moves the pager forward.
        val animation = ValueAnimator.ofInt(0, (position - pager.currentItem) * distance).also {
            scrollAnimator = it
        }
        var previousValue = 0
        animation.addUpdateListener {
            val currentValue = it.animatedValue as Int
            val currentPxToDrag = (currentValue - previousValue).toFloat()
            pager.fakeDragBy(-currentPxToDrag)
            previousValue = currentValue
        }
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                animating = false
                // Ending the fake drag lets the pager settle on the page, which fires
                // onPageSelected and schedules the next step.
                pager.endFakeDrag()
            }

            override fun onAnimationCancel(animation: Animator) {
                animating = false
            }

            override fun onAnimationStart(animation: Animator) {
                animating = true
                pager.beginFakeDrag()
            }
        })
        animation.interpolator = interpolator
        animation.duration = duration
        animation.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePageVideoEvent(e: ReceivePageVideoEvent) {
        val list = mData.items
        if (!list.isNullOrEmpty()) {
            if (mData.items.size > 1) {
                if (e.isVideoStarted) {
                    autoScrollEnabled = false
                    videoPlaying = true
                }
                if (e.isPausing) {
                    videoPlaying = false
                }
                val playing = !e.isPausing
                binding.root.post {
                    applyVideoState(playing, this)
                }
            }
        }
    }

    /**
     * These flags are shared by every instance of this holder, so one banner's video or touch
     * state affects all of them.
     */
    companion object {

        var userTouching = false

        var autoScrollEnabled = true

        var videoPlaying = false
    }
}
