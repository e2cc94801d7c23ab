/*
 * Shows one sort position's goods in a two-column grid whose pages come from a
 * LeaderboardPresenter bound as childListener. The adapter requests data through onPageLoaded,
 * which stamps TabState with this fragment's sortPosition, keeps the completion callback and
 * forwards the request. The empty view's retry path reuses that callback to reload the first page.
 * The adapter is built in onViewCreated but attached to the RecyclerView only in onPageLazyStart.
 * GridSpacingDecoration supplies the column gap and the row spacing.
 */
package com.ll.majia.shengxin.shop.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AppUtils
import app.common.ScreenUtils
import app.home.callback.ChildListener
import app.home.callback.SearchCallback
import app.tabs.TabState
import com.ll.llgame.module.market.presenter.LeaderboardPresenter
import app.data.model.GoodsItem
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase
import com.chad.library.adapter.base.status.EmptyView
import com.ll.llgame.databinding.FragmentAccountPurchaseListBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment

class MaJiaSXAccountPurchaseListFragment : BasePageFragment(), SearchCallback {

    companion object {

        /**
         * The sort position travels in the arguments bundle, which survives fragment recreation.
         * onCreate reads it back with requireArguments, so a fragment created without this factory
         * throws there.
         */
        fun newInstance(sortPosition: Int): MaJiaSXAccountPurchaseListFragment {
            val newFragment = MaJiaSXAccountPurchaseListFragment()
            val bundle = Bundle()
            bundle.putInt("SORT_POSITION", sortPosition)
            newFragment.arguments = bundle
            return newFragment
        }
    }

    private var binding: FragmentAccountPurchaseListBinding? = null

    private var adapter: MaJiaSXExchangeTabAdapter? = null

    private var sortPosition: Int = 0

    private var childListener: ChildListener? = null

    private var loadCompleteCallback: ListCallback<ListItemBase>? = null

    private var emptyView: EmptyView? = null

    /**
     * Only actions 3 and 4 reload: the empty view returns to status 1 and page 0 is requested with
     * 15 items. It reuses the callback saved by onPageLoaded, so at least one earlier page request
     * must have happened.
     */
    private fun onEmptyAction(action: Int) {
        if (action != 3 && action != 4) {
            return
        }
        TabState.lazyInstance.value.state = sortPosition
        emptyView!!.setStatus(1)
        childListener!!.loadAccounts(0, 15, loadCompleteCallback!!)
        childListener!!.onRefresh()
    }

    /**
     * Called by the adapter for each page. TabState is stamped before every load because initPage
     * reset it. onRefresh follows only for page 0, so loading later pages never triggers it.
     */
    private fun onPageLoaded(
        page: Int,
        num: Int,
        onLoadDataCompleteCallback: ListCallback<ListItemBase>
    ) {
        TabState.lazyInstance.value.state = sortPosition
        this.loadCompleteCallback = onLoadDataCompleteCallback
        childListener!!.loadAccounts(page, num, onLoadDataCompleteCallback)
        if (page != 0) {
            return
        }
        childListener!!.onRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sortPosition = requireArguments().getInt("SORT_POSITION")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAccountPurchaseListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPage()
    }

    override fun onPageLazyStart() {
        super.onPageLazyStart()
        binding?.recyclerView?.adapter = adapter
    }

    /**
     * The presenter is created before the grid because every data request from the adapter goes
     * through childListener.
     */
    private fun initPage() {
        TabState.lazyInstance.value.reset()
        initChildListener()
        initRecyclerView()
    }

    private fun initChildListener() {
        childListener = LeaderboardPresenter()
        childListener!!.bindChild(this)
    }

    override fun getSearchHeader(): MaJiaSXAccountPurchaseListFragment {
        return this
    }

    override fun showGoods(itemList: MutableList<GoodsItem>) {
    }

    override fun showResult() {
    }

    override fun showEmpty() {
    }

    override fun showError(searchKey: String) {
    }

