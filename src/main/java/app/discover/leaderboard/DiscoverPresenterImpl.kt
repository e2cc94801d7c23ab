/*
 * Builds the discover page through a chain of network requests started by onRemove. The user's own
 * games are stored in GameReporter, then recommended games fill recommendModule, then onUnbind
 * loads the filter block into extraBlock. Finally requestDiscoverRecommendPage loads the page, and
 * DiscoverLoadCallback assembles the ordered card models handed to the ListCallback. Once a
 * request is sent, each callback moves on to the next step on success or failure, so a failed step
 * only leaves its section out; if a request can't be sent, the item's onFail ends the chain. All
 * view calls go through DiscoverViewProxy, which drops them after onReset clears the view.
 */
package app.discover.leaderboard

import android.text.TextUtils
import android.view.View
import app.ad.config.CloudSwitchManager
import app.ad.config.ViewJumpManager
import app.common.AppUtils
import com.xxlib.utils.log.Logger
import app.analytics.Analytics
import guess.like.model.GuessYouLikeItemData
import guess.like.model.GuessYouLikeSection
import app.guess.recommend.GuessManager
import app.home.callback.ItemUpdateListener
import app.home.callback.MainPageView
import app.home.model.AdCardData
import app.home.model.AdListItem
import app.home.model.AppCardModel
import app.home.model.CouponListModel
import app.home.model.ExtraInfoModel
import app.home.model.FilteredItemList
import app.home.model.RecentH5GamesItem
import app.home.model.RecommendItem
import app.home.model.SectionModel
import app.home.model.TextItemBuilder
import app.tabs.GameReporter
import com.ll.llgame.utils.AppJumpHelper
import account.validate.GameImageHelper
import app.model.GameBlock
import app.model.GameProto
import app.model.RecommendResponse
import app.model.SoftData
import app.model.TaskItem
import app.model.net.NetworkCallback
import app.model.network.NetworkRequest
import app.model.net.NetworkResult
import app.data.model.page.PageLifecycleCallback
import app.net.RequestExecutor
import com.ll.llgame.view.video.listener.ExposureInfo
import com.chad.library.adapter.base.ListCallback

class DiscoverPresenterImpl : ItemUpdateListener {
    /**
     * Set by onAttach and not reset to null here; onReset only clears the view held inside the
     * proxy, after which its calls do nothing.
     */
    private var viewProxy: DiscoverViewProxy? = null
    /**
     * Created empty by fetchRecommend on first use, filled by GameListLoadCallback, and reused as
     * the same object across reloads; DiscoverLoadCallback adds it to the page only where a block
     * has a guess block.
     */
    var recommendModule: GuessYouLikeSection? = null
        private set
    /**
     * Reset to null at the start of every onUnbind that isn't skipped, and set only when the
     * filter response holds at least one item, so a page built after an empty or failed filter
     * load has no filter section.
     */
    var extraBlock: FilteredItemList? = null

    // true until the first filter-info request has completed
    private var enabled = true

    /**
     * Must run before the load methods; until then viewProxy is null, every view update in them is
     * skipped and each NetworkRequest gets a null header.
     */
    override fun onAttach(view: MainPageView) {
        viewProxy = DiscoverViewProxy().apply { setView(view) }
    }

    /**
     * With isAdRequest false the response becomes the full item list for item; with isAdRequest
     * true only the banner is updated, and only after the first filter load has finished,
     * otherwise the view is just refreshed.
     */
    override fun requestDiscoverRecommendPage(item: ListCallback<*>?, isAdRequest: Boolean) {
        if (enabled && isAdRequest) {
            if (viewProxy != null) {
                viewProxy!!.refresh()
            }
            return
        }
        // Loading is hidden before the request is sent; the ad path through onUnbind shows it
        // again when its filter load succeeds.
        viewProxy?.hideLoading()
        val loadRequest = NetworkRequest(
            DiscoverLoadCallback(isAdRequest, this, item),
            viewProxy?.getHeader()
        )
        // If the request can't be sent, this mirrors the failure callback: onFail() on the item, then a
        // refresh.
        if (!RequestExecutor.loadDiscoverPage(loadRequest)) {
            if (item != null) {
                item.onFail()
            }
            viewProxy?.refresh()
        }
    }

