/*
 * Fills a RecyclerView with discover content from DiscoverAdapter and lets DiscoverPresenterImpl
 * change the adapter's data list through the MainPageView callbacks: banner, extra block and
 * single-column recommend section. onViewCreated builds the presenter, adapter, spacing decoration
 * and player in that order. When scrolling stops, one ExoVideoView plays the first qualifying
 * video on screen. It pauses once the player's top is scrolled out of view. Lifecycle and
 * visibility changes post a HomeTabEvent on EventBus, and onDestroyView undoes the network and
 * AccountManager registrations made during setup.
 */
package com.ll.llgame.module.main.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ll.llgame.R
import com.ll.llgame.databinding.FragmentDiscoverRecommendBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.main.view.adapter.DiscoverAdapter
import com.ll.llgame.module.main.view.widget.HolderRecommendGame
import com.ll.llgame.module.main.view.widget.holder.HolderRecentWebGameList
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.video.widget.DKVideoContainer
import com.ll.llgame.view.video.widget.ExoVideoView
import app.model.ChannelType
import app.data.model.page.PageLifecycleCallback
import app.page.listener.AccountManager
import app.page.listener.PageRefreshListener
import app.channel.AppConfig
import guess.like.model.GuessYouLikeItemData
import guess.like.model.GuessYouLikeSection
import core.game.app.module.home.event.HomeTabEvent
import app.home.callback.ItemUpdateListener
import app.home.callback.MainPageView
import app.home.model.AdCardData
import app.home.model.FilteredItemList
import app.home.model.RecentH5GamesItem
import app.home.model.SectionModel
import app.discover.leaderboard.DiscoverPresenterImpl
import com.ll.llgame.view.video.listener.ExposureInfo
import com.ll.llgame.view.video.listener.PlayerActionListener
import com.ll.llgame.view.video.model.ButtonInfo
import app.game.base.video.player.progress.VideoStats
import com.chad.library.adapter.base.status.EmptyView
import app.analytics.Analytics
import app.common.NetUtil
import app.common.ScreenUtils
import org.greenrobot.eventbus.EventBus

class DiscoverRecommendFragment : BasePageFragment(), MainPageView, ExposureInfo, PageRefreshListener {
    /**
     * Null until onCreateView; onPageReload and onViewCreated dereference it with !!.
     */
    private var binding: FragmentDiscoverRecommendBinding? = null
    /**
     * Adapter and presenter are null until onViewCreated, so the presenter callbacks that check
     * them do nothing before then.
     */
    private var adapter: DiscoverAdapter? = null
    private var presenter: ItemUpdateListener? = null
    /**
     * Created in initVideoPlayer; the one player that every video container binds to.
     */
    private var videoView: ExoVideoView? = null

    override fun getHeader(): PageLifecycleCallback = self()

    /**
     * Returns whatever exitFullScreen returns while the player exists, and false otherwise.
     */
    override fun isPageTrackingEnabled(): Boolean {
            videoView?.apply {
                return exitFullScreen(requireActivity())
            }
            return false
        }

    /**
     * Reports player events of the discover videos.
     */
    class VideoEventListener : PlayerActionListener {
        override fun onVideoPlay(playItem: ButtonInfo.PlayItem?, isAutoPlay: Boolean) {
            val autoPlay = if (isAutoPlay) "true" else "false"
            val builder = Analytics.getInstance().createEventBuilder()
            builder.put("appName", playItem?.appName)
            builder.put("pkgName", playItem?.pkgName)
            builder.put("title", playItem?.title)
            builder.put("autoPlay", autoPlay)
            builder.report(1581)
            // Passes the played item's title to other EventBus subscribers, or an empty title when
            // the item or its title is null.
            EventBus.getDefault().post(HomeTabEvent().apply {
                title = playItem?.title ?: ""
            })
        }

        override fun onVideoPause(playItem: ButtonInfo.PlayItem?) {
            val builder = Analytics.getInstance().createEventBuilder()
            builder.put("appName", playItem?.appName)
            builder.put("pkgName", playItem?.pkgName)
            builder.put("title", playItem?.title)
            builder.report(1582)
        }

        override fun onVideoEmpty(playItem: ButtonInfo.PlayItem?) {

        }

        override fun onVolumeChanged(mute: Boolean, playItem: ButtonInfo.PlayItem?) {
            val builder = Analytics.getInstance().createEventBuilder()
            builder.put("appName", playItem?.appName)
            builder.put("pkgName", playItem?.pkgName)
            builder.put("title", playItem?.title)
            // Sends one of two fixed labels, chosen by the mute flag.
            builder.put("volume", if (mute) "禁音" else "不禁音")
            builder.report(1597)
        }
    }