    private fun initRecyclerView() {
        emptyView = EmptyView().apply {
            setContext(this@MaJiaSXAccountPurchaseListFragment.context)
            setEmptyText("暂时还没有商品哦~")
            setStatus(1)
            setOnStatusClickListener { action -> onEmptyAction(action) }
        }
        // Two columns: the decoration below treats even adapter positions as the left column and
        // odd ones as the right.
        binding?.recyclerView!!.layoutManager = GridLayoutManager(context, 2)
        binding?.recyclerView!!.addItemDecoration(GridSpacingDecoration())
        adapter = MaJiaSXExchangeTabAdapter().apply {
            setEmptyView(this@MaJiaSXAccountPurchaseListFragment.emptyView)
            setRequestDataListener { page, num, onLoadDataCompleteCallback ->
                onPageLoaded(page, num, onLoadDataCompleteCallback)
            }
        }
    }

    /**
     * Side offsets of 16dp halved to 8dp on each neighbour add up to a 16dp column gap, and 30dp
     * halved gives each card 15dp below it.
     */
    class GridSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Views without an adapter position, such as ones being removed, keep zero offsets.
            if (position < 0) {
                return
            }
            // Only the first two positions get a top offset; later rows are spaced by the bottom
            // offset of the row above.
            val startTopMargin = 6f
            // Branches are tried in order, so with one or two items, positions 0 and 1 win over
            // the last-item case. Position 0 gets top 6dp, right 8dp and bottom 15dp; position 1
            // gets left 8dp, top 6dp and bottom 15dp.
            when (position) {
                0 -> {
                    outRect.set(
                        0,
                        ScreenUtils.dipToPxInt(AppUtils.getContext(), startTopMargin),
                        ScreenUtils.dipToPxInt(
                            AppUtils.getContext(),
                            16f / 2
                        ),
                        ScreenUtils.dipToPxInt(
                            AppUtils.getContext(),
                            30f / 2
                        )
                    )
                }
                1 -> {
                    outRect.set(
                        ScreenUtils.dipToPxInt(
                            AppUtils.getContext(),
                            16f / 2
                        ),
                        ScreenUtils.dipToPxInt(AppUtils.getContext(), startTopMargin),
                        0,
                        ScreenUtils.dipToPxInt(
                            AppUtils.getContext(),
                            30f / 2
                        )
                    )
                }
                // The last item gets only a 20dp bottom offset and no side gap, whichever column
                // it falls in.
                parent.adapter!!.itemCount - 1 -> {
                    outRect.set(
                        0, 0, 0, ScreenUtils.dipToPxInt(
                            AppUtils.getContext(),
                            40f / 2
                        )
                    )
                }
                else -> {
                    // Example: position 4 is even, so it sits in the left column with right 8dp
                    // and bottom 15dp; position 5 gets left 8dp and bottom 15dp.
                    if (position % 2 == 0) {
                        outRect.set(
                            0, 0, ScreenUtils.dipToPxInt(
                                AppUtils.getContext(),
                                16f / 2
                            ),
                            ScreenUtils.dipToPxInt(
                                AppUtils.getContext(),
                                30f / 2
                            )
                        )
                    } else {
                        outRect.set(
                            ScreenUtils.dipToPxInt(
                                AppUtils.getContext(),
                                16f / 2
                            ),
                            0,
                            0,
                            ScreenUtils.dipToPxInt(
                                AppUtils.getContext(),
                                30f / 2
                            )
                        )
                    }
                }
            }
        }

        /**
         * For each attached child, a strip spans the child's width including side margins and
         * starts below its bottom margin. It is 6dp tall for the first attached child and 10dp for
         * the rest; i counts attached children, not adapter positions.
         */
        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(canvas, parent, state)
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val left = child.left - params.leftMargin
                val top = child.bottom + params.bottomMargin
                val right = child.right + params.rightMargin
                val bottom = top + ScreenUtils.dipToPxInt(
                    AppUtils.getContext(), if (i == 0) 6f else 10f
                )
                val paint = Paint()
                paint.color = Color.TRANSPARENT
                canvas.drawRect(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat(),
                    paint
                )
            }
        }
    }
}