    /**
     * Loads the filter block, then for a normal load continues to requestDiscoverRecommendPage;
     * for an ad request it stops after showing loading. The normal load is reached from
     * GameListLoadCallback as the next-to-last step of the chain started by onRemove.
     */
    override fun onUnbind(item: ListCallback<*>?, isAdRequest: Boolean) {
        if (enabled && isAdRequest) {
            return
        }
        // Cleared before the request so a failed filter load leaves no filter block from an
        // earlier load.
        extraBlock = null
        val adRequest = NetworkRequest(object : NetworkCallback {
            override fun onProgress(received: Int, total: Int) {}

            override fun onSuccess(result: NetworkResult?) {
                // A missing payload is handled the same way as a failed request.
                if (result?.data == null) {
                    onFailure(result)
                    return
                }
                val adData = result.data as RecommendResponse
                if (adData.getCode() == 0) {
                    val indexBlock = adData.getFilterInfo()
                    // Example: a filter response with zero items leaves extraBlock null, so the
                    // page gets no filter section.
                    if (indexBlock.getCount() > 0) {
                        extraBlock = FilteredItemList().apply { items = indexBlock.getItemsList() }
                    }
                    if (isAdRequest) {
                        viewProxy?.showLoading()
                    } else {
                        requestDiscoverRecommendPage(item, false)
                    }
                    // Cleared on success and on failure alike, so later ad requests are let
                    // through from here on.
                    enabled = false
                } else {
                    onFailure(result)
                }
            }

            override fun onFailure(result: NetworkResult?) {
                // On failure an ad request neither loads the page nor shows loading; a normal load
                // still builds the page, just without the filter block.
                if (!isAdRequest) {
                    requestDiscoverRecommendPage(item, false)
                }
                enabled = false
            }
        }, viewProxy?.getHeader())

        // If the request can't be sent the chain ends here: the item fails and the page is never
        // requested.
        if (!RequestExecutor.loadDiscoverFilters(adRequest)) {
            item?.onFail()
            enabled = false
        }
    }

    /**
     * Entry point of a full reload: starts fetchGameList, then fetchRecommend, then onUnbind, then
     * requestDiscoverRecommendPage.
     */
    @Synchronized
    override fun onRemove(callback: ListCallback<*>) {
        fetchGameList(callback)
    }

    /**
     * Detaches only the view inside the proxy; the presenter's cached models stay, and view calls
     * do nothing until onAttach sets a new proxy.
     */
    override fun onReset() {
        if(viewProxy != null){
            viewProxy!!.clearView()
        }

    }

    /**
     * Requests the user's games with arguments 0 and 4 and copies them into GameReporter's shared
     * games list, which DiscoverLoadCallback later reads for the recent-games card; success and
     * failure both continue to fetchRecommend.
     */
    private fun fetchGameList(item: ListCallback<*>) {
        val request = NetworkRequest(object : NetworkCallback {
            override fun onProgress(received: Int, total: Int) {}

            override fun onSuccess(result: NetworkResult?) {
                if (result?.data == null) {
                    onFailure(result)
                    return
                }
                val listResponse = result.data as GameProto
                if (listResponse.getResultCode() == 0) {
                    val gameList = listResponse.getMyGames()

                    val gameReporter = GameReporter.lazyInstance.value
                    // Cleared before adding so repeated reloads don't pile up duplicates; on
                    // failure the list keeps whatever an earlier load left in it.
                    gameReporter.games.clear()
                    gameReporter.games.addAll(gameList.getDataList())

                    fetchRecommend(item)
                } else {
                    // A non-zero result code is treated like a network failure.
                    onFailure(result)
                }
            }

            override fun onFailure(result: NetworkResult?) {
                fetchRecommend(item)
            }
        }, viewProxy?.getHeader())

        if (!RequestExecutor.sendGamePage(0, 4, request)) {
            item.onFail()
        }
    }

    /**
     * Ensures recommendModule exists before the request, because GameListLoadCallback fills it
     * only when it is not null. The list is created per call, so each reload starts collecting
     * into an empty list.
     */
    private fun fetchRecommend(item: ListCallback<*>) {
        val gameList = ArrayList<GuessYouLikeItemData>()
        if (recommendModule == null) {
            recommendModule = GuessYouLikeSection()
            recommendModule!!.items = ArrayList()
        }
        val request = NetworkRequest(GameListLoadCallback(gameList, this, item), viewProxy?.getHeader())
        // If the request can't be sent the chain stops here; onUnbind and the page load are never
        // reached.
        if (!RequestExecutor.loadRecommendGames(1, 0L, 0, 4, request)) {
            item.onFail()
        }
    }