    /**
     * Does nothing unless both adapter and presenter exist. The list is changed on the calling
     * thread, and only the notify and refresh run on the UI thread.
     */
    override fun showBanner(adCardData: AdCardData?) {
        if (adapter != null && presenter != null) {
            val dataList = adapter!!.data
            // the banner goes right after the leading section, filter and recent game blocks
            var bannerIndex = -1
            for ((index, item) in dataList.withIndex()) {
                if (item !is SectionModel && item !is FilteredItemList && item !is RecentH5GamesItem) {
                    bannerIndex = index
                    break
                }
            }
            // With [SectionModel, FilteredItemList, AdCardData, X], bannerIndex is 2, so the old
            // ad is removed and the new one takes its place. A null adCardData only removes it.
            // When no such item exists, a non-null ad is appended.
            if (bannerIndex != -1) {
                if (dataList[bannerIndex] is AdCardData) {
                    dataList.removeAt(bannerIndex)
                }
                if (adCardData != null) {
                    dataList.add(bannerIndex, adCardData)
                }
            } else if (adCardData != null) {
                dataList.add(adCardData)
            }
            requireActivity().runOnUiThread {
                adapter?.notifyDataSetChanged()
                // Goes through refresh, so the host activity must be a BaseActivity.
                refresh()
            }
        }
    }

    /**
     * Fills only the first GuessYouLikeSection whose columnCount is 1, replacing its items in
     * place, and then redraws that position.
     */
    override fun showRecommendList(gameList: ArrayList<GuessYouLikeItemData>) {
        val dataList = adapter!!.data
        var foundBlock = dataList.size

        for (index in dataList.indices) {
            val item = dataList[index]
            if (item is GuessYouLikeSection && item.columnCount == 1) {
                val block = item
                block.items.clear()
                block.items.addAll(gameList)
                foundBlock = index
                break
            }
        }
        adapter!!.notifyItemChanged(foundBlock)
    }

    override fun attachVideoContainer(container: DKVideoContainer) {
        videoView?.apply {
            bindContainer(container)
        }
    }

    /**
     * Only states 1 and 2 trigger a reload. The PI_XXAppStore product also shows the activity's
     * loading dialog and calls onUnbind.
     */
    override fun onPageRefresh(state: Int) {
        if (state == 1 || state == 2) {
            presenter?.requestDiscoverRecommendPage(null, true)
            if (AppConfig.appProduct == ChannelType.PI_XXAppStore) {
                resetActivityUi()
                presenter?.onUnbind(null, true)
            }
        }
    }

    /**
     * Scans the attached children in layout order and binds the player to the first container that
     * qualifies, then stops. Nothing plays without a network.
     */
    fun playVisibleVideo(recyclerView: RecyclerView, isAutoPlay: Boolean = false) {
        if (!NetUtil.isNetworkAvailable(recyclerView.context)) {
            return
        }

        val count = recyclerView.childCount
        for (i in 0 until count) {

            val itemView = recyclerView.getChildAt(i) ?: continue

            val holder = recyclerView.getChildViewHolder(itemView)
            // Recommend-game rows never start playback here.
            if (holder is HolderRecommendGame) {
                continue
            }

            // A child qualifies only if its tag is a DKVideoContainer whose own tag is a
            // ButtonInfo.
            val tag = itemView.tag ?: continue
            if (tag !is DKVideoContainer) {
                continue
            }
            val container = tag
            val info = container.tag ?: continue
            if (info !is ButtonInfo) {
                continue
            }

            // videos that were already played are skipped
            if (VideoStats.getPlayedVideos()[info.url.hashCode()] != null) {
                continue
            }

            val visibleRect = Rect()
            itemView.getLocalVisibleRect(visibleRect)

            // The top edge must be unclipped and at least a third of the row visible. With a
            // height of 600, a visible bottom of 250 plays (250 >= 200), but 150 does not.
            if (visibleRect.top == 0 && visibleRect.bottom >= itemView.height / 3) {
                // 播放
                videoView?.bindContainer(container, isAutoPlay)
                return
            }
        }
    }

    /**
     * Sends the inverse of isShow as isVisible, matching onPause (visible true) and onResume
     * (visible false).
     */
    override fun onVisibilityChanged(isShow: Boolean) {
        if (!isShow) {
            EventBus.getDefault().post(HomeTabEvent().apply {
                title = "重点游戏"
                isVisible = true
                isHighlight = false
            })
        } else {
            EventBus.getDefault().post(HomeTabEvent().apply {
                title = "重点游戏"
                isVisible = false
                isHighlight = false
            })
        }

    }

    /**
     * Assumes the host activity is a BaseActivity; any other host fails the cast.
     */
    override fun refresh() {
        (activity as BaseActivity).onListRefresh()
    }

    override fun onPageReload() {
        binding!!.recyclerView.smoothScrollToPosition(0)
    }

