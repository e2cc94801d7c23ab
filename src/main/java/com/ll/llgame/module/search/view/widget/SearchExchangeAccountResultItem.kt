/*
 * A FrameLayout that inflates a sort title above a vertical RecyclerView and spaces the list rows
 * with a private item decoration. The list adapter comes from outside through mAdapter, and
 * setting it installs it on the RecyclerView only if that list has none yet. setEmptyViewVisible
 * shows or hides only the sort title, while the sort listeners and the popup dismiss callback are
 * passed straight through to the sort title widget.
 */
package com.ll.llgame.module.search.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ll.llgame.databinding.SearchExchangeAccountResultItemBinding
import com.ll.llgame.module.main.view.widget.ExchangeSortTitle
import com.ll.llgame.module.search.adapter.SearchExchangeAccountResultListAdapter
import app.common.AppUtils
import app.common.ScreenUtils

class SearchExchangeAccountResultItem(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

        /**
         * Assigned in initView, which runs from init, so it is set before any other member can
         * read it.
         */
        private lateinit var binding: SearchExchangeAccountResultItemBinding

    /**
     * Only the first non-null adapter reaches the RecyclerView; later assignments, including null,
     * update this field but leave the list's adapter unchanged.
     */
    var mAdapter: SearchExchangeAccountResultListAdapter? = null
        set(value) {
            field = value

            if (value != null) {
                if (binding.topRecyclerView.adapter == null) {
                    binding.topRecyclerView.adapter = value
                }
            }
        }

    /**
     * Each read is forwarded to the sort title, so this view holds no copy of the callback.
     */
    val popupDismissCallback: ExchangeSortTitle.SortTypeCallback
        get() = binding.sortTitle.popupDismissCallback

    init {
        initView()
    }

    /**
     * true gives GONE and false gives VISIBLE; the RecyclerView itself is never hidden here.
     */
    fun setEmptyViewVisible(isEmpty: Boolean) {
        if (isEmpty) {
            binding.sortTitle.visibility = View.GONE
        } else {
            binding.sortTitle.visibility = View.VISIBLE
        }
    }

    private fun initView() {
        // attachToParent is true, so the inflated views become children of this FrameLayout.
        binding = SearchExchangeAccountResultItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        binding.topRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.topRecyclerView.addItemDecoration(
            DividerDecoration()
        )
        if (mAdapter != null) {
            if (binding.topRecyclerView.adapter == null) {
                binding.topRecyclerView.adapter = mAdapter
            }
        }
       
    }

    fun setSortTypeListener(listeners: List<View.OnClickListener>) {
        binding.sortTitle.setSortTypeListener(listeners)
    }

    /**
     * Gives each row its spacing by adapter position and paints a band of the same height below
     * each visible child.
     */
    private class DividerDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // A negative position means the view has no adapter position, for example while it is
            // being removed, so its offsets stay zero.
            if (position < 0) {
                return
            }

            if (position == 0) { // 第一行空白
                // The indexed assignment calls Rect.set(left, top, right, bottom), so the first
                // row gets 6 dp on top and 10 dp below. With a single row, position 0 also equals
                // itemCount - 1, and this branch wins, so that row gets 10 dp below, not 20.
                outRect[0, ScreenUtils.dipToPxInt(
                    AppUtils.getContext(),
                    6f
                ), 0] =
                    ScreenUtils.dipToPxInt(AppUtils.getContext(), 10f)
            } else if (position == parent.adapter?.itemCount!! - 1) {
                // The last row only gets a 20 dp bottom offset. The !! throws if the parent has no
                // adapter.
                outRect.bottom = ScreenUtils.dipToPxInt(
                    AppUtils.getContext(),
                    20f
                )
            } else {
                outRect[0, 0, 0] =
                    ScreenUtils.dipToPxInt(AppUtils.getContext(), 10f)
            }
        }

        /**
         * childPos counts the attached children, not adapter positions, so the 6 dp band goes to
         * whichever row is topmost on screen after scrolling. Each band starts at the child's
         * bottom plus its bottom margin and spans its horizontal margins.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            val childCount = parent.childCount
            for (childPos in 0 until childCount) {
                val child = parent.getChildAt(childPos)
                val layoutParams = child.layoutParams as RecyclerView.LayoutParams
                val paintLeft = child.left - layoutParams.leftMargin
                val paintTop = child.bottom + layoutParams.bottomMargin
                val paintRight = child.right + layoutParams.rightMargin
                val paintBottom = paintTop + ScreenUtils.dipToPxInt(
                    AppUtils.getContext(),
                    (if (childPos == 0) 6 else 10).toFloat()
                )
                val paint = Paint()
                paint.setColor(Color.TRANSPARENT)
                c.drawRect(
                    paintLeft.toFloat(),
                    paintTop.toFloat(),
                    paintRight.toFloat(),
                    paintBottom.toFloat(),
                    paint
                )
            }
        }
    }
}