    /**
     * Forwards every MainPageView call to the held view; after clearView each call does nothing
     * and the getters return null.
     */
    class DiscoverViewProxy : MainPageView {
        private var viewRef: MainPageView? = null

        override fun getHeader(): PageLifecycleCallback? {
            return viewRef?.getHeader()
        }

        override fun showRecommendList(list: ArrayList<GuessYouLikeItemData>) {
            viewRef?.showRecommendList(list)
        }

        override fun getTabDataProvider(): ExposureInfo? {
            return viewRef?.getTabDataProvider()
        }

        override fun refresh() {
            viewRef?.refresh()
        }
        override fun showLoading() {
            viewRef?.showLoading()
        }

        override fun hideLoading() {
            viewRef?.hideLoading()
        }

        override fun showBanner(adData: AdCardData?) {
            viewRef?.showBanner(adData)
        }

        fun setView(view: MainPageView) {
            viewRef = view
        }

        fun clearView() {
            if (viewRef != null) {
                viewRef = null
            }

        }


    }

    /**
     * For isAdRequest it only updates the banner. Otherwise it builds items in this order: main
     * game section, filter block, recent games, ad card, sorted game blocks, ad list; it then
     * passes them to callback and refreshes the view.
     */
    class DiscoverLoadCallback(
        private val isAdRequest: Boolean,
        private val presenter: DiscoverPresenterImpl,
        private val callback: ListCallback<*>?
    ) : NetworkCallback {

        override fun onProgress(received: Int, total: Int) {}

        override fun onSuccess(result: NetworkResult) {
            if (result.data == null) {
                onFailure(result)
                return
            }
            val adData = result.data as RecommendResponse
            if (adData.getCode() == 0) {
                val pageData = adData.getData()
                if (isAdRequest) {
                    // With no ad in the response the banner is cleared by passing null.
                    if (!pageData.hasAd()) {
                        presenter.viewProxy?.showBanner(null)
                        return
                    }
                    presenter.viewProxy?.showBanner(AdCardData().apply { this.item = pageData.getAd() })

                    // Analytics event for the shown banner; url is added only when it is
                    // non-empty.
                    val reportParams = Analytics.getInstance().newEventBuilder()
                    reportParams.put("adID", pageData.getAd().getId().toString())
                    reportParams.put("title", pageData.getAd().getTitle())
                    reportParams.put("type", GameImageHelper.pageTitle(pageData.getAd().getJumpInfo().getType()))
                    if (!TextUtils.isEmpty(pageData.getAd().getJumpInfo().getUrl())) {
                        reportParams.put("url", pageData.getAd().getJumpInfo().getUrl())
                    }
                    reportParams.send(1632)
                    return
                }
                val items = ArrayList<Any>()
                // Each game gets its own RecommendItem inside one shared section; an empty game
                // list adds no section.
                if (pageData.getGameCount() > 0) {
                    items.add(SectionModel().apply {
                        this.items = ArrayList()
                        for (game in pageData.getGameList()) {
                            this.items!!.add(RecommendItem().apply {
                                this.bind(game, presenter.viewProxy?.getTabDataProvider())
                            })
                        }
                    })
                }
                if (presenter.extraBlock != null) {
                    items.add(presenter.extraBlock!!)
                }
                // Reads the list filled by fetchGameList; if that request failed, this may still
                // hold an earlier load's games.
                if (!GameReporter.lazyInstance.value.games.isEmpty()) {
                    items.add(RecentH5GamesItem().apply {
                        this.recentH5Games = GameReporter.lazyInstance.value.games
                        this.layoutType = 1
                    })
                    GameReporter.lazyInstance.value.reportGames(1608)
                }
                if (pageData.hasAd()) {
                    items.add(AdCardData().apply { this.item = pageData.getAd() })
                    val reportParams = Analytics.getInstance().newEventBuilder()
                    reportParams.put("adID", pageData.getAd().getId().toString())
                    reportParams.put("title", pageData.getAd().getTitle())
                    reportParams.put("type", GameImageHelper.pageTitle(pageData.getAd().getJumpInfo().getType()))
                    if (!TextUtils.isEmpty(pageData.getAd().getJumpInfo().getUrl())) {
                        reportParams.put("url", pageData.getAd().getJumpInfo().getUrl())
                    }
                    reportParams.send(1632)
                }

                // Passed to AppCardModel.bind: false for the first recent-H5 card added, true for
                // every later one.
                var firstH5 = false
                // 按照sortOrder进行排序
                val blockList = ArrayList<GameBlock>()
                blockList.addAll(pageData.getGameBlockList())
                // The comparator sorts by descending sortOrder; example: orders 1, 5, 3 become 5,
                // 3, 1.
                if (blockList.size > 1) {
                    blockList.sortWith(BlockSortComparator())
                }
                for (gameBlock in blockList) {
                    if (gameBlock.hasTaskInfo()) {
                        // Coupon count from the reward: above 1.0 it is truncated (2.7 gives 2),
                        // in (0, 1.0] it is 1, and zero or below gives 0, which adds no coupon
                        // card.
                        val availableNum = if (gameBlock.taskInfo.reward > 1.0) {
                            gameBlock.taskInfo.reward.toLong()
                        } else if (gameBlock.taskInfo.reward > 0.0) {
                            1L
                        } else {
                            0L
                        }
                        if (availableNum > 0) {
                            items.add(CouponListModel().apply {
                                this.id = availableNum
                                // Tasks are copied into a new list rather than storing the
                                // response's list.
                                val copy = ArrayList<TaskItem>()
                                for (task in gameBlock.taskInfo.tasksList) {
                                    copy.add(task)
                                }
                                this.items = copy
                                this.title = gameBlock.title
                                this.subtitle = gameBlock.subtitle
                            })
                        }
                    }
                    // Needs both the block's extra info and the cloud switch; even then an empty
                    // item list adds nothing.
                    if (gameBlock.hasExtraInfo() && CloudSwitchManager.adAutoDownload) {
                        val extraInfo = ExtraInfoModel()
                        extraInfo.items = gameBlock.extraInfo.itemsList
                        extraInfo.count = gameBlock.extraInfo.count
                        extraInfo.title = gameBlock.title
                        extraInfo.subtitle = gameBlock.subtitle
                        if (!extraInfo.items.isNullOrEmpty()) {
                            items.add(extraInfo)
                        }
                    }
                    if (gameBlock.hasGameList()) {
                        val recommendList = ArrayList<GuessYouLikeItemData>()
                        // A new section per block, unlike the shared recommendModule used for
                        // guess blocks.
                        val module = GuessYouLikeSection()
                        module.items = ArrayList()
                        for (game in gameBlock.gameList.dataList) {
                            recommendList.add(GuessYouLikeItemData().apply {
                                this.itemData = game.soft
                                this.itemListener = View.OnClickListener {
                                    ViewJumpManager.openGameDetail(AppUtils.getContext(), game.soft.appInfo.appName, game.soft.appInfo.pkgName, game.soft.gameId.toLong())
                                    presenter.buildReportParams(game.soft).send(1571)
                                    val reportParams = presenter.buildReportParams(game.soft)
                                    reportParams.put("title", "新游预告")
                                    reportParams.send(1584)
                                }
                            })
                        }
                        // Only a block with at least one game gets a section and its header with
                        // the more link.
                        if (!recommendList.isEmpty()) {
                            module.payloadInfo = TextItemBuilder().apply {
                                separator = gameBlock.subtitle
                                summary = "更多"
                                clickListener = View.OnClickListener {
                                    ViewJumpManager.postMainRefresh()
                                    Analytics.getInstance().newEventBuilder()
                                        .send(1572)
                                    val reportParams = Analytics.getInstance().newEventBuilder()
                                    reportParams.put("title", "新游预告")
                                    reportParams.send(1585)
                                }
                            }
                            module.columnCount = GuessYouLikeSection.defaultColumnCount
                            module.items = recommendList
                            items.add(module)
                        }
                    }
                    // The shared module is added with this block's subtitle as separator; if
                    // several blocks have a guess block, the same object is added each time and
                    // keeps the last subtitle.
                    if (gameBlock.hasGuessBlock() && presenter.recommendModule != null) {
                        presenter.recommendModule!!.payloadInfo.separator = gameBlock.subtitle
                        items.add(presenter.recommendModule!!)
                    }
                    if (gameBlock.hasRecentH5() && gameBlock.recentH5Info.count > 0) {
                        items.add(AppCardModel().apply { this.bind(gameBlock.recentH5, firstH5, presenter.viewProxy?.getTabDataProvider()) })
                        firstH5 = true
                    }
                }

                if (pageData.hasAdList() && pageData.getAdList().getItemsCount() > 0) {
                    items.add(AdListItem().apply { this.adDataList = pageData.getAdList().getItemsList() })
                }
                // callback receives the list before the view is refreshed.
                callback?.onSuccess(items)

                presenter.viewProxy?.refresh()
            } else {
                onFailure(result)
            }
        }

        /**
         * Also reached for a null payload or a non-zero code; the view is refreshed even when
         * callback is null.
         */
        override fun onFailure(result: NetworkResult) {
            Logger.error("DiscoverPresenter", "请求数据失败")
            callback?.onFail()
            presenter.viewProxy?.refresh()
        }

        /**
         * Higher sortOrder comes first; equal values compare as 0.
         */
        class BlockSortComparator : Comparator<GameBlock> {
            override fun compare(o1: GameBlock, o2: GameBlock): Int {
                return compareValues(o2.sortOrder, o1.sortOrder)
            }

        }

    }

