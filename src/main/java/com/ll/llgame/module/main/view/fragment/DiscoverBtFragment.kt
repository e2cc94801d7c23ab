/*
 * Runs a paged list page whose rows come from DiscoverBtAdapter and whose data is loaded by a
 * DiscoverBtPresenter. onCreateView inflates the layout and registers with AccountManager and
 * EventBus. onViewCreated creates and attaches the presenter and wires the adapter, whose data
 * requests hand a ListCallback to the presenter. That callback is kept in pageList, so account
 * changes and RefreshRebateEvent can reload through it. onDestroyView detaches the presenter and
 * undoes both registrations.
 */
package com.ll.llgame.module.main.view.fragment

import app.page.listener.PageRefreshListener
import app.page.listener.AccountManager
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.ListItemBase
import com.chad.library.adapter.base.status.EmptyView
import com.ll.llgame.module.main.contract.DiscoverBtPresenter
import com.ll.llgame.module.main.contract.DiscoverBtView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.ll.llgame.R
import com.ll.llgame.databinding.FragmentDiscoverBtBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.main.view.adapter.DiscoverBtAdapter
import app.common.AppUtils
import app.common.ScreenUtils
import com.ll.llgame.module.main.presenter.DiscoverBtPresenterImpl
import app.module.event.RefreshRebateEvent
import org.greenrobot.eventbus.ThreadMode
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.DataRequestListener

/**
 * Discover page list that loads pages through the presenter and reloads on a new-user gift event
 * or a sign-in change (onPageRefresh).
 */
class DiscoverBtFragment : BasePageFragment(), DiscoverBtView, PageRefreshListener {
    /**
     * Set in onCreateView and read with !! afterwards, so it must not be used before onCreateView
     * runs.
     */
    private var binding: FragmentDiscoverBtBinding? = null
    private var adapter: DiscoverBtAdapter? = null
    private var presenter: DiscoverBtPresenter? = null
    /**
     * Null until the adapter first requests data; each later request replaces it.
     */
    private var pageList: ListCallback<ListItemBase>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDiscoverBtBinding.inflate(inflater, container, false)
        AccountManager.getInstance().addListener(this)
        // EventBus requires at least one @Subscribe method on the subscriber, which
        // onGetNewUserGiftEventHandle supplies.
        EventBus.getDefault().register(this)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detach()
        AccountManager.getInstance().removeListener(this)
        // Unregistering here lets the next onCreateView register again, since EventBus rejects a
        // subscriber that is already registered.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetNewUserGiftEventHandle(event: RefreshRebateEvent) {
        // Reloads into the callback kept from the last onRequestData. Before the first load request
        // pageList is null and the event is ignored.
        pageList?.also { list -> presenter?.loadPage(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter = DiscoverBtPresenterImpl()
        // Attached per view and detached in onDestroyView, so each recreated view gets a new
        // presenter.
        presenter?.attach(this)

        adapter =  DiscoverBtAdapter().apply {
            setEnableRefresh(false)
        }

        binding!!.recyclerView.run {
            layoutManager = LinearLayoutManager(this@DiscoverBtFragment.context)

            this@DiscoverBtFragment.adapter?.setRequestDataListener(object : DataRequestListener<ListItemBase> {
                override fun onRequestData(
                    page: Int,
                    pageSize: Int,
                    callback: ListCallback<ListItemBase>?
                ) {
                    // Kept so onPageRefresh and the gift event can load into the same list later.
                    pageList = callback
                    // callback is asserted non-null, so when a presenter exists a null callback
                    // throws NullPointerException after pageList has already been set to null.
                    presenter?.also { p ->
                        p.loadPage(callback!!)
                    }
                }

            })
            // Handed to the adapter as its empty view, showing the data_loading_error text.
            val loadMoreAdapter = EmptyView()
            loadMoreAdapter.setContext(this@DiscoverBtFragment.context)
            loadMoreAdapter.setEmptyTextRes(R.string.data_loading_error)
            this@DiscoverBtFragment.adapter?.setEmptyView(loadMoreAdapter)
        }


        binding!!.recyclerView.run {
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Only the row at layout position 0 gets a top gap of 10, passed through
                    // ScreenUtils.dipToPxInt. All other rows keep the zero offsets that
                    // RecyclerView sets before calling this.
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.top = ScreenUtils.dipToPxInt(AppUtils.getContext(), 10f)
                    }
                }
            }
            )
            // Assigned last so the request listener, empty view and item decoration are all in
            // place before the RecyclerView uses the adapter.
            adapter = this@DiscoverBtFragment.adapter
        }
    }

    /**
     * The page argument is unused; reloading always uses the stored callback and does nothing
     * before the first onRequestData.
     */
    override fun onPageRefresh(page: Int) {
        pageList?.also { list -> presenter?.loadPage(list) }
    }
}
