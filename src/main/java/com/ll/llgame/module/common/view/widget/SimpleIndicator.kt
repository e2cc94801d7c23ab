/*
 * A horizontal RecyclerView serves as a tab strip kept in step with a ViewPager or ViewPager2. The
 * setDataWithViewPager methods collect each entry's fragment, give entries without a click
 * listener one that selects their index, and bind the pager. They then start background icon loads
 * for type 1001 entries and install or refresh a SimpleIndicatorAdapter. Selection flows both
 * ways: an item click moves the pager, and a pager page change marks item states, scrolls the
 * strip and notifies pageSelector. The AtomicInteger selectedPosition is shared by both paths and
 * lets repeated requests for the same position return early.
 */
package com.ll.llgame.module.common.view.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import app.common.ScreenUtils
import com.ll.llgame.R
import com.ll.llgame.module.common.adapter.SimpleIndicatorAdapter
import com.ll.llgame.module.common.adapter.SimpleIndicatorFragmentAdapter
import com.ll.llgame.module.common.adapter.SimpleIndicatorFragmentV2Adapter
import app.data.indicator.IndicatorData
import app.data.indicator.ImageIndicatorData
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger

/**
 * Acts as its own ViewPager listener, and uses a separate callback object for ViewPager2.
 */
class SimpleIndicator(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs),
    ViewPager.OnPageChangeListener {

    /**
     * Called with the new page after the strip has updated its selection, on either a ViewPager or
     * a ViewPager2 page change.
     */
    interface OnPageSelectedListener {
        fun onPageSelected(position: Int)
    }

    /**
     * setCurrentPage drives whichever of these two pagers is non-null, or both if both have been
     * bound.
     */
    private var viewPager: ViewPager? = null
    private var viewPager2: ViewPager2? = null

    var pageSelector: OnPageSelectedListener? = null

    /**
     * Created once and reused, so a later bindViewPager2 can unregister the exact instance
     * registered before and register it again.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Created on the first bindViewPager2; later calls pass new fragments to this same adapter
     * instead of replacing it.
     */
    private var fragmentV2Adapter: SimpleIndicatorFragmentV2Adapter? = null

    /**
     * Holds -1 until something is selected. Both page-change paths write it after updateSelection
     * runs, so the guard in updateSelection still compares against the previous page.
     */
    private var selectedPosition = AtomicInteger(-1)
    /**
     * In dp, converted to pixels on each decoration pass; for example, 14 dp at density 2 gives a
     * 28 px gap. parentLeft and parentRight are already in pixels.
     */
    var childSpacing = 14F
    var parentLeft = ScreenUtils.dipToPxInt(context,15f)
    var parentRight = ScreenUtils.dipToPxInt(context,15f)

    init {
        initView()
    }

    /**
     * Only moves the pager; the strip itself changes when the pager reports the page change to
     * onPageSelected or the ViewPager2 callback.
     */
    fun setCurrentPage(position: Int) {
        if (position == selectedPosition.get()) {
            return
        }

        viewPager?.currentItem = position
        viewPager2?.currentItem = position
    }


    /**
     * Marks item states, scrolls the strip and rebinds it. Returns early if the position is
     * already recorded, or if the adapter has no indicatorList.
     */
    fun updateSelection(position: Int) {
        if (selectedPosition.get() == position) {
            return
        }

        (adapter as SimpleIndicatorAdapter?)?.apply {
            val list = indicatorList ?: return

            // state 2 marks the selected item, 1 the others
            list.forEachIndexed { index, indicatorData ->
                if (index == position) {
                    indicatorData.setState(2)
                } else {
                    indicatorData.setState(1)
                }
            }

            // Position 0 jumps straight to the start. Positions from 1 to itemCount-1 scroll
            // smoothly through CenterSmoothScroller. Any other position gets no scroll, and since
            // no index matches, every item is set to state 1.
            if (position == 0) {
                scrollToPosition(position)
            } else if (position > 0 && position < itemCount) {
                if (layoutManager is LinearLayoutManager) {
                    val mScroller: SmoothScroller = CenterSmoothScroller(context)
                    mScroller.targetPosition = position
                    (layoutManager as LinearLayoutManager).startSmoothScroll(mScroller)
                }
            }
            // Rebinds every item so the new states show.
            notifyDataSetChanged()
        }
    }

    private fun initView() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addSpacingDecoration()
    }

    private fun bindViewPager(
        list: ArrayList<Fragment>,
        viewPager: ViewPager,
        manager: FragmentManager?
    ) {
        // With no manager the pager is left with neither an adapter nor this listener, so its page
        // changes never reach the strip.
        if (manager == null) {
            return
        }

        this.viewPager = viewPager
        viewPager.adapter = SimpleIndicatorFragmentAdapter(manager, 1, list)
        // Removing before adding keeps rebinding from registering this listener twice.
        viewPager.removeOnPageChangeListener(this)
        viewPager.addOnPageChangeListener(this)
    }

    fun bindViewPager2(
        list: ArrayList<Fragment>,
        viewPager2: ViewPager2,
        fragment: Fragment
    ) {
        this.viewPager2 = viewPager2

        if (fragmentV2Adapter == null) {
            fragmentV2Adapter = SimpleIndicatorFragmentV2Adapter(fragment)
            fragmentV2Adapter!!.addFragments(list, false)
            viewPager2.adapter = fragmentV2Adapter!!
        }else{
            fragmentV2Adapter!!.addFragments(list,true)
        }

        // A callback from an earlier bind is unregistered first. Otherwise a new one is created.
        // Either way, exactly one registration follows below.
        pageChangeCallback?.apply {
            viewPager2.unregisterOnPageChangeCallback(this)
        } ?: run {
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateSelection(position)
                    selectedPosition.getAndSet(position)
                    pageSelector?.onPageSelected(position)
                }

            }
        }
        viewPager2.registerOnPageChangeCallback(pageChangeCallback!!)
        // Stops ViewPager2 from saving and restoring its own state.
        viewPager2.isSaveEnabled = false
    }


    private fun addSpacingDecoration() {
        // Pads the strip: the first item gets parentLeft, the last gets the child gap plus
        // parentRight, and the others get only the child gap. With a single item the first branch
        // wins, so it gets no right padding.
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: State
            ) {
                if (adapter == null) {
                    return
                }

                val position = parent.getChildAdapterPosition(view)
                when (position) {
                    0 -> {
                        outRect.left = parentLeft
                    }
                    (adapter!!.itemCount - 1) -> {
                        outRect.left = ScreenUtils.dipToPxInt(context, childSpacing)
                        outRect.right = parentRight
                    }
                    else -> {
                        outRect.left = ScreenUtils.dipToPxInt(context, childSpacing)
                    }
                }
            }
        })
    }


    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // do nothing
    }

    /**
     * Redraws, applies the selection, records the page and only then notifies pageSelector, so the
     * listener sees the strip already updated.
     */
    override fun onPageSelected(position: Int) {
        invalidate()
        updateSelection(position)
        selectedPosition.getAndSet(position)
        pageSelector?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // do nothing
    }

    /**
     * A plain thread is used because loadIndicatorIcon blocks on a Glide future until the image
     * arrives.
     */
    private fun loadIconAsync(indicatorData: IndicatorData) {
        if (indicatorData is ImageIndicatorData) {
            val iconUrl = indicatorData.getIconUrl()
            if (!TextUtils.isEmpty(iconUrl)) {
                val instance = this
                Thread {
                    loadIndicatorIcon(
                        instance,
                        indicatorData
                    )
                }.start()
            }
        }
    }

    // Scales the icon to a 15dp height, keeping the drawable's aspect ratio
    private fun applyIconWidth(
        data: ImageIndicatorData,
        intrinsicWidth: Int,
        intrinsicHeight: Int
    ) {
        // A zero dimension leaves both sizes as they were.
        if (intrinsicHeight == 0 || intrinsicWidth == 0) return
        data.setIconHeight(ScreenUtils.dipToPxInt(context, 15f))
        // A 60x30 drawable at density 2 gets a 30 px height and a width of 30 / 30 * 60 = 60 px.
        data.setIconWidth((data.getIconHeight().toFloat() / intrinsicHeight * intrinsicWidth).toInt())
    }

    // Scales the large icon to a 20dp height, keeping the drawable's aspect ratio
    private fun applyIconHeight(
        data: ImageIndicatorData,
        intrinsicWidth: Int,
        intrinsicHeight: Int
    ) {
        if (intrinsicHeight == 0 || intrinsicWidth == 0) return
        data.setLargeIconHeight(ScreenUtils.dipToPxInt(context, 20f))
        // A 40x80 drawable at density 3 gets a 60 px height and a width of 60 / 80 * 40 = 30 px.
        data.setLargeIconWidth((data.getLargeIconHeight().toFloat() / intrinsicHeight * intrinsicWidth).toInt())
    }

    /**
     * Click listeners are set only where none exists. Each one captures its entry's index, so that
     * index becomes the page it selects.
     */
    fun setDataWithViewPager(
        indicatorDataList: List<IndicatorData>,
        viewPager: ViewPager,
        manager: FragmentManager?
    ) {
        val fragmentList = ArrayList<Fragment>()
        val instance = this
        indicatorDataList.forEachIndexed { index, indicatorData ->
            fragmentList.add(indicatorData.getFragment())
            if (indicatorData.getOnClickListener() == null) {
                indicatorData.setOnClickListener {
                    handleViewPagerItemClick(
                        instance,
                        index,
                        it
                    )
                }
            }
        }

        bindViewPager(fragmentList, viewPager, manager)

        // type 1001 is an indicator with an image icon
        for (indicatorData in indicatorDataList) {
            // Icon loads start before a fresh adapter is installed below. The refresh a load posts
            // depends on whether the adapter is a SimpleIndicatorAdapter when the load finishes.
            if (indicatorData.getType() == 1001) {
                loadIconAsync(indicatorData)
            }
        }

        // An existing SimpleIndicatorAdapter receives the items with true. An adapter of any other
        // type receives nothing. With no adapter, a new one is created and the selection is reset
        // to the first page.
        adapter?.apply {
            if (this is SimpleIndicatorAdapter) {
                addItems(indicatorDataList, true)
            }
        } ?: run {
            adapter = SimpleIndicatorAdapter().apply {
                addItems(indicatorDataList, false)
            }
            resetSelection()
        }
    }


    /**
     * Same flow as setDataWithViewPager, but the pager is a ViewPager2 backed by fragments owned
     * by parentFragment.
     */
    fun setDataWithViewPager2(
        indicatorDataList: List<IndicatorData>,
        viewPager: ViewPager2,
        parentFragment: Fragment
    ){
        val fragmentList = ArrayList<Fragment>()
        val instance = this
        indicatorDataList.forEachIndexed { index, indicatorData ->
            fragmentList.add(indicatorData.getFragment())
            if (indicatorData.getOnClickListener() == null) {
                indicatorData.setOnClickListener {
                    handleFragmentItemClick(
                        instance,
                        index,
                        it
                    )
                }
            }
        }

        bindViewPager2(fragmentList, viewPager, parentFragment)

        // type 1001 is an indicator with an image icon
        for (indicatorData in indicatorDataList) {
            if (indicatorData.getType() == 1001) {
                loadIconAsync(indicatorData)
            }
        }

        adapter?.apply {
            if (this is SimpleIndicatorAdapter) {
                addItems(indicatorDataList, true)
            }
        } ?: run {
            adapter = SimpleIndicatorAdapter().apply {
                addItems(indicatorDataList, false)
            }
            resetSelection()
        }
    }

    companion object {
        /**
         * Moves the pager, applies the selection and records the index. Whichever runs second,
         * this or the pager's page-change handler, finds the index already recorded, and its
         * updateSelection returns early.
         */
        fun handleFragmentItemClick(instance: SimpleIndicator, index: Int, view: View) {
            instance.setCurrentPage(index)
            instance.updateSelection(index)
            instance.selectedPosition.getAndSet(index)
        }


        private fun handleViewPagerItemClick(instance: SimpleIndicator, index: Int, view: View) {
            instance.setCurrentPage(index)
            instance.updateSelection(index)
            instance.selectedPosition.getAndSet(index)
        }

        /**
         * Runs off the main thread and blocks on the Glide future. It sizes both icons from the
         * drawable, stores the drawable and posts an adapter refresh to the main looper. On any
         * exception it does the same with R.drawable.pic_failed.
         */
        private fun loadIndicatorIcon(instance: SimpleIndicator, data: IndicatorData) {
            val request = Glide.with(instance.context).asDrawable()
            val imageData = data as ImageIndicatorData
            val future: Future<Drawable> = request.load(imageData.getIconUrl()).submit()
            try {
                val drawable = future.get()
                instance.applyIconWidth(imageData, drawable.intrinsicWidth, drawable.intrinsicHeight)
                instance.applyIconHeight(imageData, drawable.intrinsicWidth, drawable.intrinsicHeight)
                imageData.setIconDrawable(drawable)
                // isDone is true here because get has returned, so the refresh is posted only when
                // the adapter is a SimpleIndicatorAdapter.
                if (future.isDone && instance.adapter is SimpleIndicatorAdapter) {
                    Handler(Looper.getMainLooper()).post {
                        notifyAdapterChanged(instance)
                    }
                }
            } catch (e: Exception) {
                val resource = instance.context.resources.getDrawable(R.drawable.pic_failed)
                instance.applyIconWidth(imageData, resource.intrinsicWidth, resource.intrinsicHeight)
                instance.applyIconHeight(imageData, resource.intrinsicWidth, resource.intrinsicHeight)
                imageData.setIconDrawable(resource)
                if (instance.adapter is SimpleIndicatorAdapter) {
                    Handler(Looper.getMainLooper()).post {
                        notifyAdapterChanged(instance)
                    }
                }
                e.printStackTrace()
            }
        }

        /**
         * Rebinds every item so newly loaded drawables and sizes are displayed.
         */
        private fun notifyAdapterChanged(instance: SimpleIndicator) {
            (instance.adapter as SimpleIndicatorAdapter).notifyDataSetChanged()
        }
    }

    fun resetSelection() {
        // Clearing to -1 first keeps the guards in setCurrentPage and updateSelection from
        // skipping position 0 when 0 was the last recorded position.
        selectedPosition.getAndSet(-1)
        setCurrentPage(0)
        updateSelection(0)
    }
}