    /**
     * Common analytics fields for a game; gameType gets one label when platformType equals 106 and
     * the other for any other value. Each call returns a new builder, so callers that send two
     * events build two.
     */
    private fun buildReportParams(gameInfo: SoftData): Analytics.EventBuilder {
        val reportParams = Analytics.getInstance().newEventBuilder()
        reportParams.put("appName", gameInfo.appInfo.appName)
        reportParams.put("pkgName", gameInfo.appInfo.pkgName)
        reportParams.put("gameID", gameInfo.gameId.toString())
        if (gameInfo.appInfo.platformType == 106) {
            reportParams.put("gameType", "H5游戏")
        } else {
            reportParams.put("gameType", "常规游戏")
        }
        return reportParams
    }


    /**
     * Fills list with recommended games and, when any arrive, configures recommendModule with
     * them; in every case it continues the chain with onUnbind(callback, false).
     */
    class GameListLoadCallback(
        private val list: ArrayList<GuessYouLikeItemData>,
        private val presenter: DiscoverPresenterImpl,
        private val callback: ListCallback<*>
    ) : NetworkCallback {
        override fun onProgress(received: Int, total: Int) {}

        override fun onSuccess(result: NetworkResult?) {
            if (result?.data == null) {
                onFailure(result)
                return
            }
            val listResponse = result.data as GameProto
            // A non-zero result code adds nothing and skips the module setup without calling
            // onFailure; the chain still continues below.
            if (listResponse.getResultCode() == 0) {
                val gameList = listResponse.getGameList()
                for (game in gameList.getItemsList()) {
                    list.add(GuessYouLikeItemData().apply {
                        this.itemData = game
                        this.itemListener = View.OnClickListener {
                            ViewJumpManager.openGameDetail(AppUtils.getContext(), game.appInfo.appName, game.appInfo.pkgName, game.gameId.toLong())
                            val pageParams = presenter.buildReportParams(game)
                            pageParams.put("page", "发现tab")
                            pageParams.send(1569)
                            val titleParams = presenter.buildReportParams(game)
                            titleParams.put("title", "猜你喜欢")
                            titleParams.send(1584)
                        }
                    })
                }
                // With no games in the response the module keeps its previous items, so a reload
                // can show earlier recommendations.
                if (!list.isEmpty()) {
                    val recommendItem = presenter.recommendModule
                    if (recommendItem != null) {
                        recommendItem.items = list
                        // One column by four rows; the refresh button passes these same values to
                        // GuessManager.
                        recommendItem.columnCount = 1
                        recommendItem.rowCount = 4
                        recommendItem.payloadInfo = TextItemBuilder().apply {
                            separator = "猜你喜欢"
                            summary = "换一批"
                            clickListener = View.OnClickListener {
                                GuessManager.instance.loadRecommendGames(recommendItem.columnCount, recommendItem.rowCount, 0, object : GuessManager.RefreshCallback {
                                    override fun onLoaded(dataList: ArrayList<GuessYouLikeItemData>) {
                                        presenter.viewProxy?.showRecommendList(dataList)
                                    }
                                })
                                val pageParams = Analytics.getInstance().newEventBuilder()
                                pageParams.put("page", "发现tab")
                                pageParams.send(1570)
                                val titleParams = Analytics.getInstance().newEventBuilder()
                                titleParams.put("title", "猜你喜欢")
                                titleParams.send(1585)
                            }
                        }
                    }
                    // Set to 4 only when at least one game arrived; otherwise the previous value
                    // stays.
                    GuessManager.discoverOffset = 4
                }
            }
            // Runs after success and after a non-zero code alike, so the page load continues even
            // without recommendations.
            presenter.onUnbind(callback, false)
        }

        override fun onFailure(result: NetworkResult?) {
            presenter.onUnbind(callback, false)
        }
    }

}
