/*
 * Supplies pages of games for a list in three ways, each answering a ListCallback. reportExposure
 * fetches recommended games, limited to the first 15 positions, and puts a separator item at the
 * head of the first page. onLoadData chooses by login state: logged-in users get their own games
 * from sendGamePage as H5GameItems, logged-out users on the PI_LiuLiu_APP product get default
 * games, and other logged-out users get an unselected toggle with mode 5. Failed requests report
 * onFail, except on the default-games path, which falls back to the placeholder as a success.
 */
package app.discover.leaderboard

import app.ad.config.ActivityHolder
import app.ad.config.UserInfoManager
import app.channel.AppConfig
import app.common.AppUtils
import app.common.ScreenUtils
import app.dialog.DialogUtils
import app.home.model.H5GameItem
import app.home.model.MoreItemModel
import app.home.model.ToggleItem
import app.home.model.VoucherItem
import app.model.ChannelType
import app.model.GameProto
import app.model.net.NetworkCallback
import app.model.network.NetworkRequest
import app.model.net.NetworkResult
import app.net.RequestExecutor
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase

/**
 * 加载游戏列表。
 * 未登录用户显示占位项或默认游戏
 */
class GameListLoader : BaseTabPresenter() {

    /**
     * 超过 15 条后不再加载
     */
    override fun reportExposure(index: Int, size: Int, callback: ListCallback<ListItemBase?>) {
        // Pages that would end past position 15 come back empty. For example, index 10 with size
        // 10 reaches 20 and stops, while index 5 with size 10 reaches exactly 15 and is still
        // requested.
        if (index + size > 15) {
            callback.onSuccess(ArrayList<ListItemBase>())
            return
        }
        // A false return means the request was not sent, which the block at the end reports as a
        // failure.
        if (!RequestExecutor.sendGameList(
                2,
                0L,
                index,
                size,
                NetworkRequest(
                    object : NetworkCallback {
                        override fun onSuccess(result: NetworkResult?) {
                            runningFlag.getAndSet(false)
                            if (result?.data == null) {
                                onFailure(result)
                                return
                            }
                            val gameData = result.data as GameProto
                            if (gameData.result == 0) {
                                val reply = gameData.recommendGames
                                val items: ArrayList<ListItemBase> = ArrayList()
                                // A null or empty recommendation list still gives onSuccess, with
                                // an empty list and no separator.
                                if (reply != null
                                    && reply.dataCount > 0
                                ) {
                                    // Only the first page starts with a MoreItemModel carrying the
                                    // header text; its icon size and margin are dip values
                                    // converted to pixels for the current screen.
                                    if (index == 0) {
                                        val more = MoreItemModel()
                                        more.separator = "猜你喜欢"
                                        more.visible = false
                                        more.iconSize = ScreenUtils.dipToPxInt(AppUtils.getContext(), 15f)
                                        more.leftMargin = ScreenUtils.dipToPxInt(AppUtils.getContext(), 2f)
                                        items.add(more)
                                    }
                                    for (softData in reply.dataList) {
                                        val item = VoucherItem()
                                        item.softData = softData
                                        item.status = 1
                                        // Recommended games use count 1, where FavoriteLoader sets
                                        // count 2.
                                        item.count = 1
                                        items.add(item)
                                    }
                                }
                                callback.onSuccess(items)
                            } else {
                                onFailure(result)
                            }
                        }

                        // Failures on this path only report onFail; no login dialog or toast is
                        // shown here.
                        override fun onFailure(result: NetworkResult?) {
                            runningFlag.getAndSet(false)
                            callback.onFail(4, "")
                        }

                        override fun onProgress(current: Int, total: Int) {
                        }
                    },
                    view?.headerInfo
                )
            )
        ) {
            runningFlag.getAndSet(false)
            callback.onFail(4, "")
        }
    }

    override fun onLoadData(offset: Int, limit: Int, callback: ListCallback<*>) {
        // Only logged-out users reach the product check, so logged-in users always load from the
        // server.
        if (!UserInfoManager.getUserInfo().isLoggedIn) {
            if (AppConfig.appProduct == ChannelType.PI_LiuLiu_APP) {
                loadDefaultGames(callback)
            } else {
                // Other logged-out products get the placeholder at once, without any request.
                val items: ArrayList<ListItemBase> = ArrayList()
                items.add(placeholderItem())
                callback.onSuccess(items)
            }
        } else {
            loadGamesFromServer(offset, limit, callback)
        }
    }

