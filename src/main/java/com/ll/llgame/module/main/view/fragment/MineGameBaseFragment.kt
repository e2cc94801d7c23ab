package com.ll.llgame.module.main.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.core.module.common.event.FavoriteChangeEvent
import app.client.core.module.common.event.RefreshAllEvent
import app.client.core.module.common.event.RefreshMineGameEvent
import app.data.model.page.PageLifecycleCallback
import app.discover.leaderboard.BaseTabPresenter
import app.home.callback.HeaderDataProvider
import com.chad.library.adapter.base.DataRequestListener
import com.chad.library.adapter.base.entity.ListItemBase
import com.ll.llgame.databinding.FragmentCommonListBinding
import com.ll.llgame.module.common.event.CommonEvents
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.main.view.adapter.MineGameSubAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One game list of the mine tab (playing, reserved, followed): the adapter asks the loader for each
 * page, and RefreshMineGameEvent (sign-in/out), RefreshAllEvent (pull-to-refresh), FavoriteChangeEvent and
 * ReservationSuccessEvent load the list again from its first page.
 */
abstract class MineGameBaseFragment : BasePageFragment(), HeaderDataProvider {

    private lateinit var binding: FragmentCommonListBinding
    val adapter = MineGameSubAdapter()

    /** The loader of this list; the same instance on every call. */
    abstract val loader: BaseTabPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommonListBinding.inflate(inflater, container, false)
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader.bindHeader(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.setRequestDataListener(DataRequestListener<ListItemBase> { start, count, callback ->
            loader.reportClick(start, count, callback)
        })
        binding.recyclerView.adapter = adapter
    }

    override fun getHeaderInfo(): PageLifecycleCallback = this

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMineGame(event: RefreshMineGameEvent?) {
        loader.runningFlag.set(false)
        adapter.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshAll(event: RefreshAllEvent) = onRefreshMineGame(null)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteChange(event: FavoriteChangeEvent) = onRefreshMineGame(null)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReservationSuccess(event: CommonEvents.ReservationSuccessEvent) = onRefreshMineGame(null)

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
