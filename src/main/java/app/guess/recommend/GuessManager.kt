/*
 * Fetches "guess you like" recommendation pages for three tabs, keeping one shared paging offset
 * per tab in the companion object. loadRecommendGames advances the tab's offset before the request
 * and passes the previous value. It rolls the offset back through RecommendCallback.onRejected if
 * the request cannot be sent, fails or returns a non-zero code. On success each game becomes a
 * GuessYouLikeItemData whose click opens the game detail and sends an analytics event. A loading
 * dialog is shown for the request and dismissed on every outcome.
 */
package app.guess.recommend

import com.ll.llgame.R
import android.util.Log
import android.view.View
import app.ad.config.ViewJumpManager
import guess.like.model.GuessYouLikeItemData
import app.net.RequestExecutor
import app.model.GameProto
import app.model.SoftData
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.widget.loading.LoadingDialogManager
import app.analytics.Analytics
import app.common.AppUtils
import app.common.ToastUtil

/**
 * Desc:请求猜你喜欢数据类
 */
class GuessManager {
    companion object {
        //标识向后的分页,1为发现，2为我的，4为游戏详情
        var discoverOffset = 4
        var myOffset = 4
        var guessOffset = 8
        //在哪里tab标识
        var currentTabName = ""

        val instance: GuessManager by lazy { GuessManager() }
    }

    interface RefreshCallback {
        fun onLoaded(arrayList: ArrayList<GuessYouLikeItemData>)
    }


    /**
     * 上提加载
     */
    fun loadRecommendGames(tabIndex: Int, offset: Int, timestamp: Long, refreshCallback: RefreshCallback) {
        // 返回当前 tab 的分页位置，并向后移动 offset
        val currentOffset = when (tabIndex) {
            // apply returns the Int as it was before the block, so currentOffset is the old value
            // while the stored counter moves on. For example, myOffset 4 with offset 4 requests at
            // 4 and leaves myOffset at 8. An unknown tabIndex requests from 0 and changes no
            // counter.
            2 -> {
                currentTabName = "我的tab"
                myOffset.apply { myOffset += offset }
            }
            1 -> {
                currentTabName = "发现tab"
                discoverOffset.apply { discoverOffset += offset }
            }
            4 -> {
                currentTabName = "游戏详情tab"
                guessOffset.apply { guessOffset += offset }
            }
            else -> 0

        }

        LoadingDialogManager.getInstance().show("加载推荐中...")

        val recommendCallback = RecommendCallback(refreshCallback)
        // The flag limits the rollback to once per call, so the offset is never subtracted twice
        // even if onRejected fires from more than one path.
        var restored = false
        recommendCallback.onRejected = {
            if (!restored) {
                restored = true
                restoreOffset(tabIndex, offset)
            }
        }
        val executeResult = RequestExecutor.loadRecommendGames(tabIndex, timestamp, currentOffset, offset, recommendCallback)
        if (!executeResult) {
            ToastUtil.showToast(R.string.common_network_error)
            LoadingDialogManager.getInstance().dismiss()
            Log.d("GuessManager", "GuessManager is no net!")
            // The request was never sent, so the offset advanced above is undone here.
            recommendCallback.onRejected?.invoke()
        }
    }

    private fun restoreOffset(tabIndex: Int, offset: Int) {
        when (tabIndex) {
            2 -> { myOffset -= offset }
            1 -> { discoverOffset -= offset }
            4 -> { guessOffset -= offset }
        }
    }

    class RecommendCallback(private val refreshCallback: RefreshCallback) : NetworkCallback {
        var onRejected: (() -> Unit)? = null

        companion object {
            fun onGameClick(gameItem: SoftData, itemView: View) {

                ViewJumpManager.openGameDetail(AppUtils.getContext(), gameItem.baseInfo.appName, gameItem.baseInfo.packageName, gameItem.gameId.toLong())

                // The page value is read at click time from the shared currentTabName, which holds
                // the tab of the most recent load call.
                Analytics.tracker().newEvent().apply {
                    put("appName", gameItem.baseInfo.appName)
                    put("pkgName", gameItem.baseInfo.packageName)
                    put("gameID", gameItem.gameId.toString())
                    put("page", currentTabName)
                }.send(1569)
            }
        }

        override fun onProgress(transferredBytes: Int, totalBytes: Int) {
        }

        override fun onSuccess(result: NetworkResult?) {
            LoadingDialogManager.getInstance().dismiss()
            val protoData = result?.data
            if (protoData == null) {
                onFailure(result)
                return
            }
            val response = protoData as GameProto
            val code = response.resultCode
            if (code == 0) {
                val arrayList = ArrayList<GuessYouLikeItemData>()
                for (gameItem in response.gameList.itemsList) {
                    val newItemData = GuessYouLikeItemData()
                    newItemData.itemData = gameItem
                    newItemData.itemListener = View.OnClickListener { itemView ->
                        onGameClick(gameItem, itemView)
                    }
                    arrayList.add(newItemData)
                }
                // A successful but empty list only shows a toast. onRejected is not called, so the
                // tab's offset stays advanced.
                if (arrayList.isNotEmpty()) {
                    refreshCallback.onLoaded(arrayList)
                } else {
                    ToastUtil.showToast("没有更多推荐了")
                }
            } else {
                // A non-zero result code dismisses the dialog (done above) and restores the offset
                // without any toast.
                onRejected?.invoke()
            }
        }

        override fun onFailure(result: NetworkResult?) {
            LoadingDialogManager.getInstance().dismiss()
            onRejected?.invoke()
        }
    }
}