    fun placeholderItem(): ListItemBase {
        val toggle = ToggleItem()
        toggle.selected = false
        toggle.mode = 5
        return toggle
    }

    fun loadGamesFromServer(offset: Int, limit: Int, callback: ListCallback<*>) {
        RequestExecutor.sendGamePage(
            offset,
            limit,
            NetworkRequest(
                object : NetworkCallback {
                    override fun onSuccess(result: NetworkResult?) {
                        runningFlag.getAndSet(false)
                        if (result?.data == null) {
                            onFailure(result)
                            return
                        }
                        val userGameData = result.data as GameProto
                        if (userGameData.result == 0) {
                            val items: ArrayList<ListItemBase> = ArrayList()
                            val reply = userGameData.myGames
                            // Each of the user's games becomes an H5GameItem. An empty first page
                            // gets a selected toggle with mode 1, and an empty later page gets an
                            // empty list.
                            if (reply.dataCount > 0) {
                                for (game in reply.dataList) {
                                    val item = H5GameItem()
                                    item.game = game
                                    items.add(item)
                                }
                            } else {
                                if (offset == 0) {
                                    val toggle = ToggleItem()
                                    toggle.selected = true
                                    toggle.mode = 1
                                    items.add(toggle)
                                }
                            }
                            callback.onSuccess(items)
                        } else {
                            onFailure(result)
                        }
                    }

                    // onFail goes out before the expired-login check, so the dialog comes in
                    // addition to the callback's answer, not instead of it.
                    override fun onFailure(result: NetworkResult?) {
                        runningFlag.getAndSet(false)
                        callback.onFail(4, "")
                        if (result?.code == NetworkResult.CODE_LOGIN_EXPIRED) {
                            DialogUtils.showNoticeOnce(ActivityHolder.getInstance().activity)
                        }
                    }

                    override fun onProgress(current: Int, total: Int) {
                    }
                },
                view?.headerInfo
            )
        )
    }

    fun loadDefaultGames(callback: ListCallback<*>) {
        // The list is created outside the callback and shared by onSuccess and onFailure, so a
        // non-zero result forwarded to onFailure adds the placeholder to this same list.
        val items: ArrayList<ListItemBase> = ArrayList()

        if (!RequestExecutor.sendDefaultGames(
                3,
                NetworkRequest(object : NetworkCallback {
                    override fun onSuccess(result: NetworkResult) {
                        if (result.data == null) {
                            onFailure(result)
                            return
                        }
                        val userGameData = result.data as GameProto
                        if (userGameData.result == 0) {
                            // When default games exist, the list ends with the placeholder
                            // switched to mode 4, so three games give four items; when there are
                            // none, the placeholder keeps mode 5.
                            if (userGameData.defaultGames.dataCount > 0) {
                                val gameList = userGameData.defaultGames
                                for (game in gameList.dataList) {
                                    val item = H5GameItem()
                                    item.game = game
                                    items.add(item)
                                }
                                // The cast holds because placeholderItem always builds a
                                // ToggleItem.
                                val placeholder = placeholderItem() as ToggleItem
                                placeholder.mode = 4
                                items.add(placeholder)
                            } else {
                                items.add(placeholderItem())
                            }
                            callback.onSuccess(items)
                            runningFlag.getAndSet(false)
                            return
                        }
                        onFailure(result)
                    }

                    // A failed or rejected default-games request still answers with success and
                    // shows only the placeholder, the same item logged-out users see on other
                    // products.
                    override fun onFailure(result: NetworkResult) {
                        items.add(placeholderItem())
                        callback.onSuccess(items)
                        runningFlag.getAndSet(false)
                    }

                    override fun onProgress(current: Int, total: Int) {
                    }
                }, view?.headerInfo))
        ) {
            // On this path, only a request that could not be sent reports onFail.
            callback.onFail(4, "")
            runningFlag.getAndSet(false)
        }
    }
}
