/*
 * Fills a paged list of favorite games for a ListCallback. onBeforeLoad answers logged-out users
 * with a single unselected placeholder toggle and sends no request. For logged-in users it asks
 * RequestSender for one page and maps each returned game to a VoucherItem. Every exit path,
 * whether synchronous or inside the network callback, clears runningFlag. Failures report onFail
 * and may also show a login dialog or a toast.
 */
package app.discover.leaderboard

import android.text.TextUtils
import app.ad.config.ActivityHolder
import app.ad.config.UserInfoManager
import app.common.ToastUtil
import app.dialog.DialogUtils
import app.home.model.ToggleItem
import app.home.model.VoucherItem
import app.model.FavoriteProto
import app.model.GameProto
import app.model.net.NetworkCallback
import app.model.network.NetworkRequest
import app.model.net.NetworkResult
import app.request.sender.RequestSender
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase

/**
 * 加载收藏的游戏列表。
 * 未登录用户显示占位项
 */
class FavoriteLoader : BaseTabPresenter() {

    /**
     * 加载前先检查登录状态，然后加载数据。
     */
    override fun onBeforeLoad(offset: Int, limit: Int, callback: ListCallback<*>) {
        // Logged-out users get the placeholder as a successful one-item page, so no request is
        // sent and the flag has to be cleared right here.
        if (!UserInfoManager.getUserInfo().isLoggedIn) {
            callback.onSuccess(
                arrayListOf(
                    placeholderItem()
                )
            )
            runningFlag.getAndSet(false)
            return
        }
        // A false return from sendPage means the request was not sent, and the block at the end
        // reports failure at once; otherwise the answer arrives through the callback object below.
        if (!RequestSender.INSTANCE.sendPage(
                offset,
                limit,
                NetworkRequest(
                    object : NetworkCallback {
                        override fun onSuccess(result: NetworkResult?) {
                            runningFlag.getAndSet(false)
                            // A missing result or payload is routed to onFailure, so the callback
                            // still receives onFail rather than no answer.
                            if (result?.data == null) {
                                onFailure(result)
                                return
                            }
                            val rankData = result.data as FavoriteProto
                            // Any non-zero result code is handled as a failure.
                            if (rankData.result == 0) {
                                val reply = rankData.favoriteGames
                                val items: MutableList<ListItemBase> = ArrayList()
                                // Each game becomes a VoucherItem with status 1 and count 2, and
                                // the whole page is passed on in one onSuccess call.
                                if (reply.dataCount > 0) {
                                    for (softData in reply.dataList) {
                                        val item = VoucherItem()
                                        item.softData = softData
                                        item.status = 1
                                        item.count = 2
                                        items.add(item)
                                    }
                                    callback.onSuccess(items)
                                } else {
                                    // An empty page at offset 0 yields a selected toggle with mode
                                    // 3 as the empty state; an empty later page, e.g. offset 20,
                                    // just returns an empty list.
                                    if (offset == 0) {
                                        val toggle = ToggleItem()
                                        toggle.selected = true
                                        toggle.mode = 3
                                        items.add(toggle)
                                        callback.onSuccess(items)
                                    } else {
                                        callback.onSuccess(items)
                                    }
                                }
                            } else {
                                onFailure(result)
                            }
                        }

                        override fun onFailure(result: NetworkResult?) {
                            runningFlag.getAndSet(false)
                            // The callback is told first, so it is answered even when the checks
                            // below return early.
                            callback.onFail(4, "")
                            // An expired login shows the notice dialog on the current activity and
                            // skips the toast.
                            if (result?.code == NetworkResult.CODE_LOGIN_EXPIRED) {
                                DialogUtils.showNoticeOnce(ActivityHolder.getInstance().activity)
                                return
                            }
                            if (result?.data == null) {
                                return
                            }
                            // Only a GameProto payload carries a message to show; when onSuccess
                            // forwards a FavoriteProto with a non-zero result, the safe cast
                            // yields null and no toast appears.
                            val gameData = result.data as? GameProto ?: return
                            if (!TextUtils.isEmpty(gameData.message)) {
                                ToastUtil.show(gameData.message)
                            }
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

    /**
     * Builds the unselected toggle with mode 3 shown to logged-out users; the empty-page toggle
     * differs only in being selected.
     */
    fun placeholderItem(): ListItemBase {
        val toggle = ToggleItem()
        toggle.selected = false
        toggle.mode = 3
        return toggle
    }
}