    private fun initVideoPlayer() {
        videoView = ExoVideoView().apply {
            init(requireActivity())
            setLocked(false)
            setCallback(VideoEventListener())
        }

        // Pauses a playing video once more than 10 pixels of its top are clipped; a videoRect.top
        // of 11 pauses it. The listener returns early while the player view has no parent.
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val playerView = videoView?.getVideoView() ?: return
                playerView.parent ?: return

                val videoRect = Rect()
                playerView.getLocalVisibleRect(videoRect)
                if (playerView.isPlaying && videoRect.top > 10) {
                    playerView.pause()
                }
            }
        })

        // Autoplay is tried only when scrolling settles, not on every scroll frame.
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVisibleVideo(recyclerView)
                }
            }
        })
        // Paired with unregisterNetworkReceiver in onDestroyView.
        videoView?.registerNetworkReceiver(requireActivity())
    }

    /**
     * Keeps the presenter's extraBlock just after a leading SectionModel. It replaces a
     * FilteredItemList at index 1, or removes it when extraBlock is null. If the list does not
     * start with a section, the block is appended. The cast requires the presenter to be a
     * DiscoverPresenterImpl.
     */
    override fun showLoading() {
        if (adapter != null) {
            presenter?.let {
                val extraBlock = (it as DiscoverPresenterImpl).extraBlock
                val dataList = adapter!!.data
                // On an empty list the block is added and the adapter is notified.
                if (dataList.isEmpty()) {
                    extraBlock?.let { block -> dataList.add(block) }
                    requireActivity().runOnUiThread { adapter?.notifyDataSetChanged() }
                    return
                }
                // [SectionModel, FilteredItemList, …] with a non-null block becomes [SectionModel,
                // block, …]. [SectionModel, Other] becomes [SectionModel, block, Other].
                if (dataList[0] is SectionModel) {
                    if (dataList.size <= 1) {
                        extraBlock?.let { block -> dataList.add(block) }
                    } else if (dataList[1] is FilteredItemList) {
                        if (extraBlock == null) {
                            dataList.removeAt(1)
                        } else {
                            dataList[1] = extraBlock
                        }
                    } else if (extraBlock != null) {
                        dataList.add(1, extraBlock)
                    }
                } else if (extraBlock != null) {
                    dataList.add(extraBlock)
                }
                requireActivity().runOnUiThread { adapter?.notifyDataSetChanged() }
            }
        }
    }


    override fun hideLoading() {
        // Releases the player each time loading ends.
        videoView?.release()
    }


    /**
     * Public, and also used by onPageRefresh; requires a BaseActivity host.
     */
    fun resetActivityUi() {
        (activity as BaseActivity).apply {
            showLoadingDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDiscoverRecommendBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the presenter and undoes the receiver and account registrations made during
        // setup.
        presenter?.onReset()
        videoView?.unregisterNetworkReceiver(requireActivity())
        AccountManager.getInstance().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Stops playback while the page is not in the foreground.
        videoView?.pause()
        EventBus.getDefault().post(HomeTabEvent().apply {
            title = "重点游戏"
            isVisible = true
            isHighlight = false
        })
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().post(HomeTabEvent().apply {
            title = "重点游戏"
            isVisible = false
            isHighlight = false
        })
    }

    override fun onPageStart() {
        super.onPageStart()
        // Recycles the player each time the page starts.
        videoView?.recycle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is attached before the adapter exists, so callbacks made during attach see
        // a null adapter and are skipped.
        presenter = DiscoverPresenterImpl().apply {
            onAttach(this@DiscoverRecommendFragment)
        }

        binding!!.apply {
            recyclerView.layoutManager = LinearLayoutManager(activity)
            adapter = DiscoverAdapter().apply {
                setEnableLoadMore(false)
            }
            // Forwards the adapter's data request callback to the presenter's onRemove; a null
            // callback would fail the !!.
            adapter!!.setRequestDataListener { _, _, callback ->
                presenter?.onRemove(callback!!)
            }

            val emptyView = EmptyView().apply {
                setContext(this@DiscoverRecommendFragment.context)
                setEmptyLayout(R.layout.view_sub_layout_friendlist_empty)
            }
            adapter!!.setEmptyView(emptyView)

            recyclerView.addItemDecoration(
                    object : RecyclerView.ItemDecoration() {
                        // Carries state between getItemOffsets calls, so the row measured right
                        // after a HolderRecentWebGameList gets a 10dp top gap instead of 15dp.
                        private var isSectionStarted = false

                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            val viewType = parent.getChildViewHolder(view)
                            if (viewType is HolderRecentWebGameList) {
                                outRect.top = ScreenUtils.dipToPxInt(requireContext(), 10f)
                                isSectionStarted = true
                            } else if (isSectionStarted) {
                                outRect.top = ScreenUtils.dipToPxInt(requireContext(), 10f)
                                isSectionStarted = false
                            } else {
                                outRect.top = ScreenUtils.dipToPxInt(requireContext(), 15f)
                                val itemPos = parent.getChildLayoutPosition(view)
                                // Only the last adapter position gets a 20dp bottom margin, and
                                // only when it falls in the 15dp branch.
                                if (itemPos == adapter!!.itemCount - 1) {
                                    outRect.bottom = ScreenUtils.dipToPxInt(requireContext(), 20f)
                                }
                            }
                        }
                    })

            recyclerView.adapter = adapter
        }

        // Runs after the binding is set, because it attaches scroll listeners to the RecyclerView.
        initVideoPlayer()
        AccountManager.getInstance().register(this)
    }

    /**
     * Returns the fragment itself as the ExposureInfo provider.
     */
    override fun getTabDataProvider(): ExposureInfo {
        return this
    }

    /**
     * Used by getHeader to hand back this fragment as its PageLifecycleCallback.
     */
    fun self(): DiscoverRecommendFragment {
        return this
    }
}
