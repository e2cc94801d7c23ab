/*
 * Shows one sorted tab of goods as a vertical list whose paging is driven by ExchangeTabAdapter
 * requests. The sort index comes in through newInstance's arguments and is read in onCreate. It is
 * written to the shared TabState singleton before every load. onViewCreated builds the presenter
 * first and then the list, because both the adapter's request listener and the empty view's retry
 * call the presenter. The adapter is attached to the RecyclerView only in onPageLazyStart, and the
 * SearchCallback display methods have empty bodies here.
 */
package com.ll.llgame.module.exchange.view.fragment

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ll.llgame.databinding.FragmentAccountPurchaseListBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.main.view.adapter.ExchangeTabAdapter
import app.home.callback.ChildListener
import app.home.callback.SearchCallback
import app.tabs.TabState
import com.ll.llgame.module.market.presenter.LeaderboardPresenter
import app.data.model.GoodsItem
import app.data.model.page.PageLifecycleCallback
import app.common.AppUtils
import app.common.ScreenUtils
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase
import com.chad.library.adapter.base.status.EmptyView

class AccountPurchaseListFragment : BasePageFragment(), SearchCallback {

    companion object {
        /**
         * Stores the sort index under SORT_POSITION. onCreate reads it with requireArguments(), so
         * a fragment built without these arguments throws there.
         */
        fun newInstance(sort: Int): AccountPurchaseListFragment {
            val args = Bundle()
            args.putInt("SORT_POSITION", sort)
            val fragment = AccountPurchaseListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var binding: FragmentAccountPurchaseListBinding? = null

    private var presenter: ChildListener? = null

    private var adapter: ExchangeTabAdapter? = null

    private var sortPosition = 0
    /**
     * Holds the last load callback handed over by the adapter, so the empty view's retry can
     * complete the same list load. It stays null until the adapter makes its first request.
     */
    private var loadCompleteCallback: ListCallback<ListItemBase>? = null
    private var emptyView: EmptyView? = null

    override fun onPageLazyStart() {
        super.onPageLazyStart()
        // The adapter is attached here rather than in initRecyclerView, so the list has no adapter
        // until the page's lazy start.
        binding?.recyclerView?.adapter = adapter
    }

    private fun initPage() {
        // Clears the shared tab state before this page's loads write its sort index into it.
        TabState.Companion.getInstance().reset()
        createPresenter()
        initRecyclerView()
    }

    private fun createPresenter() {
        presenter = LeaderboardPresenter()
        // Binds this fragment as the presenter's child. This must run before initRecyclerView,
        // whose listeners dereference presenter with !!.
        presenter!!.bindChild(this)
    }

    fun getFragment(): AccountPurchaseListFragment {
        return this
    }

    override fun getSearchHeader(): PageLifecycleCallback {
        return getFragment()
    }

    override fun showResult() {

    }

    override fun showEmpty() {

    }

    override fun showError(searchKey: String) {

    }

    override fun showGoods(itemList: MutableList<GoodsItem>) {

    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        emptyView = EmptyView()
        emptyView?.setContext(context)
        emptyView?.setEmptyText("暂时还没有商品哦~")
        emptyView?.setStatus(1)
        emptyView?.setOnStatusClickListener { state: Int ->
            // 3 and 4 are the states from which the list is reloaded
            if (state == 3 || state == 4) {
                // Marks this tab's sort index as current before reloading, as the adapter's
                // request listener does.
                TabState.Companion.getInstance().setState(sortPosition)

                emptyView!!.setStatus(1)
                // Reloads with type 0 and dataIndex 15, then refreshes, matching what the adapter
                // path does for type 0. loadCompleteCallback!! throws if the adapter has not yet
                // made a request.
                presenter!!.loadAccounts(0, 15, loadCompleteCallback!!)
                presenter!!.onRefresh()
            }
        }
        binding?.recyclerView!!.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false)
        binding?.recyclerView!!.addItemDecoration(SpacingDecoration())

        adapter = ExchangeTabAdapter()
        adapter?.setEmptyView(emptyView)
        // Each adapter request records the sort index, keeps the callback for later retries and
        // forwards type and dataIndex to the presenter. Only type 0 also triggers onRefresh.
        adapter!!.setRequestDataListener { type: Int, dataIndex: Int, loadCompleteCallback: ListCallback<*> ->
            TabState.Companion.getInstance().setState(sortPosition)
            this.loadCompleteCallback = loadCompleteCallback as ListCallback<ListItemBase>
            presenter!!.loadAccounts(type, dataIndex, loadCompleteCallback)
            if (type == 0) {
                presenter!!.onRefresh()
            }
        }
    }

    /**
     * Spaces list items: 6dp above the first, 10dp below each item and 20dp below the last.
     */
    class SpacingDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // getChildAdapterPosition returns a negative value for a view with no adapter
            // position, such as one being removed, so that view gets no offsets.
            if (position < 0) {
                return
            }
            // The first-position branch is checked first, so a single-item list gets 10dp below,
            // not 20dp. Example with 5 items: position 0 gets 6dp top and 10dp bottom, positions 1
            // to 3 get 10dp bottom, and position 4 gets 20dp bottom.
            if (position == 0) { // 顶部空余
                outRect.set(0, ScreenUtils.dipToPxInt(AppUtils.getContext(), 6.0f), 0,
                    ScreenUtils.dipToPxInt(AppUtils.getContext(), 10.0f))
            } else if (position == parent.adapter!!.itemCount - 1) {
                outRect.set(0, 0, 0, ScreenUtils.dipToPxInt(AppUtils.getContext(), 20.0f))
            } else {
                outRect.set(0, 0, 0, ScreenUtils.dipToPxInt(AppUtils.getContext(), 10.0f))
            }
        }

        /**
         * Paints a transparent rectangle in the gap below each attached child: 6dp tall under
         * child index 0 and 10dp under the rest. Here i counts attached children, not adapter
         * positions, so the 6dp height goes to whichever child is first on screen.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val params =
                    child.layoutParams as RecyclerView.LayoutParams
                // Bounds are widened by the child's margins, so the rectangle spans its full
                // laid-out width and starts just below its bottom margin.
                val left = child.left - params.leftMargin
                val top = child.bottom + params.bottomMargin
                val right = child.right + params.rightMargin
                val bottom = top + ScreenUtils.dipToPxInt(AppUtils.getContext(),
                    if (i == 0) 6f else 10f)
                val paint = Paint()
                paint.color = Color.TRANSPARENT
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(),
                    paint)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sortPosition = requireArguments().getInt("SORT_POSITION")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountPurchaseListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPage()
    }

}
